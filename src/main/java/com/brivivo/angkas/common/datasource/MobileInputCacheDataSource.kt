package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

/**
 * The user info, user id and phone id may be null.
 */
interface MobileInputCacheDataSource {

    fun saveAuthToken(token: String)

    fun getUserId(): String?

    fun getPhoneId(): String?

    fun getUserInfo(): UserInfo?

    fun saveMobileNumber(number: String)

    fun saveVerificationId(verificationId: String)

    fun savePersonId(personId: String)

    fun saveSessionToken(token: String)

    fun saveUserInfo(userInfo: UserInfo)

}
