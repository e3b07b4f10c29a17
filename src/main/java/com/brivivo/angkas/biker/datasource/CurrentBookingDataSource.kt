package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails

/**
 * Data source for current booking related data
 */
interface CurrentBookingDataSource {

    /**
     * getLastTokenRefreshTime returns milliseconds, as saveLastTokenRefreshTime documents.
     * The actual-time getters (pickup, dropoff, cancelled, job complete) return Long? and may be
     * null until the event is saved. getArrivedAt and getReceivedTimestamp always return a
     * non-null Long. Every location getter returns null when no booking is stored. The
     * isDefaultAccepted overloads split into a no-argument read and a Boolean write. Timestamps
     * passed to the save methods are in milliseconds where documented. deleteCurrentBooking drops
     * the cached booking details.
     */
    fun getLastTokenRefreshTime(): Long

    /**
     * Get current booking details
     * @return booking details
     */
    fun getBookingDetails(): BookingDetails?

    /**
     * Get CustomerDetails
     *
     * @return CustomerDetails
     */
    fun getCustomerDetails(): CustomerDetails?

    /**
     * Save the locally cached booking details
     *
     * @param details BookingDetails
     */
    fun saveBookingDetails(details: BookingDetails)

    /**
     * Save the locally cached customer details
     *
     * @param details CustomerDetails
     */
    fun saveCustomerDetails(details: CustomerDetails)

    /**
     * Delete the cached booking details
     */
    fun deleteCurrentBooking()

    /**
     * Saves the last token refresh time
     *
     * @param lastRefreshToken time in milliseconds
     */
    fun saveLastTokenRefreshTime(lastRefreshToken: Long)

    /**
     * Get status
     *
     * @return [JobDetails.Status]
     */
    fun getStatus(): JobDetails.Status?

    /**
     * Save booking status
     *
     * @param status
     */
    fun saveBookingStatus(status: JobDetails.Status)

    /**
     * Get receivedTimestamp
     *
     * @return Long
     */
    fun getReceivedTimestamp(): Long

    /**
     * Get dropoffPointActualTime
     *
     * @return Long
     */
    fun getDropoffPointActualTime(): Long?

    /**
     * Save dropoffPointActualTime
     *
     * @param dropoffPointActualTime Long
     */
    fun saveDropoffPointActualTime(dropoffPointActualTime: Long)

    /**
     * Get JobDetails
     *
     * @return [JobDetails]
     */
    fun getJobDetails(): JobDetails?

    /**
     * Get isDefaultAccepted
     *
     * @return Boolean
     */
    fun isDefaultAccepted(): Boolean

    /**
     * Save is isDefaultAccepted
     *
     * @param isDefaultAccepted
     */
    fun isDefaultAccepted(isDefaultAccepted: Boolean)

    /**
     * Get acceptedPoint
     *
     * @return [BookingLocation]
     */
    fun getAcceptedPoint(): BookingLocation?

    /**
     * Save the locally cached acceptedPoint
     *
     * @param acceptedPoint BookingLocation
     */
    fun saveAcceptedPoint(acceptedPoint: BookingLocation)

    /**
     * Save the accepted details
     *
     * @param bikerId user id
     * @param acceptedAt milliseconds
     */
    fun saveAcceptedDetails(bikerId: String, acceptedAt: Long)

    /**
     * Save the locally cached biker arrived point
     *
     * @param bikerArrivedPoint BookingLocation
     */
    fun saveBikerArrivedPoint(bikerArrivedPoint: BookingLocation)

    /**
     * Save the locally cached pickup point
     *
     * @param pickupPoint BookingLocation
     */
    fun savePickupPoint(pickupPoint: BookingLocation)

    /**
     * Save the locally cached dropoff point
     *
     * @param dropoffPoint BookingLocation
     */
    fun saveDropoffPoint(dropoffPoint: BookingLocation)

    /**
     * Save timestamp when biker is at pick up
     *
     * @param milliseconds timestamp to save
     */
    fun saveArrivedAt(milliseconds: Long)

    /**
     * Save timestamp when customer is picked
     *
     * @param milliseconds timestamp to save
     */
    fun savePickedUpAt(milliseconds: Long)

    /**
     * Save cancellation notes
     *
     * @param notes cancellation notes
     */
    fun saveCancellationNotes(notes: String)

    /**
     * Save cancellation reason
     *
     * @param reason cancellation reason
     */
    fun saveCancellationReason(reason: String)

    /**
     * Save the locally cached cancelled actual time
     *
     * @param cancelledActualTime Long
     */
    fun saveCancelledActualTime(cancelledActualTime: Long)

    /**
     * Save the locally cached cancelled actual point
     *
     * @param cancelledActualPoint BookingLocation
     */
    fun saveCancelledActualPoint(cancelledActualPoint: BookingLocation)

    /**
     * Save the locally cached cancelledAfterWaitingAllowanceFlag
     *
     * @param cancelledAfterWaitingAllowanceFlag String
     */
    fun saveCancelledAfterWaitingAllowanceFlag(cancelledAfterWaitingAllowanceFlag: String)

    /**
     * Save the locally cached pickup point Actual Time
     *
     * @param pickupPointActualTime Long
     */
    fun savePickupPointActualTime(pickupPointActualTime: Long)

    /**
     * Save the locally cached job complete point
     *
     * @param jobCompletePoint BookingLocation
     */
    fun saveJobCompletePoint(jobCompletePoint: BookingLocation)

    /**
     * Save the locally cache job complete point actual time
     *
     * @param jobCompletePointActualTime time
     */
    fun saveJobCompletePointActualTime(jobCompletePointActualTime: Long)

    /**
     * Get timestamp when biker is at pick up
     *
     * @return for timestamp to save in local storage
     */
    fun getArrivedAt(): Long

    /**
     * Get cancellation notes
     *
     * @return notes for cancellation
     */
    fun getCancellationNotes(): String?

    /**
     * Get cancellation reason
     *
     * @return reason for cancellation
     */
    fun getCancellationReason(): String?

    /**
     * Get the locally cached biker arrived point
     *
     * @return the cached booking location
     */
    fun getBikerArrivedPoint(): BookingLocation?

    /**
     * Get the locally cached pickup point
     *
     * @return the cached booking location
     */
    fun getPickupPoint(): BookingLocation?

    /**
     * Get the locally cached pickup point actual time
     *
     * @return the cached timestamp
     */
    fun getPickupPointActualTime(): Long?

    /**
     * Get the locally cached dropoff point
     *
     * @return the cached booking location
     */
    fun getDropoffPoint(): BookingLocation?

    /**
     * Get the locally cached cancelled actual time
     *
     * @return the cached cancelled actual time
     */
    fun getCancelledActualTime(): Long?

    /**
     * Get the locally cached cancelled actual point
     *
     * @return the cached cancelled actual point
     */
    fun getCancelledActualPoint(): BookingLocation?

    /**
     * Get the locally cached cancelledAfterWaitingAllowanceFlag
     *
     * @return the cached cancelledAfterWaitingAllowanceFlag
     */
    fun getCancelledAfterWaitingAllowanceFlag(): String?

    /**
     * Get the locally cached JobCompletePointActualTime
     *
     * @return the cached JobCompletePointActualTime
     */
    fun getJobCompletePointActualTime(): Long?

    /**
     * Get the locally cached job complete point
     *
     * @return the cached booking location
     */
    fun getJobCompletePoint(): BookingLocation?

    /**
     * Save the charge state of the booking
     *
     * @param chargeState the charge state
     */
    fun saveChargeState(chargeState: String)
}
