package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.common.models.LocationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Defines currently assigned booking data-source
 */
interface JobDetailsDataSource {

    /**
     * Submit confirmation that the booking was received
     */
    fun submitBookingReceivedConfirmation(): Observable<Long>

    /**
     * Get the current location updates
     *
     * @return [LocationResult]
     */
    fun getCurrentLocationUpdates(): Observable<LocationResult>

    /**
     * Getter for the currently assigned booking
     *
     * @return Maybe of [BookingDetails]
     */
    fun getJobDetails(): Maybe<BookingDetails>

    /**
     * Save the booking paired analytics
     */
    fun saveBookingPairedAnalytics()

    /**
     * Enable saving the acceptance time in the analytics node in db
     *
     * @param acceptedTime time when the app user accepted the booking
     */
    fun saveBookingAcceptedAnalytics(acceptedTime: Long)

    /**
     * Enable saving the ignored time in the analytics node in db
     *
     * @param isDefaultIgnored flag to confirm whether the biker ignored the booking from the countdown timer
     */
    fun saveBookingIgnoredAnalytics(isDefaultIgnored: Boolean)

    /**
     * Refresh the session
     *
     * @return Completable
     */
    fun refreshSession(): Completable

    /**
     * Submit request to ignore booking
     *
     * @return completable
     */
    fun submitBookingIgnoreRequest(isDefaultIgnored: Boolean): Completable

    /**
     * Submit request to accept booking
     *
     * @return completable
     */
    fun submitBookingAcceptance(invoker: String): Completable

    /**
     * Check if ecash is enabled
     *
     * @param timestamp time to check against
     *
     * @return true if enabled
     */
    fun isECashEnabled(timestamp: Long): Boolean
}
