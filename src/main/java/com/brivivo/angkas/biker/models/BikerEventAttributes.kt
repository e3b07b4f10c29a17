/*
 * Gson model mapping the JSON key "Biker_Cancelled" to a boolean flag.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class BikerEventAttributes(
    @SerializedName("Biker_Cancelled") val Biker_Cancelled: Boolean
)
