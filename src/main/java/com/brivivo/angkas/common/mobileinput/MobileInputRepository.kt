/*
 * Calls the API source and saves each result into the cache source as a side effect, then maps it
 * to what the presenter expects. Cached values also feed later requests: the phone id goes into
 * the token request and the stored user id into the user details fetch.
 */
package com.brivivo.angkas.common.mobileinput

import com.brivivo.angkas.common.datasource.MobileInputApiDataSource
import com.brivivo.angkas.common.datasource.MobileInputCacheDataSource
import com.brivivo.angkas.common.datasource.MobileInputDataSource
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Single

class MobileInputRepository(
        private val apiDataSource: MobileInputApiDataSource,
        private val cacheDataSource: MobileInputCacheDataSource
) : MobileInputDataSource {

    override fun verifyMobileNumber(number: String): Single<Boolean> {
        return apiDataSource.verifyMobileNumber(number)
                .doOnSuccess {
                    cacheDataSource.saveMobileNumber(number)
                    cacheDataSource.saveVerificationId(it)
                }
                .map { true }

    }

    override fun requestCustomToken(mobileNumber: String): Single<String> {
        // A missing phone id is sent as an empty string; the pair's second value is cached as the
        // session token and its first is returned as the custom token.
        return apiDataSource.requestBikerTokens(mobileNumber, cacheDataSource.getPhoneId().orEmpty())
                .doOnSuccess { cacheDataSource.saveSessionToken(it.second) }
                .map { it.first }
    }

    override fun signInWithCustomToken(token: String): Single<Boolean> {
        return apiDataSource.signInWithCustomToken(token)
                .doOnSuccess { cacheDataSource.saveUserInfo(it) }
                .flatMap { apiDataSource.getAuthToken() }
                .doOnSuccess { cacheDataSource.saveAuthToken(it) }
                .map { cacheDataSource.getUserId()!! }
                .flatMap { apiDataSource.getUserDetails(it) }
                .doOnSuccess { cacheDataSource.saveUserInfo(it) }
                .flatMap { apiDataSource.getUserPersonId(it.userId) }
                .doOnSuccess { cacheDataSource.savePersonId(it) }
                .map { true }
    }

    override fun getUserInfo(): UserInfo? = cacheDataSource.getUserInfo()
}
