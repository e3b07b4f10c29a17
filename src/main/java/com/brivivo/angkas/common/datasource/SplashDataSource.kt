/*
 * Splash operations with fewer arguments than SplashApiDataSource. savePushToken,
 * checkAccountStatus and isInServiceableZone take no ids, tokens or coordinates.
 * isInServiceableZone emits only a Boolean, not a LocationIndex.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.Version

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.net.MalformedURLException

interface SplashDataSource {

    fun isSignedIn(): Boolean

    fun signOut(): Completable

    @Throws(MalformedURLException::class)
    fun isUpdateAvailable(apiKey: String): Single<Version>

    fun getGooglePlayServicesStatus(): Int

    fun isLocationEnabled(requestWhenDisabled: Boolean): Single<Boolean>

    fun isLocationPermissionGranted(): Boolean

    fun getLocation(): Observable<LocationResult>

    fun isInServiceableZone(): Single<Boolean>

    fun getMissingPermissions(): List<String>

    fun savePushToken(): Completable

    fun isNetworkConnected(): Boolean

    fun isOnboardingFinished(): Boolean

    fun getCurrentVersionCode(): Int

    fun refreshSession(): Completable

    fun checkAccountStatus(): Single<BanStatus>

}
