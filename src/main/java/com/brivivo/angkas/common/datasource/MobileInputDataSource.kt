/*
 * Mobile-number step: the Rx calls emit a Boolean outcome or a custom token. getUserInfo reads
 * synchronously and may return null.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Single

interface MobileInputDataSource {

    fun verifyMobileNumber(number: String): Single<Boolean>

    fun requestCustomToken(mobileNumber: String): Single<String>

    fun signInWithCustomToken(token: String): Single<Boolean>

    fun getUserInfo(): UserInfo?

}
