/*
 * Remote calls for mobile-number sign-in, each an RxJava Single that emits one value or an error.
 * requestBikerTokens emits a pair of strings.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Single

interface MobileInputApiDataSource {

    fun getAuthToken(): Single<String>

    fun verifyMobileNumber(number: String): Single<String>

    fun getUserPersonId(userId: String): Single<String>

    fun getUserDetails(userId: String): Single<UserInfo>

    fun requestBikerTokens(mobileNumber: String, phoneId: String): Single<Pair<String, String>>

    fun signInWithCustomToken(token: String): Single<UserInfo>

}
