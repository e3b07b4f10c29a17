/*
 * Holds the source and encoding of an SMS request, which Gson writes under the JSON keys source
 * and encoding.
 */
package com.brivivo.angkas.common.models

import com.google.gson.annotations.SerializedName

data class SmsRequest(
    @SerializedName("source")
    val source:String = ANGKAS,
    @SerializedName("encoding")
    val encoding:String = AUTO) {
    /**
     * Default values used when a caller omits source or encoding.
     */
    companion object{
        private const val ANGKAS = "Ridelink"
        private const val AUTO = "AUTO"
    }
}
