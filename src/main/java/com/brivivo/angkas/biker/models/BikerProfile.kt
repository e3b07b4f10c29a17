/*
 * Holds a biker's profile as nullable fields, built either empty or from a ProfileData response,
 * and turns it into a string-keyed map. The secondary constructor copies the response, taking only
 * the first vehicle, fleet and wallet. getBikerEntry then reads those fields back into the map.
 */
package com.brivivo.angkas.biker.models

data class BikerProfile(
    val firebaseId: String? = null,
    val bikerId: String? = null,
    val displayName: String? = null,
    val email: String? = null,
    val gender: String? = null,
    val licensePlate: String? = null,
    val phoneNumber: String? = null,
    val photoUrl: String? = null,
    val vehicleModel: String? = null,
    val fleetCommissionRate: Double? = null,
    val walletId: Int? = null,
    val activationDate: String? = null,
    val fleetName: String? = null,
    val serviceTypeIds: Set<Int>? = null,
    val addOns: Set<String>? = null,
    val addOnLabels: Set<String>? = null
) {

    /**
     * Each nested list is read with first(), which throws on an empty list, while the ?. chain
     * gives null when a list is null. activationDate prefers onboardedOn and falls back to
     * createdOn.
     */
    constructor(response: ProfileData): this(
        firebaseId = response.firebaseId,
        bikerId = response.id?.toString(),
        displayName = "${response.firstName} ${response.lastName}",
        email = response.email,
        gender = response.gender,
        licensePlate = response.vehicles?.first()?.plate_number,
        phoneNumber = response.phoneNumber,
        photoUrl = response.photoUrl,
        vehicleModel = response.vehicles?.first()?.br_vehicle_model?.model,
        fleetCommissionRate = response.bikerFleets?.first()?.br_fleet?.first()?.commission_rate,
        walletId = response.bikerWallets?.first(),
        activationDate = response.onboardedOn ?: response.createdOn,
        fleetName = response.bikerFleets?.first()?.br_fleet?.first()?.name,
        serviceTypeIds = response.serviceTypeIds?.toSet(),
        addOns = response.addOns?.mapNotNull { it.id }?.toSet(),
        addOnLabels = response.addOns?.mapNotNull { it.label }?.toSet()
    )

    /**
     * Model and plate fall back to empty strings. Every other entry uses !!, so any null field
     * throws NullPointerException. bikerId must also parse as an Int, or toInt throws
     * NumberFormatException.
     */
    fun getBikerEntry(): HashMap<String, Any> {
        return hashMapOf(
            KEY_BIKE_MODEL to (vehicleModel ?: ""),
            KEY_BIKE_PLATE to (licensePlate ?: ""),
            KEY_FIREBASE_ID to firebaseId!!,
            KEY_FLEET_COMMISSION_RATE to fleetCommissionRate!!,
            KEY_HASURA_ID to bikerId?.toInt()!!,
            KEY_NAME to displayName!!,
            KEY_PHONE_NUMBER to phoneNumber!!,
            KEY_PHOTO_URL to photoUrl!!,
            KEY_WALLET_ID to walletId!!
        )
    }

    /**
     * The constants are the map keys written by getBikerEntry.
     */
    companion object {
        private const val KEY_BIKE_MODEL = "bikeModel"
        private const val KEY_BIKE_PLATE = "bikePlate"
        private const val KEY_FIREBASE_ID = "firebaseId"
        private const val KEY_FLEET_COMMISSION_RATE = "fleetCommissionRate"
        private const val KEY_HASURA_ID = "hasuraId"
        private const val KEY_NAME = "name"
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_PHOTO_URL = "photoUrl"
        private const val KEY_WALLET_ID = "walletId"

        /**
         * EMPTY has every field null, so calling getBikerEntry on it throws.
         */
        val EMPTY = BikerProfile()
    }

}
