/*
 * Describes one coupon as Gson reads it from JSON, binding each property to the key named in its
 * SerializedName; dates and value are kept as strings.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

/**
 * attributes is the only property typed as nullable, so only it may be absent; every other
 * property is declared non-null.
 */
data class Coupon(
        @SerializedName("id")
        val id: Int,
        @SerializedName("created")
        val created: String,
        @SerializedName("campaignId")
        val campaignId: Int,
        @SerializedName("value")
        val value: String,
        @SerializedName("usageLimit")
        val usageLimit: Int,
        @SerializedName("discountLimit")
        val discountLimit: Int,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("expiryDate")
        val expiryDate: String,
        @SerializedName("usageCounter")
        val usageCounter: Int,
        @SerializedName("attributes")
        val attributes: String?,
        @SerializedName("recipientIntegrationId")
        val recipientIntegrationId: String,
        @SerializedName("reservation")
        val reservation: Boolean,
        @SerializedName("isReservationMandatory")
        val isReservationMandatory: Boolean
)
