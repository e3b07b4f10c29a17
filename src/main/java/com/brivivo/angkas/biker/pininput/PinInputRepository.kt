/*
 * Runs the biker side of PIN sign-in by pairing a remote API source with a local cache. Simple
 * reads come straight from the cache, while network steps chain as RxJava Singles and save each
 * result to the cache as it succeeds. verifyMobileNumber stores a verification id that verifyPin
 * and requestCustomToken later read; signInWithCustomToken then saves user data and deletes that
 * id.
 */
package com.brivivo.angkas.biker.pininput

import com.brivivo.angkas.biker.datasource.PinInputApiDataSource
import com.brivivo.angkas.biker.models.BikerTokenRequest
import com.brivivo.angkas.common.datasource.PinInputCacheDataSource
import com.brivivo.angkas.common.datasource.PinInputDataSource
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Solo
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Single

class PinInputRepository(
    private val apiDataSource: PinInputApiDataSource,
    private val cacheDataSource: PinInputCacheDataSource
) : PinInputDataSource {

    override fun doesCustomerProfileExist(): Boolean {
        return cacheDataSource.doesProfileExist()
    }

    override fun getMobileNumber(): String? {
        return cacheDataSource.getMobileNumber()
    }

    override fun linkSocialAccount(): Single<Boolean> {
        // This implementation always fails here: the error is emitted to each subscriber.
        return Single.create { it.onError(Throwable("For customers only")) }
    }

    override fun requestCustomToken(): Single<String> {
        // The `!!` throws right away, before any Single is returned, if no verification id is
        // cached.
        val request = BikerTokenRequest(
            requestId = cacheDataSource.getVerificationId()!!,
            phoneId = cacheDataSource.getPhoneId() ?: ""
        )
        // A missing phone id becomes "", so this check covers both null and blank ids and makes no
        // network call.
        return if (request.phoneId.isBlank()) {
            Single.error(Error.Biker.PhoneIdMissing)
        } else {
            // The API returns a pair: the second value is cached as the session token and the
            // first is emitted as the custom token.
            Single.just(request)
                .flatMap { apiDataSource.requestBikerTokens(it) }
                .doOnSuccess { cacheDataSource.saveSessionToken(it.second) }
                .map { it.first }
        }
    }

    override fun signInWithCustomToken(token: String): Single<Boolean> {
        // Each step runs only after the one before it succeeds. A failure stops the chain, keeps
        // earlier saves and leaves the verification id in place.
        return apiDataSource.signInWithCustomToken(token)
            .doOnSuccess(cacheDataSource::saveUserInfo)
            // Get Auth Token

            .flatMap { apiDataSource.getAuthToken() }
            .doOnSuccess(cacheDataSource::saveAuthToken)

            // Get User Details

            .map { cacheDataSource.getUserId()!! }
            .flatMap { apiDataSource.getUserDetails(it) }
            .doOnSuccess(cacheDataSource::saveUserInfo)

            // Get Person Id

            .flatMap { apiDataSource.getUserPersonId(it.userId) }
            .doOnSuccess(cacheDataSource::savePersonId)
            .map { true }

            // Delete Verification Id

            .doOnSuccess { cacheDataSource.deleteVerificationId() }
    }

    override fun verifyMobileNumber(): Single<Boolean> {
        return Single.just(Solo(cacheDataSource.getMobileNumber()))
            .nullCheck()
            .flatMap { apiDataSource.verifyMobileNumber(it) }
            .doOnSuccess { cacheDataSource.saveVerificationId(it) }
            .map { true }
    }

    override fun verifyPin(pin: String): Single<Boolean> {
        return Single.just(Solo(cacheDataSource.getVerificationId()))
            .nullCheck()
            .flatMap { apiDataSource.verifyPin(it, pin) }
    }

    override fun getUserInfo(): UserInfo? {
        return cacheDataSource.getUserInfo()
    }

    override fun isSocialSignedIn(): Boolean {
        return false
    }
}
