/*
 * Gson maps a track-event reply into created coupons, referral strings, a customer profile and
 * effects; only createdReferrals is declared nullable.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class TrackEventResponse(
    @SerializedName("createdCoupons")
    val createdCoupons: List<Coupon>,
    @SerializedName("createdReferrals")
    val createdReferrals: List<String>?,
    @SerializedName("customerProfile")
    val customerProfile: CustomerProfile,
    @SerializedName("effects")
    val effects: List<Effect>
)
