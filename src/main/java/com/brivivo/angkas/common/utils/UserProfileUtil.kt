/*
 * Stores the user's profile in SharedPreferences, one entry per field, and rebuilds it when asked.
 * Each setter makes its own single-key edit and commits it with apply(). Each getter reads with a
 * default that marks a missing entry: null for strings, -1 for the serial id and false for the
 * PayMaya flag. saveUserInfo spreads a UserInfo across the per-field setters, and getUserInfo
 * builds one back from the getters. flushUserData removes most of the keys.
 */
package com.brivivo.angkas.common.utils

import android.content.SharedPreferences
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.isValidMobileNumber
import com.brivivo.angkas.common.extensions.isValidName
import com.brivivo.angkas.common.models.UserInfo

/**
 * Keeps no state besides the SharedPreferences passed in, so two instances over the same
 * preferences read and write the same data.
 */
open class UserProfileUtil(private val sharedPrefs: SharedPreferences) :
    UserProfileDataSource {
    /**
     * These strings are the keys on disk; renaming one leaves values already saved under the old
     * key unreachable.
     */
    companion object {
        private const val PRIVATE_REF_USER_ADDRESS = "USER_ADDRESS"
        private const val PRIVATE_REF_USER_CAPTURED_PHOTO = "USER_CAPTURED_PHOTO"
        private const val PRIVATE_REF_USER_DISPLAY_NAME = "USER_DISPLAY_NAME"
        private const val PRIVATE_REF_USER_EMAIL = "USER_EMAIL"
        private const val PRIVATE_REF_USER_FACEBOOK_ID = "USER_FACEBOOK_ID"
        private const val PRIVATE_REF_USER_GENDER = "USER_GENDER"
        private const val PRIVATE_REF_USER_GOOGLE_ID = "USER_GOOGLE_ID"
        private const val PRIVATE_REF_USER_ID = "USER_ID"
        private const val PRIVATE_REF_USER_MOBILE_NUMBER = "USER_MOBILE_NUMBER"
        private const val PRIVATE_REF_USER_PAYMAYA_ID_EXISTS = "USER_PAYMAYA_ID_EXISTS"
        private const val PRIVATE_REF_USER_PERSON_ID = "USER_PERSON_ID"
        private const val PRIVATE_REF_USER_PHOTO_ID = "USER_PHOTO_ID"
        private const val PRIVATE_REF_USER_PHOTO_URL = "USER_PHOTO_URL"
        private const val PRIVATE_REF_USER_SERIAL_ID = "USER_SERIAL_ID"
        private const val PRIVATE_REF_USER_WEIGHT_TYPE_ID = "USER_WEIGHT_TYPE_ID"
    }

    /**
     * Stored as given, without the validation applied to display name and mobile number.
     */
    override fun saveAddress(address: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_ADDRESS, address).apply()
    }

    override fun saveEmail(email: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_EMAIL, email).apply()
    }

    override fun saveDisplayName(displayName: String) {
        // A name that fails isValidName is dropped without an error, and any name already stored
        // is kept.
        if (displayName.isValidName()) {
            sharedPrefs.edit()
                .putString(PRIVATE_REF_USER_DISPLAY_NAME, displayName)
                .apply()
        }
    }

    override fun deleteCapturedPhotoPath() {
        sharedPrefs.edit().remove(PRIVATE_REF_USER_CAPTURED_PHOTO).apply()
    }

    override fun deleteUserFacebookId() {
        sharedPrefs.edit().remove(PRIVATE_REF_USER_FACEBOOK_ID).apply()
    }

    override fun deleteUserGoogleId() {
        sharedPrefs.edit().remove(PRIVATE_REF_USER_GOOGLE_ID).apply()
    }

    /**
     * Each removal is queued by its own apply() instead of one batched edit. The address, captured
     * photo path and PayMaya flag keys are not touched here.
     */
    override fun flushUserData() {
        sharedPrefs.edit().remove(PRIVATE_REF_USER_EMAIL).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_MOBILE_NUMBER).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_DISPLAY_NAME).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_PHOTO_URL).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_ID).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_FACEBOOK_ID).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_GOOGLE_ID).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_PERSON_ID).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_WEIGHT_TYPE_ID).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_GENDER).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_SERIAL_ID).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_USER_PHOTO_ID).apply()
    }

    override fun getAddress(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_ADDRESS, null)
    }

    override fun getCapturedPhotoPath(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_CAPTURED_PHOTO, null)
    }

    override fun getDisplayName(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_DISPLAY_NAME, null)
    }

    override fun getEmail(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_EMAIL, null)
    }

    override fun getGenderTypeId(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_GENDER, null)
    }

    override fun getMobileNumber(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_MOBILE_NUMBER, null)
    }

    override fun getPersonId(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_PERSON_ID, null)
    }

    override fun deletePersonId() {
    }

    override fun getPhotoIdUrl(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_PHOTO_ID, null)
    }

    override fun getPhotoUrl(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_PHOTO_URL, null)
    }

    /**
     * Reads with getInt, matching saveSerialId's putInt; reading this key as another type would
     * throw.
     */
    override fun getSerialId(): Int? {
        // -1 marks a serial id that was never saved
        val serialId = sharedPrefs.getInt(PRIVATE_REF_USER_SERIAL_ID, -1)

        // Because of this check, a serial id saved as -1 also reads back as null.
        return if (serialId == -1) null else serialId
    }

    override fun getUserFacebookId(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_FACEBOOK_ID, null)
    }

    override fun getUserId(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_ID, null)
    }

    override fun getUserGoogleId(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_GOOGLE_ID, null)
    }

    override fun getWeightTypeId(): String? {
        return sharedPrefs.getString(PRIVATE_REF_USER_WEIGHT_TYPE_ID, null)
    }

    /**
     * Stays stored until deleteCapturedPhotoPath removes it.
     */
    override fun saveCapturedPhotoPath(path: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_CAPTURED_PHOTO, path).apply()
    }

    override fun saveGenderTypeId(genderTypeId: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_GENDER, genderTypeId).apply()
    }

    override fun saveMobileNumber(mobileNumber: String) {
        // Same silent drop as saveDisplayName: an invalid number keeps the old one, and
        // getUserInfo returns null while no number is stored.
        if (mobileNumber.isValidMobileNumber()) {
            sharedPrefs.edit()
                .putString(PRIVATE_REF_USER_MOBILE_NUMBER, mobileNumber)
                .apply()
        }
    }

    override fun savePersonId(personId: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_PERSON_ID, personId).apply()
    }

    /**
     * Writes the same key as savePhotoIdUrl, so getPhotoIdUrl returns whichever of the two ran
     * last.
     */
    override fun savePhotoId(photoUrl: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_PHOTO_ID, photoUrl).apply()
    }

    override fun savePhotoIdUrl(photoUrl: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_PHOTO_ID, photoUrl).apply()
    }

    override fun savePhotoUrl(photoUrl: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_PHOTO_URL, photoUrl).apply()
    }

    override fun saveSerialId(id: Int) {
        sharedPrefs.edit().putInt(PRIVATE_REF_USER_SERIAL_ID, id).apply()
    }

    override fun saveUserFacebookId(facebookId: String) {
        sharedPrefs.edit()
            .putString(PRIVATE_REF_USER_FACEBOOK_ID, facebookId)
            .apply()
    }

    override fun saveUserGoogleId(googleId: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_GOOGLE_ID, googleId).apply()
    }

    override fun saveUserId(userId: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_USER_ID, userId).apply()
    }

    /**
     * Merges instead of replacing. A null or blank userId, phone, name, photo, weight type or
     * gender keeps the stored value, but a null or blank Facebook or Google id removes the stored
     * one. For example, facebookId = "" deletes the saved Facebook id, while displayName = ""
     * keeps the old name. The phone number also goes through saveMobileNumber's validity check.
     */
    override fun saveUserInfo(userInfo: UserInfo) {
        saveOnNonBlankString(userInfo.userId, this::saveUserId)
        saveOnNonBlankString(userInfo.phoneNumber, this::saveMobileNumber)
        saveOnNonBlankString(userInfo.displayName, this::saveDisplayName)
        saveOnNonBlankString(userInfo.photoUrl, this::savePhotoUrl)

        deleteOnBlankOrNullString(
            userInfo.facebookId,
            this::saveUserFacebookId,
            this::deleteUserFacebookId
        )
        deleteOnBlankOrNullString(
            userInfo.googleId,
            this::saveUserGoogleId,
            this::deleteUserGoogleId
        )

        saveOnNonBlankString(userInfo.weightTypeId, this::saveWeightTypeId)
        saveOnNonBlankString(userInfo.gender, this::saveGenderTypeId)

        // A null serial id keeps the stored one. The PayMaya flag is always written: it becomes
        // false when paymayaId is null or blank.
        userInfo.serialId?.let { saveSerialId(it) }
        payMayaIdExists(!userInfo.paymayaId.isNullOrBlank())
    }

    override fun saveWeightTypeId(weightTypeId: String) {
        sharedPrefs.edit()
            .putString(PRIVATE_REF_USER_WEIGHT_TYPE_ID, weightTypeId)
            .apply()
    }

    /**
     * Returns null unless both the user id and the mobile number are stored and non-blank; for
     * example, a saved id with no number gives null. The !! calls rely on this check and read the
     * preferences a second time.
     */
    override fun getUserInfo(): UserInfo? {
        return if (getUserId().isNullOrBlank() || getMobileNumber().isNullOrBlank()) {
            null
        } else {
            UserInfo(
                userId = getUserId()!!,
                phoneNumber = getMobileNumber()!!,
                displayName = getDisplayName(),
                photoUrl = getPhotoUrl(),
                facebookId = getUserFacebookId(),
                googleId = getUserGoogleId(),
                weightTypeId = getWeightTypeId(),
                gender = getGenderTypeId(),
                serialId = getSerialId()
            )
        }
    }

    /**
     * Gives false when the flag has never been written.
     */
    override fun payMayaIdExists(): Boolean {
        return sharedPrefs.getBoolean(PRIVATE_REF_USER_PAYMAYA_ID_EXISTS, false)
    }

    override fun payMayaIdExists(exists: Boolean) {
        sharedPrefs.edit().putBoolean(PRIVATE_REF_USER_PAYMAYA_ID_EXISTS, exists).apply()
    }

    /**
     * Runs saveFunction only for a non-null, non-blank value; input such as "  " leaves the stored
     * value unchanged.
     */
    private fun saveOnNonBlankString(value: String?, saveFunction: (String) -> Unit) {
        if (value != null && !value.isBlank()) saveFunction.invoke(value)
    }

    /**
     * Works like saveOnNonBlankString, but runs deleteFunction instead of doing nothing, so a null
     * or blank value clears the field.
     */
    private fun deleteOnBlankOrNullString(
        value: String?,
        saveFunction: (String) -> Unit,
        deleteFunction: () -> Unit
    ) {
        if (value != null && !value.isBlank()) saveFunction.invoke(value)
        else deleteFunction.invoke()
    }
}
