/*
 * Gson model of a PIN verification reply telling whether the PIN was verified.
 */
package com.brivivo.angkas.common.response

import com.google.gson.annotations.SerializedName

data class PinVerificationResponse(
    @SerializedName("verified")
    val verified: Boolean
)
