/*
 * Backs PinInputCacheDataSource for bikers by delegating to auth-status, device-details and
 * user-profile stores, with social sign-in stubbed out. Facebook and Google tokens are never
 * stored: their getters return null and their deletes do nothing, and isSocialSignedIn and
 * doesProfileExist always return false. Auth token, session token and verification id go to
 * authStatusDataSource. User id, mobile number, person id and user info go to
 * userProfileDataSource.
 */
package com.brivivo.angkas.biker.pininput

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import com.brivivo.angkas.common.datasource.PinInputCacheDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.models.UserInfo

class PinInputCacheImpl(
    private val authStatusDataSource: AuthStatusDataSource,
    private val deviceDetailsDataSource: DeviceDetailsDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : PinInputCacheDataSource {
    override fun deleteFacebookToken() {
        // No-op
    }
    override fun deleteGoogleToken() {
        // No-op
    }
    override fun deleteVerificationId() =
        authStatusDataSource.deleteVerificationId()

    override fun doesProfileExist(): Boolean = false

    override fun getAuthToken(): String? =
        authStatusDataSource.getAuthToken()

    override fun getUserId(): String? =
        userProfileDataSource.getUserId()

    /**
     * Prefers the IMEI; a null or blank value such as "" or "  " falls through to the Android id,
     * which may itself be null.
     */
    override fun getPhoneId(): String? =
        deviceDetailsDataSource.getImei()?.takeUnless(String::isBlank) ?: deviceDetailsDataSource.getAndroidId()

    override fun getMobileNumber(): String? =
        userProfileDataSource.getMobileNumber()

    override fun getFacebookToken(): String? = null
    override fun getGoogleToken(): String? = null

    /**
     * A missing id becomes an empty string, so callers cannot tell "never saved" apart from a
     * saved empty id.
     */
    override fun getVerificationId(): String =
        authStatusDataSource.getVerificationId().orEmpty()

    override fun isSocialSignedIn(): Boolean = false
    override fun saveAuthToken(token: String) =
        authStatusDataSource.saveAuthToken(token)

    override fun savePersonId(personId: String) {
        // Blank person ids are dropped, which leaves any previously saved id in place instead of
        // clearing it.
        if (personId.isNotBlank()) userProfileDataSource.savePersonId(personId)
    }

    override fun saveSessionToken(token: String) =
        authStatusDataSource.saveSessionToken(token)

    override fun saveUserInfo(userInfo: UserInfo) =
        userProfileDataSource.saveUserInfo(userInfo)

    override fun getUserInfo(): UserInfo? =
        userProfileDataSource.getUserInfo()

    override fun saveVerificationId(verificationId: String) =
        authStatusDataSource.saveVerificationId(verificationId)
}
