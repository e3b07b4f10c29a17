/*
 * Wraps Firebase auth, Firebase functions, the Firebase database, an Apollo API and an SMS
 * provider API behind PinInputApiDataSource for the biker app. Each call returns an RxJava Single
 * that is passed through defaultThreads before it is returned. The SMS provider calls give a
 * request token for a mobile number and a verified flag for a pin. The Firebase calls give tokens,
 * person ids and UserInfo. Facebook and Google linking and custom-token requests do not apply here
 * and fail at once.
 */
package com.brivivo.angkas.biker.pininput

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.PinInputApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BikerTokenRequest
import com.brivivo.angkas.common.api.SmsProviderApi
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.models.MobileVerificationRequest
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

class PinInputApiImpl(
    private val authHelper: FirebaseAuthHelper,
    private val functionsHelper: FirebaseFunctionsHelper,
    private val databaseHelper: FirebaseDatabaseHelper,
    private val apolloApi: ApolloApi,
    private val smsProviderApi: SmsProviderApi
) : PinInputApiDataSource {
    override fun getAuthToken(): Single<String> =
        authHelper.getAuthToken().defaultThreads()

    /**
     * If the Apollo biker lookup fails with any error, it falls back to the signed-in Firebase
     * user from getUserInfo, so the result can describe the current auth user rather than the
     * given userId.
     */
    override fun getUserDetails(userId: String): Single<UserInfo> =
        apolloApi.getBikerInfo(userId)
            .onErrorResumeNext { getUserInfo() }
            .defaultThreads()

    override fun getUserInfo(): Single<UserInfo> =
        authHelper.getUser()
            .map { UserInfo(it) }
            .defaultThreads()

    override fun getUserPersonId(userId: String): Single<String> =
        databaseHelper.getPersonId(userId)
            .defaultThreads()

    /**
     * The token is ignored, and the Single errors with "For customers only" as soon as it is
     * subscribed; the Google and custom-token methods below behave the same way.
     */
    override fun linkFacebookAccount(token: String): Single<UserInfo> =
        Single.create { it.onError(Throwable("For customers only")) }

    override fun linkGoogleAccount(token: String): Single<UserInfo> =
        Single.create { it.onError(Throwable("For customers only")) }

    override fun requestCustomToken(requestId: String): Single<String> =
        Single.create {
            it.onError(Throwable("For customers only"))
        }

    /**
     * Only requestId and phoneId are taken from the request; which token is first and which is
     * second in the pair is set by the functions helper.
     */
    override fun requestBikerTokens(request: BikerTokenRequest): Single<Pair<String, String>> =
        functionsHelper.requestBikerTokens(request.requestId, request.phoneId).defaultThreads()

    override fun signInWithCustomToken(token: String): Single<UserInfo> =
        authHelper.signInWithCustomToken(token)
            .map { firebaseUser -> UserInfo(firebaseUser) }
            .defaultThreads()

    /**
     * Only the provider's requestToken is emitted; a failure is logged with the raw number and
     * then still reaches the subscriber, because doOnError does not consume it.
     */
    override fun verifyMobileNumber(number: String): Single<String> =
        smsProviderApi.verifyMobileNumber(MobileVerificationRequest(number))
            .doOnError { e ->
                logDynatraceError(
                    "Verify Mobile Number", "Sms Provider-/verify/v1/{subaccount}", "number: $number", e.message
                )
            }
            .map { response ->
                response.requestToken
            }
            .defaultThreads()

    /**
     * Emits the provider's verified flag, so a pin the provider answers normally but rejects
     * reaches the caller as false, while call failures arrive as errors after logging.
     */
    override fun verifyPin(verificationId: String, pin: String): Single<Boolean> =
        smsProviderApi.verifyPin(verificationId, pin)
            .doOnError { e ->
                // The entered pin is masked so it never reaches the error log
                logDynatraceError(
                    "Verify Pin", "Sms Provider-/verify/v1/{subaccount}/{uid}",
                    "verificationId: $verificationId, pin: ***", e.message
                )
            }
            .map { response ->
                response.verified
            }
            .defaultThreads()
}
