package com.brivivo.angkas.common.models

import com.google.gson.annotations.SerializedName

/**
 * Body of the SMS provider's verification request.
 */
data class MobileVerificationRequest(
    @SerializedName("number")
    val number: String,
    @SerializedName("sms")
    val sms: SmsRequest = SmsRequest()
)
