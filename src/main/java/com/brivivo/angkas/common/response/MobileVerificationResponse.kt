/*
 * Gson model of a mobile verification reply holding its request token.
 */
package com.brivivo.angkas.common.response

import com.google.gson.annotations.SerializedName

data class MobileVerificationResponse(
    @SerializedName("requestToken")
    val requestToken: String
)
