package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.Location
import com.brivivo.angkas.common.models.LocationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface LocationDataSource {

    fun isGpsAvailable(): Observable<Boolean>

    fun isLocationAvailable(): Observable<Boolean>

    /**
     * The flag decides whether a disabled setting should also be requested on.
     */
    fun isLocationEnabled(requestWhenDisabled: Boolean): Single<Boolean>

    fun location(): Observable<LocationResult>

    fun currentLocation(): Single<Location>

}
