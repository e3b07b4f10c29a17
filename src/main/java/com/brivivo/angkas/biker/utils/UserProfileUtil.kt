/*
 * Stores a biker's profile in SharedPreferences in two parts: the shared user-info record, read
 * and written through getUserInfo and saveUserInfo, and the biker-only keys kept here.
 * getBikerProfile builds a profile only when a user-info record exists, then fills the remaining
 * fields from the biker keys. saveBikerProfile writes the user-info part first, then all biker
 * keys through one editor committed with apply. The last-fetch and last-refresh timestamps live
 * under their own keys and are read and written independently.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.extensions.getDouble
import com.brivivo.angkas.biker.extensions.putDouble
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.common.utils.UserProfileUtil as BaseUserProfileUtil

class UserProfileUtil constructor(private val sharedPrefs: SharedPreferences) :
    BaseUserProfileUtil(sharedPrefs), UserProfileDataSource {
    companion object {
        private const val PRIVATE_REF_BIKER_ID = "BIKER_ID"
        private const val PRIVATE_REF_LICENSE_PLATE = "LICENSE_PLATE"
        private const val PRIVATE_REF_VEHICLE_MODEL = "VEHICLE_MODEL"
        private const val PRIVATE_REF_FLEET_COMMISSION_RATE = "COMMISSION_RATE"
        private const val PRIVATE_REF_WALLET_ID = "WALLET_ID"
        private const val PRIVATE_REF_ACTIVATION_DATE = "ACTIVATION_DATE"
        private const val PRIVATE_REF_SERVICE_TYPE_IDS = "SERVICE_TYPE_IDS"
        private const val PRIVATE_REF_ADD_ONS = "ADD_ONS"
        private const val PRIVATE_REF_BIKER_PROFILE_LAST_FETCH = "BIKER_PROFILE_LAST_FETCH"
        private const val PRIVATE_REF_BIKER_PROFILE_LAST_REFRESH = "BIKER_PROFILE_LAST_REFRESH"
    }

    /**
     * Returns null when no user info is stored, even if biker keys are present. Missing keys come
     * back as null, or as -1.0 for the commission rate and -1 for the wallet id.
     */
    override fun getBikerProfile(): BikerProfile? {
        return getUserInfo()?.let { userInfo ->
            BikerProfile(
                firebaseId = userInfo.userId,
                bikerId = sharedPrefs.getString(PRIVATE_REF_BIKER_ID, null),
                displayName = userInfo.displayName,
                email = getEmail(),
                gender = userInfo.gender,
                licensePlate = sharedPrefs.getString(PRIVATE_REF_LICENSE_PLATE, null),
                phoneNumber = userInfo.phoneNumber,
                photoUrl = userInfo.photoUrl,
                vehicleModel = sharedPrefs.getString(PRIVATE_REF_VEHICLE_MODEL, null),
                fleetCommissionRate = sharedPrefs.getDouble(PRIVATE_REF_FLEET_COMMISSION_RATE, -1.0),
                walletId = sharedPrefs.getInt(PRIVATE_REF_WALLET_ID, -1),
                activationDate = sharedPrefs.getString(PRIVATE_REF_ACTIVATION_DATE, null),
                serviceTypeIds = getBikerServiceTypeIds(),
                addOns = getBikerAddOnIds()
            )
        }
    }

    /**
     * Returns 0 until saveBikerProfileLastFetch has stored a value.
     */
    override fun getBikerProfileLastFetch(): Long =
        sharedPrefs.getLong(PRIVATE_REF_BIKER_PROFILE_LAST_FETCH, 0L)

    override fun getBikerProfileLastRefresh(): Long =
        sharedPrefs.getLong(PRIVATE_REF_BIKER_PROFILE_LAST_REFRESH, 0L)

    /**
     * toSet builds a new set from the one SharedPreferences returns, and null stays null.
     */
    override fun getBikerAddOnIds(): Set<String>? =
        sharedPrefs.getStringSet(PRIVATE_REF_ADD_ONS, null)?.let { stringSet ->
            stringSet.toSet()
        }

    /**
     * Ids are kept as a string set, so each entry is parsed with toInt; for example, {"3","7"}
     * becomes {3, 7}. A non-numeric entry throws NumberFormatException.
     */
    override fun getBikerServiceTypeIds(): Set<Int>? =
        sharedPrefs.getStringSet(PRIVATE_REF_SERVICE_TYPE_IDS, null)?.let { stringSet ->
            stringSet.map { it.toInt() }.toSet()
        }

    override fun saveBikerProfile(profile: BikerProfile) {
        // User info is saved only when both firebaseId and phoneNumber are set; otherwise only the
        // biker keys change. bikerId becomes serialId through toInt, so a non-numeric id throws
        // before anything is written.
        if (profile.firebaseId != null && profile.phoneNumber != null)
            saveUserInfo(
                UserInfo(
                    userId = profile.firebaseId,
                    displayName = profile.displayName,
                    phoneNumber = profile.phoneNumber,
                    photoUrl = profile.photoUrl,
                    gender = profile.gender,
                    serialId = profile.bikerId?.toInt()
                )
            )

        // Mirrors the parsing in getBikerServiceTypeIds, so {3, 7} is stored as {"3","7"}.
        val serviceTypeIds = profile.serviceTypeIds?.let { it.map { int -> int.toString() }.toSet() }

        with(sharedPrefs.edit()) {
            // Passing null to putString or putStringSet removes that key, so a later read returns
            // the null default.
            putString(PRIVATE_REF_BIKER_ID, profile.bikerId)
            putString(PRIVATE_REF_LICENSE_PLATE, profile.licensePlate)
            putString(PRIVATE_REF_VEHICLE_MODEL, profile.vehicleModel)
            // A null commission rate or wallet id throws here, before apply, so none of this block
            // is committed, although user info may already have been saved.
            putDouble(PRIVATE_REF_FLEET_COMMISSION_RATE, profile.fleetCommissionRate!!)
            putInt(PRIVATE_REF_WALLET_ID, profile.walletId!!)
            putString(PRIVATE_REF_ACTIVATION_DATE, profile.activationDate)
            putStringSet(PRIVATE_REF_SERVICE_TYPE_IDS, serviceTypeIds)
            putStringSet(PRIVATE_REF_ADD_ONS, profile.addOns)
            apply()
        }
    }

    /**
     * Uses a separate editor, so the timestamp is written independently of the profile keys.
     */
    override fun saveBikerProfileLastFetch(timestamp: Long) {
        with(sharedPrefs.edit()) {
            putLong(PRIVATE_REF_BIKER_PROFILE_LAST_FETCH, timestamp)
            apply()
        }
    }

    override fun saveBikerProfileLastRefresh(timestamp: Long) {
        with(sharedPrefs.edit()) {
            putLong(PRIVATE_REF_BIKER_PROFILE_LAST_REFRESH, timestamp)
            apply()
        }
    }
}
