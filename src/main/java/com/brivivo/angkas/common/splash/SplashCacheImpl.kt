/*
 * Drives the splash-screen startup checks by combining injected sources for location, runtime
 * permissions, network state, user profile and settings behind SplashCacheDataSource. Location
 * calls return Rx types passed through defaultThreads, while the permission, network and settings
 * queries answer synchronously. Auth status, business rules and settings members not written here
 * are forwarded to the constructor instances through Kotlin interface delegation. Changing the
 * stored service zone code also zeroes the stored business-rule timestamps.
 */
package com.brivivo.angkas.common.splash

import android.Manifest.permission
import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.datasource.BusinessRulesDataSource
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.datasource.NetworkStateDataSource
import com.brivivo.angkas.common.datasource.SettingsDataSource
import com.brivivo.angkas.common.datasource.SplashCacheDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.isAndroidElevenOrAbove
import com.brivivo.angkas.common.extensions.isAndroidTen
import com.brivivo.angkas.common.models.BusinessRules
import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.Contact
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.utils.PermissionsDataSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import java.util.concurrent.TimeUnit

abstract class SplashCacheImpl(
    private val authStatusDataSource: AuthStatusDataSource,
    private val businessRulesDataSource: BusinessRulesDataSource,
    private val locationDataSource: LocationDataSource,
    private val networkStateDataSource: NetworkStateDataSource,
    private val permissionsDataSource: PermissionsDataSource,
    private val settingsDataSource: SettingsDataSource,
    private val userProfileDataSource: UserProfileDataSource,
) : SplashCacheDataSource,
    AuthStatusDataSource by authStatusDataSource,
    BusinessRulesDataSource by businessRulesDataSource,
    SettingsDataSource by settingsDataSource {

    override fun flushUserData() {
        userProfileDataSource.flushUserData()
    }

    /**
     * Builds a Single from the location stream and hands the inner subscription to the emitter, so
     * disposing the Single also cancels the location subscription. The first emission is skipped
     * and the next one decides the result. If nothing arrives within 30000 ms, the timeout error
     * reaches tryOnError.
     */
    @SuppressLint("MissingPermission")
    override fun getCurrentLocationCoordinates(): Single<LatLng> {
        return Single.create { emitter ->
            emitter.setDisposable(locationDataSource.location()
                .skip(1)
                .firstElement()
                .timeout(CURRENT_LOCATION_COORDINATE_TIMEOUT, TimeUnit.MILLISECONDS)
                .subscribe({
                    // A Success result resolves with its coordinates, and a Failed result fails
                    // with its carried exception.
                    if (it is LocationResult.Success) {
                        emitter.onSuccess(it.location.coordinates!!)
                    } else if (it is LocationResult.Failed) {
                        emitter.onError(it.exception)
                    }
                }, { emitter.tryOnError(it) }))
        }.defaultThreads()
    }

    override fun getLocation(): Observable<LocationResult> {
        return locationDataSource.location().defaultThreads()
    }

    /**
     * Builds the list from the fine and background grant checks, with the rules depending on the
     * Android version, so callers can pass it straight to a permission request.
     */
    override fun getMissingPermissions(): List<String> {
        val missingPermissions: MutableList<String> = mutableListOf()

        // On Android 11 and above at most one entry is returned, because background is only
        // checked once fine location is granted. For example, with neither granted the result is
        // just [ACCESS_FINE_LOCATION].
        if (isAndroidElevenOrAbove()) {
            if (!permissionsDataSource.isAccessFineLocationPermissionGranted()) {
                missingPermissions.add(permission.ACCESS_FINE_LOCATION)
            } else if (!permissionsDataSource.isAccessBackgroundLocationPermissionGranted()) {
                missingPermissions.add(permission.ACCESS_BACKGROUND_LOCATION)
            }
        } else if (isAndroidTen()) {
            if (!permissionsDataSource.isAccessFineLocationPermissionGranted()) {
                missingPermissions.add(permission.ACCESS_FINE_LOCATION)
            }

            if (!permissionsDataSource.isAccessBackgroundLocationPermissionGranted()) {
                missingPermissions.add(permission.ACCESS_BACKGROUND_LOCATION)
            }
        } else {
            // Below Android 10 only fine location is checked.
            if (!permissionsDataSource.isAccessFineLocationPermissionGranted()) {
                missingPermissions.add(permission.ACCESS_FINE_LOCATION)
            }
        }

        return missingPermissions
    }

    override fun isFirstInstall(): Boolean {
        return settingsDataSource.isFirstInstall()
    }

    override fun isLocationEnabled(requestWhenDisabled: Boolean): Single<Boolean> {
        return locationDataSource.isLocationEnabled(requestWhenDisabled).defaultThreads()
    }

    /**
     * Both the fine and the background grant are required, whatever the Android version.
     */
    override fun isLocationPermissionGranted(): Boolean {
        return permissionsDataSource.isAccessFineLocationPermissionGranted()
                && permissionsDataSource.isAccessBackgroundLocationPermissionGranted()
    }

    override fun isNetworkConnected(): Boolean {
        return networkStateDataSource.isConnected()
    }

    override fun saveServiceZoneCode(code: String) {
        // The comparison must run before saveServiceZoneCode below, since it reads the previously
        // stored code. A changed code zeroes all four business-rule timestamps, while saving the
        // same code leaves them untouched.
        if (code != businessRulesDataSource.getServiceZoneCode()) {
            businessRulesDataSource.saveBusinessRulesTimestamps(arrayListOf(0L, 0L, 0L, 0L))
        }

        businessRulesDataSource.saveServiceZoneCode(code)
    }

    private companion object {
        const val CURRENT_LOCATION_COORDINATE_TIMEOUT: Long = 30000
    }
}
