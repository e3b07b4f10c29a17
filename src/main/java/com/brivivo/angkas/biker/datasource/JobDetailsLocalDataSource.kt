package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Data source for Job Details Activity
 */
interface JobDetailsLocalDataSource {

    /**
     * Observable for frame tick event used for countdown timers
     *
     * @return Observable of long
     */
    fun getBookingTimerDuration(): Observable<Long>

    /**
     * Get countdown timer limit for how long to wait before sending
     * ignored booking request
     *
     * @return timer limit
     */
    fun getAcceptanceTimerLimit(): Long

    /**
     * Save auth token for backend requests
     *
     * @param authToken auth token
     */
    fun saveAuthToken(authToken: String)

    /**
     * Save the locally cached passenger details
     *
     * @param passengerDetails CustomerDetails
     */
    fun savePassengerDetails(passengerDetails: CustomerDetails)

    /**
     * Set the status of booking
     *
     * @param bookingStatus status to save
     */
    fun saveJobStatus(bookingStatus: JobDetails.Status)

    /**
     * Getter for the cached booking details
     *
     * @return Maybe of BookingDetails
     */
    fun getBookingDetails(): Maybe<BookingDetails>

    /**
     * Delete local booking details
     */
    fun deleteBookingDetails()

    /**
     * Get [UserInfo]
     *
     * @return [UserInfo] data class
     */
    fun getUserInfo(): UserInfo?

    /**
     * Set [BikerStatus] based on current JobDetails status
     */
    fun saveBikerStatus(bikerStatus: BikerStatus)

    /**
     * Set the lockout status of the current biker account
     */
    fun saveLockoutStatus(isLocked: Boolean)

    /**
     * Get the current [BikerProfile] info
     */
    fun getBikerProfile(): BikerProfile?

    /**
     * Get the current Biker Status
     */
    fun getBikerStatus(): BikerStatus

    /**
     * Get the Observable<[LocationResult]> from the current location updates
     *
     * @return Observable<[LocationResult]>
     */
    fun getCurrentLocationUpdates(): Observable<LocationResult>

    /**
     * Save to local storage accepted details
     *
     * @param bikerId user id
     * @param acceptedAt locally tracked timestamp
     */
    fun saveAcceptedDetails(bikerId: String, acceptedAt: Long)

    /**
     * Get the last token refresh time
     *
     * @return time in milliseconds
     */
    fun getLastTokenRefreshTime(): Long

    /**
     * Save the last token refresh time
     *
     * @param currentTime time in milliseconds
     */
    fun saveLastTokenRefreshTime(currentTime: Long)

    /**
     * Save accepted location to local storage
     *
     * @param acceptedPoint location to save
     */
    fun saveAcceptedPoint(acceptedPoint: BookingLocation)

    /**
     * Check if ecash is enabled
     *
     * @param milliseconds  millisecond
     *
     * @return true if ecash enabled
     */
    fun isECashEnabled(milliseconds: Long): Boolean
}
