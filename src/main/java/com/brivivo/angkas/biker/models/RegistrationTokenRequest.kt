/*
 * Gson sends the token under the JSON key "registration_token" when serialized.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class RegistrationTokenRequest(
        @SerializedName("registration_token")
        val registrationToken: String)
