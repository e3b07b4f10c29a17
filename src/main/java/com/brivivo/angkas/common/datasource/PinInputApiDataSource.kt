/*
 * Remote calls for the PIN step, each an RxJava Single: number and PIN verification, custom-token
 * sign-in, user details, and Facebook or Google linking. Unlike the cache, getUserInfo here is
 * asynchronous.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Single

interface PinInputApiDataSource {

    fun getAuthToken(): Single<String>

    fun verifyMobileNumber(number: String): Single<String>

    fun verifyPin(verificationId: String, pin: String): Single<Boolean>

    fun getUserPersonId(userId: String): Single<String>

    fun requestCustomToken(requestId: String): Single<String>

    fun getUserDetails(userId: String): Single<UserInfo>

    fun signInWithCustomToken(token: String): Single<UserInfo>

    fun linkFacebookAccount(token: String): Single<UserInfo>

    fun linkGoogleAccount(token: String): Single<UserInfo>

    fun getUserInfo(): Single<UserInfo>

}
