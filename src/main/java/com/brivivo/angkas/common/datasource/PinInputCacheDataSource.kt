/*
 * Local store for the PIN step. getVerificationId is declared non-null, while the other String
 * getters may return null. The verification id and both social tokens can be deleted.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

interface PinInputCacheDataSource {

    fun savePersonId(personId: String)

    fun saveVerificationId(verificationId: String)

    fun saveSessionToken(token: String)

    fun saveAuthToken(token: String)

    fun getVerificationId(): String

    fun getMobileNumber(): String?

    fun getUserId(): String?

    fun getUserInfo(): UserInfo?

    fun getPhoneId(): String?

    fun saveUserInfo(userInfo: UserInfo)

    fun getAuthToken(): String?

    fun deleteVerificationId()

    fun deleteFacebookToken()

    fun deleteGoogleToken()

    fun getFacebookToken(): String?

    fun getGoogleToken(): String?

    fun isSocialSignedIn(): Boolean

    fun doesProfileExist(): Boolean

}
