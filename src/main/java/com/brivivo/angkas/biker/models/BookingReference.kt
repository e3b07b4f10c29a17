/*
 * Describes a booking reference read with Gson, where each @SerializedName names the JSON key for
 * its field; the completion, cancellation, rate and extra-information fields are nullable.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class BookingReference (
    @SerializedName("id") val id: Int,
    @SerializedName("booking_id") val bookingId: Int,
    @SerializedName("completed_on") val completedOn: String? = null,
    @SerializedName("cancelled_on") val cancelledOn: String? = null,
    @SerializedName("rate") val rate: Int? = null,
    @SerializedName("additional_information") val additionalInformation: AdditionalInformation? = null
)
