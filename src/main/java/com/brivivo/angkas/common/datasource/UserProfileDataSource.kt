/*
 * Local store for profile fields, each with a save method. The Facebook and Google ids, the person
 * id and the captured photo path also have delete methods. The serial id is the only numeric
 * field.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

/**
 * Each getter may be null: nothing is stored before the profile is saved.
 */
interface UserProfileDataSource {

    fun getDisplayName(): String?

    fun getEmail(): String?

    fun getUserId(): String?

    fun getMobileNumber(): String?

    fun getAddress(): String?

    fun getPhotoIdUrl(): String?

    fun getGenderTypeId(): String?

    fun getWeightTypeId(): String?

    fun getPhotoUrl(): String?

    fun getUserFacebookId(): String?

    fun getUserGoogleId(): String?

    fun getPersonId(): String?

    fun getSerialId(): Int?

    fun getUserInfo(): UserInfo?

    fun saveEmail(email: String)

    fun saveMobileNumber(mobileNumber: String)

    fun saveAddress(address: String)

    fun saveDisplayName(displayName: String)

    fun savePhotoId(photoUrl: String)

    fun saveWeightTypeId(weightTypeId: String)

    fun saveGenderTypeId(genderTypeId: String)

    fun savePhotoUrl(photoUrl: String)

    fun saveUserFacebookId(facebookId: String)

    fun saveUserGoogleId(googleId: String)

    /**
     * Overload that writes the flag; the no-argument payMayaIdExists reads it back as a non-null
     * Boolean.
     */
    fun payMayaIdExists(exists: Boolean)

    fun payMayaIdExists(): Boolean

    fun savePersonId(personId: String)

    fun saveUserId(userId: String)

    /**
     * Stored as an Int; getSerialId reads it back as a nullable Int.
     */
    fun saveSerialId(id: Int)

    fun deleteUserFacebookId()

    fun deleteUserGoogleId()

    /**
     * The captured photo path has its own save, get and delete methods.
     */
    fun saveCapturedPhotoPath(path: String)

    fun saveUserInfo(userInfo: UserInfo)

    fun deleteCapturedPhotoPath()

    fun deletePersonId()

    fun getCapturedPhotoPath(): String?

    fun flushUserData()

    fun savePhotoIdUrl(photoUrl: String)

}
