/*
 * Maps a biker profile from JSON with Gson. @SerializedName binds snake_case keys to camelCase
 * properties, and id, email and gender use their own property names as keys. Every property is
 * nullable, so callers must handle absent values, including the nested lists.
 */
package com.brivivo.angkas.biker.models

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("firebase_id") val firebaseId : String?,
    val id : Int?,
    @SerializedName("first_name") val firstName : String?,
    @SerializedName("last_name") val lastName : String?,
    val email : String?,
    val gender : String?,
    @SerializedName("phone_number") val phoneNumber : String?,
    @SerializedName("photo_url") val photoUrl : String?,
    @SerializedName("br_vehicles") val vehicles : List<Vehicle>?,
    @SerializedName("br_biker_fleets") val bikerFleets: List<BikerFleet>?,
    @SerializedName("bw_biker_wallets") val bikerWallets: List<Int>?,
    @SerializedName("onboarded_on") val onboardedOn : String?,
    @SerializedName("created_on") val createdOn : String?,
    @SerializedName("service_type_ids") val serviceTypeIds : List<Int>?,
    @SerializedName("add_ons") val addOns: List<AddOn>?
)
