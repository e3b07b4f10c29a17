/*
 * PIN flow interface. verifyMobileNumber, requestCustomToken and linkSocialAccount take no
 * arguments, so the implementation must get the number, ids and tokens itself. The Rx calls report
 * outcomes as a Boolean or a token.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Single

interface PinInputDataSource {

    fun getMobileNumber(): String?

    fun verifyMobileNumber(): Single<Boolean>

    fun verifyPin(pin: String): Single<Boolean>

    fun requestCustomToken(): Single<String>

    fun signInWithCustomToken(token: String): Single<Boolean>

    fun linkSocialAccount(): Single<Boolean>

    fun getUserInfo(): UserInfo?

    fun doesCustomerProfileExist(): Boolean

    fun isSocialSignedIn(): Boolean

}
