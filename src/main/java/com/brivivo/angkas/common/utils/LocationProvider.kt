/*
 * Wraps the platform LocationManager and the fused location client behind LocationDataSource, and
 * exposes GPS availability, location availability and location fixes as RxJava BehaviorSubjects
 * that replay their latest value to each new subscriber. Construction seeds all three subjects,
 * asks once for the last known fix and then registers both update listeners. The listeners'
 * callbacks push into the subjects. isLocationEnabled checks device settings through the optional
 * SettingsClient and registers the listeners again when every reported setting is usable.
 * currentLocation reads the last fix once and also pushes it into the shared location stream.
 */
package com.brivivo.angkas.common.utils

import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Location
import com.brivivo.angkas.common.models.LocationResult

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class LocationProvider constructor(
    private val locationManager: LocationManager,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient? = null
) : LocationDataSource {

    /**
     * These are assigned in init(), which runs from the init block before initListeners registers
     * any callback that writes to them, so the listener objects below find them set.
     */
    private lateinit var isGpsAvailableSubject: BehaviorSubject<Boolean>
    private lateinit var isLocationAvailableSubject: BehaviorSubject<Boolean>
    private lateinit var locationSubject: BehaviorSubject<LocationResult>

    /**
     * Used only as an availability signal: any fix from the GPS provider counts as GPS being
     * available, and enable or disable events for other providers are ignored.
     */
    private val gpsAvailabilityListener = object : LocationListener {
        override fun onLocationChanged(location: android.location.Location) {
            isGpsAvailableSubject.onNext(true)
        }

        override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?
        ) {
        }

        override fun onProviderEnabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) {
                isGpsAvailableSubject.onNext(true)
            }
        }

        override fun onProviderDisabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) {
                isGpsAvailableSubject.onNext(false)
            }
        }
    }

    private val fusedLocationListener = object : LocationCallback() {
        // Only the batch's lastLocation is forwarded; a batch without one emits nothing, so
        // subscribers keep the previous value.
        override fun onLocationResult(location: com.google.android.gms.location.LocationResult) {
            location.lastLocation?.let { lastLocation ->
                locationSubject.onNext(LocationResult.Success(Location(lastLocation)))
            }
        }

        override fun onLocationAvailability(availability: LocationAvailability) {
            isLocationAvailableSubject.onNext(availability.isLocationAvailable)
        }
    }

    /**
     * Because this is a BehaviorSubject, a subscriber first receives the current value, which is
     * seeded from the GPS provider state at construction.
     */
    override fun isGpsAvailable(): Observable<Boolean> = isGpsAvailableSubject

    override fun isLocationAvailable(): Observable<Boolean> {
        return isLocationAvailableSubject
    }

    /**
     * Without a SettingsClient, the let below yields null and the Single fails with
     * Error.NotFound.Location. Otherwise the result comes from the asynchronous settings check.
     */
    override fun isLocationEnabled(requestWhenDisabled: Boolean): Single<Boolean> {
        return Single.create { emitter ->
            val run = settingsClient?.let { client ->
                val locationSettingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(
                        locationRequest
                    )
                    .setAlwaysShow(true)
                    .build()
                client.checkLocationSettings(locationSettingsRequest)
                    .addOnCompleteListener { task ->
                        when {
                            // Enabled means all six flags are true. For example, usable GPS
                            // without a present network location gives false, and false leaves the
                            // subjects untouched.
                            task.isSuccessful -> task.result?.locationSettingsStates?.let { states ->
                                val isLocationEnabled =
                                    states.isGpsUsable && states.isGpsPresent && states.isLocationUsable && states.isLocationPresent && states.isNetworkLocationUsable && states.isNetworkLocationPresent
                                // Settings may have been switched on since construction, so GPS is
                                // marked available and both listeners are registered again.
                                if (isLocationEnabled) {
                                    isGpsAvailableSubject.onNext(isLocationEnabled)
                                    initListeners()
                                }
                                emitter.onSuccess(isLocationEnabled)
                            } ?: emitter.tryOnError(
                                Error.NotFound.Location
                            )
                            else -> {
                                task.exception?.let { e ->
                                    when (e) {
                                        is ResolvableApiException -> {
                                            // The ResolvableApiException reaches location()
                                            // subscribers as a Failed result, and the Single fails
                                            // with LocationNeedsResolution. When no request is
                                            // wanted, the caller just gets false.
                                            if (requestWhenDisabled) {
                                                locationSubject.onNext(
                                                    LocationResult.Failed(
                                                        e
                                                    )
                                                )
                                                emitter.tryOnError(
                                                    Error.Common.LocationNeedsResolution
                                                )
                                            } else {
                                                emitter.onSuccess(false)
                                            }
                                        }
                                        else -> emitter.tryOnError(
                                            Throwable(
                                                e.message
                                            )
                                        )
                                    }
                                } ?: emitter.tryOnError(
                                    Error.NotFound.Location
                                )
                            }
                        }
                    }
            }
            // run is null only when settingsClient is null; when a client exists it holds the task
            // returned by addOnCompleteListener.
            if (run == null) {
                emitter.tryOnError(Error.NotFound.Location)
            }
        }
    }

    /**
     * This drops placeholder fixes, such as the EMPTY seed, from the stream: a Success holding
     * Location.NULL or Location.EMPTY is filtered out, while Failed results always pass.
     */
    override fun location(): Observable<LocationResult> {
        return locationSubject.filter { location ->
            when (location) {
                is LocationResult.Success -> {
                    !(location.location == Location.NULL || location.location == Location.EMPTY)
                }
                else -> true
            }
        }
    }

    /**
     * Reads the last known fix once. A null fix fails with NotFound, and a SecurityException
     * thrown while asking is forwarded as the error.
     */
    override fun currentLocation(): Single<Location> {
        return Single.create { emitter ->
            try {
                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    when {
                        task.isSuccessful -> {
                            val location = task.result
                            when (location) {
                                null -> emitter.tryOnError(Error.NotFound.Location)
                                else -> {
                                    val mLocation = Location(location)
                                    // The fix is published on locationSubject before the Single
                                    // succeeds, so location() subscribers see it too.
                                    locationSubject.onNext(
                                        LocationResult.Success(
                                            mLocation
                                        )
                                    )
                                    // This avoids delivering to a subscriber that has already
                                    // disposed; tryOnError on the other paths likewise skips
                                    // disposed emitters.
                                    if (!emitter.isDisposed) {
                                        emitter.onSuccess(mLocation)
                                    }
                                }
                            }
                        }
                        else -> emitter.tryOnError(task.exception!!)
                    }
                }
            } catch (e: SecurityException) {
                emitter.tryOnError(e)
            }
        }
    }

    init {
        init()
    }

    /**
     * Both availability subjects start from whether the GPS provider is enabled. The location
     * subject starts with an EMPTY success, which location() hides.
     */
    private fun init() {
        val isGpsAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        isGpsAvailableSubject = BehaviorSubject.createDefault(isGpsAvailable)
        isLocationAvailableSubject = BehaviorSubject.createDefault(isGpsAvailable)
        locationSubject = BehaviorSubject.createDefault(LocationResult.Success(Location.EMPTY))
        // A failed or null lookup emits EMPTY instead of an error, so locationSubject never
        // terminates and later fixes can still flow.
        fusedLocationClient.lastLocation.addOnCompleteListener { task ->
            when {
                task.isSuccessful -> {
                    val location = task.result
                    when {
                        location != null -> locationSubject.onNext(
                            LocationResult.Success(
                                Location(location)
                            )
                        )
                        else -> locationSubject.onNext(LocationResult.Success(Location.EMPTY))
                    }
                }
                else -> locationSubject.onNext(LocationResult.Success(Location.EMPTY))
            }
        }
        // This must come after the subjects are created, because the registered callbacks write
        // into them.
        initListeners()
    }

    private fun initListeners() {
        try {
            // The zero minimum time and distance report every GPS fix. Losing the permission, or a
            // missing provider that raises IllegalArgumentException, marks GPS unavailable instead
            // of throwing.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0F,
                gpsAvailabilityListener
            )
        } catch (e: SecurityException) {
            isGpsAvailableSubject.onNext(false)
        } catch (e: IllegalArgumentException) {
            isGpsAvailableSubject.onNext(false)
        }
        try {
            // Fused updates are registered only when the calling thread has a Looper, and
            // callbacks then arrive on it. On a thread without one, nothing is registered and no
            // error is reported.
            Looper.myLooper()?.let { looper ->
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    fusedLocationListener,
                    looper
                )
            }
        } catch (e: SecurityException) {
            // Reported as a Failed result, so locationSubject stays open for the fixes that follow
            // once the permission is granted and the listeners are registered again.
            locationSubject.onNext(LocationResult.Failed(e))
        }
    }

    companion object {
        /**
         * 4,000 ms is used for both interval and fastestInterval, so fixes are requested about
         * every 4 s and accepted no faster.
         */
        private const val MIN_INTERVAL = 4_000L
        const val REQUEST_CODE_LOCATION_SETTINGS = 5388

        /**
         * This is a getter, so each access builds a new LocationRequest; the settings check and
         * the update registration use equal but separate instances.
         */
        val locationRequest: LocationRequest
            get() = LocationRequest.create()
                .apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = MIN_INTERVAL
                    fastestInterval = MIN_INTERVAL
                }
    }
}
