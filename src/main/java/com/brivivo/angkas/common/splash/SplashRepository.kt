/*
 * Runs the splash-screen checks by combining a remote source, a local cache and analytics behind
 * SplashDataSource: account ban status, serviceable zone, update availability, sign-in state,
 * permissions and connectivity. Most methods pass straight through to one source. The Rx chains
 * join them: the remote auth token and service zone code are written into the cache as side
 * effects, and signing out clears analytics and cached user data. Nothing in these chains runs
 * until a caller subscribes.
 */
package com.brivivo.angkas.common.splash

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.datasource.AnalyticsDataSource
import com.brivivo.angkas.common.datasource.SplashApiDataSource
import com.brivivo.angkas.common.datasource.SplashCacheDataSource
import com.brivivo.angkas.common.datasource.SplashDataSource
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.LocationIndex
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.Version
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.net.MalformedURLException

abstract class SplashRepository(
    private val apiDataSource: SplashApiDataSource,
    private val cacheDataSource: SplashCacheDataSource,
    private val analyticsDataSource: AnalyticsDataSource,
) : SplashDataSource {
    override fun checkAccountStatus(): Single<BanStatus> {
        // The user ID goes to analytics before it is used to look up the ban status, along with
        // the cached user type; if the ID lookup fails, the error ends the chain and neither step
        // runs.
        return apiDataSource.getUserId()
            .doOnSuccess { userId: String? ->
                analyticsDataSource.setUserId(
                    userId
                )
            }
            .flatMap { userId: String ->
                apiDataSource.checkAccountStatus(
                    userId, cacheDataSource.getUserType()
                )
            }
    }

    override fun getCurrentVersionCode(): Int {
        return cacheDataSource.getCurrentVersionCode()
    }

    override fun getMissingPermissions(): List<String> {
        return cacheDataSource.getMissingPermissions()
    }

    override fun isInServiceableZone(): Single<Boolean> {
        return apiDataSource.getAuthToken()
            .onErrorReturnItem("")
            .doOnSuccess { accessToken: String ->
                cacheDataSource.saveAuthToken(
                    accessToken
                )
            }
            .flatMap { cacheDataSource.getCurrentLocationCoordinates() }
            .flatMap { latLng: LatLng -> apiDataSource.checkIsInServiceableZone(latLng) }
            .doOnSuccess { locationIndex: LocationIndex ->
                cacheDataSource.saveServiceZoneCode(
                    locationIndex.code
                )
            }
            .map { locationIndex: LocationIndex -> locationIndex.isNewAppReady }
    }

    override fun getGooglePlayServicesStatus(): Int {
        return cacheDataSource.getGooglePlayServicesStatus()
    }

    override fun getLocation(): Observable<LocationResult> {
        return cacheDataSource.getLocation()
    }

    override fun isLocationEnabled(requestWhenDisabled: Boolean): Single<Boolean> {
        return cacheDataSource.isLocationEnabled(requestWhenDisabled)
    }

    override fun isLocationPermissionGranted(): Boolean {
        return cacheDataSource.isLocationPermissionGranted()
    }

    override fun isNetworkConnected(): Boolean {
        return cacheDataSource.isNetworkConnected()
    }

    override fun isOnboardingFinished(): Boolean {
        // Onboarding counts as finished whenever the cache no longer reports a first install.
        return !cacheDataSource.isFirstInstall()
    }

    override fun isSignedIn(): Boolean {
        // Both a remote sign-in and a local profile are required; because && short-circuits, the
        // profile check is skipped when the user is not signed in.
        return apiDataSource.isUserSignedIn() && cacheDataSource.doesProfileExist()
    }

    @Throws(MalformedURLException::class)
    override fun isUpdateAvailable(apiKey: String): Single<Version> {
        return apiDataSource.getLatestVersionCode(apiKey)
    }

    override fun refreshSession(): Completable {
        // Unlike isInServiceableZone, there is no error fallback here, so a token failure fails
        // the Completable and nothing is saved; ignoreElement discards the token value.
        return apiDataSource.getAuthToken()
            .doOnSuccess { accessToken: String ->
                cacheDataSource.saveAuthToken(
                    accessToken
                )
            }
            .ignoreElement()
    }

    override fun signOut(): Completable {
        return apiDataSource.signOut()
            .doOnSubscribe {
                analyticsDataSource.setUserId(null)
                cacheDataSource.flushUserData()
            }
    }
}
