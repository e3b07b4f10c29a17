/*
 * Adds synchronous biker status and booking timer reads to the common status source. It also adds
 * streams of job updates and location availability that callers subscribe to.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails

import io.reactivex.rxjava3.core.Observable

interface StatusDataSource : com.brivivo.angkas.common.datasource.StatusDataSource {
    fun getBikerStatus(): BikerStatus
    fun enableJobUpdates(): Observable<BookingDetails>
    fun enableLocationAvailabilityUpdates(): Observable<Boolean>
    fun getBookingTimerDuration(): Long
}
