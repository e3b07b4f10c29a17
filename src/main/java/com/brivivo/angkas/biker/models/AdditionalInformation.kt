/*
 * Gson model pairing an order fare with an optional gift and a gift-inclusive final fare.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

class AdditionalInformation(
    @SerializedName("orderFare")
    val orderFare: OrderFare,
    @SerializedName("gift")
    val gift: Int? = null,
    @SerializedName("finalFareWithGift")
    val finalFareWithGift: Int? = null
)
