/*
 * Adds local status storage. It covers biker status, zone code, a location availability stream,
 * the booking timer, a shadow-ban flag, lockout, auth token, the last status time in milliseconds,
 * and the current booking.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface StatusCacheDataSource : com.brivivo.angkas.common.datasource.StatusCacheDataSource {
    fun getBikerStatus(): BikerStatus
    fun getServiceZoneCode(): String?
    fun isLocationAvailable(): Observable<Boolean>
    fun getBookingTimerDuration(): Long
    /**
     * isShadowBanned is overloaded: with no argument it reads the flag, and with a Boolean it
     * writes it.
     */
    fun isShadowBanned(): Boolean
    fun isShadowBanned(shadowBanned: Boolean)

    fun saveLockoutStatus(isLocked: Boolean)
    fun saveAuthToken(token: String)
    fun saveBikerStatus(bikerStatus: BikerStatus)
    fun saveLastStatusTimestamp(timeMilli: Long)
    /**
     * Returns a Completable, so callers must subscribe to learn when the timer call ends or fails.
     */
    fun startBookingTimer(): Completable
    fun saveBookingDetails(booking: BookingDetails)
    fun deleteBookingDetails()
}
