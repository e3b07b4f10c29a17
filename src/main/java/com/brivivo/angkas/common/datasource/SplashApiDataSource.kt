/*
 * Remote calls for the splash checks: sign-in state, push token, latest version, account ban
 * status and service-zone lookup by coordinates. Calls with a result return a Single, and calls
 * without one return a Completable. isUserSignedIn answers synchronously.
 */
package com.brivivo.angkas.common.datasource

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.LocationIndex
import com.brivivo.angkas.common.models.Version

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.net.MalformedURLException

interface SplashApiDataSource {

    fun getAuthToken(): Single<String>

    fun signOut(): Completable

    fun isUserSignedIn(): Boolean

    fun getUserId(): Single<String>

    fun savePushToken(token: String): Completable

    fun getPushToken(): Single<String>

    @Throws(MalformedURLException::class)
    fun getLatestVersionCode(apiKey: String): Single<Version>

    fun checkAccountStatus(userId: String, userType: String): Single<BanStatus>

    fun checkIsInServiceableZone(coordinates: LatLng): Single<LocationIndex>

}
