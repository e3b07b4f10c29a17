/*
 * Stores and reads the local state for mobile-number sign-in by forwarding each call to one of
 * three data sources. Auth status holds the verification id and the auth and session tokens, user
 * profile holds the number, user info, user id and person id, and device details supplies the
 * phone id. It adds only two rules of its own: a blank person id is dropped, and the phone id
 * falls back from IMEI to Android ID.
 */
package com.brivivo.angkas.biker.mobileinput

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import com.brivivo.angkas.common.datasource.MobileInputCacheDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.models.UserInfo

class MobileInputCacheImpl(
        private val authStatusDataSource: AuthStatusDataSource,
        private val deviceDetailsDataSource: DeviceDetailsDataSource,
        private val userProfileDataSource: UserProfileDataSource) : MobileInputCacheDataSource {

    override fun saveMobileNumber(number: String) {
        userProfileDataSource.saveMobileNumber(number)
    }

    override fun saveVerificationId(verificationId: String) {
        authStatusDataSource.saveVerificationId(verificationId)
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        userProfileDataSource.saveUserInfo(userInfo)
    }

    override fun saveAuthToken(token: String) {
        authStatusDataSource.saveAuthToken(token)
    }

    override fun saveSessionToken(token: String) {
        authStatusDataSource.saveSessionToken(token)
    }

    override fun getUserId(): String? {
        return userProfileDataSource.getUserId()
    }

    override fun savePersonId(personId: String) {
        // Empty or whitespace-only ids are ignored without error, so this call leaves any stored
        // id alone.
        if (personId.isNotBlank()) {
            userProfileDataSource.savePersonId(personId)
        }
    }

    override fun getPhoneId(): String? {
        // Prefers the IMEI; when it is null, empty or only whitespace, the Android ID is returned
        // instead, and that value may itself be null.
        return deviceDetailsDataSource.getImei().run {
            if (isNullOrBlank()) {
                deviceDetailsDataSource.getAndroidId()
            } else {
                this
            }
        }
    }

    override fun getUserInfo(): UserInfo? {
        return userProfileDataSource.getUserInfo()
    }
}
