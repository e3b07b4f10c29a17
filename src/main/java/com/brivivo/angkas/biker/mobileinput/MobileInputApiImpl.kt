/*
 * Wraps the remote calls for mobile-number sign-in as RxJava Single streams: an SMS provider API,
 * a functions helper, an auth helper, a database helper and an Apollo API. Every public method
 * passes its Single through defaultThreads() before returning it, so callers get the same thread
 * setup. The class keeps no state and enforces no order between calls, so the caller decides the
 * sequence, for example verify, request tokens, sign in, then load details.
 */
package com.brivivo.angkas.biker.mobileinput

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.common.api.SmsProviderApi
import com.brivivo.angkas.common.datasource.MobileInputApiDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.models.MobileVerificationRequest
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Single

class MobileInputApiImpl(
        private val authHelper: FirebaseAuthHelper,
        private val functionsHelper: FirebaseFunctionsHelper,
        private val databaseHelper: FirebaseDatabaseHelper,
        private val apolloApi: ApolloApi,
        private val smsProviderApi: SmsProviderApi) : MobileInputApiDataSource {

    override fun verifyMobileNumber(number: String): Single<String> {
        // A failure is logged with the number before the response is reduced to its requestToken,
        // and doOnError still passes the error on to the subscriber.
        return smsProviderApi.verifyMobileNumber(MobileVerificationRequest(number))
                .doOnError {
                    logDynatraceError("Verify Mobile Number",
                            "Sms Provider-/verify/v1/{subaccount}", "number: ${number}", it.message)
                }
                .map { it.requestToken }
                .defaultThreads()
    }

    override fun requestBikerTokens(mobileNumber: String, phoneId: String): Single<Pair<String, String>> {
        // Returns the pair from the functions helper unchanged; what its two strings hold is
        // decided there.
        return functionsHelper.requestBikerToken(mobileNumber, phoneId).defaultThreads()
    }

    override fun signInWithCustomToken(token: String): Single<UserInfo> {
        // Converts the signed-in user to UserInfo.
        return authHelper.signInWithCustomToken(token).map { firebaseUser -> UserInfo(firebaseUser) }.defaultThreads()
    }

    override fun getAuthToken(): Single<String> {
        return authHelper.getAuthToken().defaultThreads()
    }

    override fun getUserDetails(userId: String): Single<UserInfo> {
        return apolloApi.getBikerInfo(userId)
                .onErrorResumeNext {
                    this.getUserInfo()
                }.defaultThreads()
    }

    private fun getUserInfo(): Single<UserInfo> {
        return authHelper.getUser().map { UserInfo(it) }.defaultThreads()
    }

    override fun getUserPersonId(userId: String): Single<String> {
        // Reads the person id for the given user through the database helper.
        return databaseHelper.getPersonId(userId).defaultThreads()
    }
}
