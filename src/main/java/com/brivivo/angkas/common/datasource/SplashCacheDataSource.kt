/*
 * Device and cached state for the splash checks: Play services status, location settings,
 * permission and coordinates, network, install and version data, user type, business-rule
 * timestamps and the service-zone code. Most reads are synchronous. The location-enabled check and
 * the current coordinates return a Single, and continuous location returns an Observable.
 */
package com.brivivo.angkas.common.datasource

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.models.BusinessRules
import com.brivivo.angkas.common.models.LocationResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

interface SplashCacheDataSource {

    fun getGooglePlayServicesStatus(): Int

    fun isLocationEnabled(requestWhenDisabled: Boolean) : Single<Boolean>

    fun isLocationPermissionGranted(): Boolean

    fun getLocation(): Observable<LocationResult>

    fun getMissingPermissions(): List<String>

    fun doesProfileExist(): Boolean

    fun isFirstInstall(): Boolean

    fun getCurrentVersionCode(): Int

    fun getUserType(): String

    fun getBusinessRulesTimestamps(): ArrayList<Long>

    fun flushUserData()

    fun getCurrentLocationCoordinates(): Single<LatLng>

    fun isNetworkConnected(): Boolean

    fun saveAuthToken(token: String)

    fun getServiceZoneCode(): String

    fun saveServiceZoneCode(code: String)

    fun saveBusinessRules(rules: BusinessRules)

}
