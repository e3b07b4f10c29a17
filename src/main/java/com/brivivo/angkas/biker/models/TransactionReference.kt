/*
 * Gson fills this from JSON keys named by @SerializedName. Commission details and display name are
 * nullable, so absent keys leave them null.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class TransactionReference(
    @SerializedName("id") val id: Int,
    @SerializedName("booking_code") val bookingCode: String,
    @SerializedName("add_ons_commission_details") val addOnsCommissionDetails: AddOnsCommissionDetails?,
    @SerializedName("display_name") val displayName: String?
)
