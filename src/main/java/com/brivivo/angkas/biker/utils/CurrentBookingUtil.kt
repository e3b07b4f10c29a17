/*
 * Stores the biker's single active booking in SharedPreferences. Booking details and customer
 * details are kept as separate Gson JSON strings, alongside the status, the received time and a
 * few flags. Nearly every save method reads the stored booking, copies it with one field changed
 * and writes it back through saveBookingDetails. That method decides whether the booking is new
 * and stamps its received time only in that case. Getters decode the JSON again on each call, and
 * deleteCurrentBooking clears the booking but records its identifier, so the same booking arriving
 * again is not counted as newly received.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences

import com.google.gson.Gson
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.extensions.getCurrentTimestamp

/**
 * Every edit ends with apply(), which updates the in-memory preferences at once and writes to disk
 * in the background. Because of this, a read made right after a save sees the new value.
 */
class CurrentBookingUtil(private val sharedPrefs: SharedPreferences) : CurrentBookingDataSource {

    /**
     * The customer-details key holds the string passengerDetails. Changing any of these strings
     * would leave data already stored under the old key unread.
     */
    companion object {
        private const val KEY_CURRENT_BOOKING = "currentBooking"
        private const val KEY_BOOKING_ID_RECEIVED = "bookingIdReceived"
        private const val KEY_BOOKING_RECEIVED_TIMESTAMP = "bookingReceivedTimestamp"
        private const val KEY_CURRENT_BOOKING_STATUS = "currentBookingStatus"
        private const val KEY_CUSTOMER_DETAILS = "passengerDetails"
        private const val KEY_IS_DEFAULT_ACCEPTED = "isDefaultAccepted"
        private const val KEY_LAST_REFRESH_TOKEN = "lastRefreshToken"
        private const val KEY_PREVIOUS_BOOKING_ID = "previousBookingId"
        private const val KEY_ARRIVAL_TIMESTAMP = "arrivalTimestamp"
    }

    override fun deleteCurrentBooking() {
        // Both reads below run before apply() commits, so they still see the booking being
        // removed. With nothing stored, the saved identifier becomes null.0.
        sharedPrefs.edit().apply {
            // Remember the removed booking so it is not treated as new if received again
            putString(KEY_PREVIOUS_BOOKING_ID, getBookingIdentifier(
                bookingId = sharedPrefs.getString(KEY_BOOKING_ID_RECEIVED, null),
                requestedAt = getBookingDetails()?.requestedAt ?: 0
            ))
            // The received timestamp and the last token refresh time are left in place.
            remove(KEY_ARRIVAL_TIMESTAMP)
            remove(KEY_BOOKING_ID_RECEIVED)
            remove(KEY_CURRENT_BOOKING)
            remove(KEY_CURRENT_BOOKING_STATUS)
            remove(KEY_CUSTOMER_DETAILS)
            remove(KEY_IS_DEFAULT_ACCEPTED)
        }.apply()
    }

    /**
     * Returns 0 when no booking is stored, and saveArrivedAt treats that value as not yet arrived.
     */
    override fun getArrivedAt(): Long {
        return getBookingDetails()?.arrivedAt ?: 0
    }

    /**
     * Decodes a new object from the stored JSON on every call; Gson returns null when nothing is
     * stored under the key.
     */
    override fun getBookingDetails(): BookingDetails? {
        val json = Gson()
        return json.fromJson(sharedPrefs.getString(KEY_CURRENT_BOOKING, null), BookingDetails::class.java)
    }

    /**
     * Written only by saveBookingDetails when it sees a new booking. Returns 0 if no booking was
     * ever stamped.
     */
    override fun getReceivedTimestamp(): Long {
        return sharedPrefs.getLong(KEY_BOOKING_RECEIVED_TIMESTAMP, 0)
    }

    /**
     * saveBookingStatus stores the status as its toString() form, and Status.getStatus turns it
     * back.
     */
    override fun getStatus(): JobDetails.Status? {
        return JobDetails.Status.getStatus(sharedPrefs.getString(KEY_CURRENT_BOOKING_STATUS, null))
    }

    /**
     * The booking and the customer JSON are saved by separate calls. Until both exist, this
     * returns null.
     */
    override fun getJobDetails(): JobDetails? {
        val bookingDetails = getBookingDetails()
        val customerDetails = getCustomerDetails()
        return if (bookingDetails == null || customerDetails == null) {
            null
        } else {
            JobDetails(bookingDetails, customerDetails)
        }
    }

    override fun isDefaultAccepted(): Boolean {
        return sharedPrefs.getBoolean(KEY_IS_DEFAULT_ACCEPTED, false)
    }

    override fun getLastTokenRefreshTime(): Long {
        return sharedPrefs.getLong(KEY_LAST_REFRESH_TOKEN, 0L)
    }

    /**
     * Each of these getters decodes the whole booking JSON and picks one field, returning null
     * when no booking is stored.
     */
    override fun getAcceptedPoint(): BookingLocation? {
        return getBookingDetails()?.bikerAcceptedPoint
    }

    override fun getBikerArrivedPoint(): BookingLocation? {
        return getBookingDetails()?.bikerArrivedPoint
    }

    override fun getPickupPointActualTime(): Long? {
        return getBookingDetails()?.pickupPointActualTime
    }

    override fun getPickupPoint(): BookingLocation? {
        return getBookingDetails()?.pickupPointActualCoordinates
    }

    override fun getDropoffPointActualTime(): Long? {
        return getBookingDetails()?.dropoffPointActualTime
    }

    override fun getDropoffPoint(): BookingLocation? {
        return getBookingDetails()?.dropoffPointActualCoordinates
    }

    override fun getJobCompletePointActualTime(): Long? {
        return getBookingDetails()?.jobcompletePointActualTime
    }

    override fun getJobCompletePoint(): BookingLocation? {
        return getBookingDetails()?.jobcompleteActualCoordinates
    }

    override fun getCancelledAfterWaitingAllowanceFlag(): String? {
        return getBookingDetails()?.cancelledAfterWaitingAllowanceFlag
    }

    override fun getCancelledActualTime(): Long? {
        return getBookingDetails()?.cancelledActualTime
    }

    override fun getCancelledActualPoint(): BookingLocation? {
        return getBookingDetails()?.cancelledActualPoint
    }

    override fun getCancellationReason(): String? {
        return getBookingDetails()?.cancellationReason
    }

    override fun getCancellationNotes(): String? {
        return getBookingDetails()?.cancelllationNotes
    }

    /**
     * Shares its name with the getter above. The flag defaults to false and is removed by
     * deleteCurrentBooking.
     */
    override fun isDefaultAccepted(isAccepted: Boolean) {
        sharedPrefs.edit().apply {
            putBoolean(KEY_IS_DEFAULT_ACCEPTED, isAccepted)
        }.apply()
    }

    /**
     * Stored apart from the booking, so saveBookingDetails never touches it and only
     * deleteCurrentBooking removes it.
     */
    override fun getCustomerDetails(): CustomerDetails? {
        val json = Gson()
        return json.fromJson(sharedPrefs.getString(KEY_CUSTOMER_DETAILS, null), CustomerDetails::class.java)
    }

    /**
     * Like the other field savers, this does nothing when no booking is stored. The copy keeps
     * bookingId and requestedAt, so saveBookingDetails does not re-stamp the received time.
     */
    override fun saveAcceptedDetails(bikerId: String, acceptedAt: Long) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(acceptedBy = bikerId, acceptedAt = acceptedAt))
        }
    }

    override fun saveArrivedAt(timestamp: Long) {
        // Keeps the first arrival: once arrivedAt is 1 or more, later calls are ignored. For
        // example, saving 500 and then 900 leaves 500.
        if (getArrivedAt() < 1) {
            val bookingDetails = getBookingDetails()
            if (bookingDetails != null) {
                saveBookingDetails(bookingDetails.copy(arrivedAt = timestamp))
            }
        }
    }

    override fun saveBookingDetails(details: BookingDetails) {
        val savedBookingIdentifier = sharedPrefs.getString(KEY_PREVIOUS_BOOKING_ID, null)
        val newBookingIdentifier = getBookingIdentifier(details.bookingId, details.requestedAt)
        val currentBooking = getBookingDetails()
        // Example: with B1.100 stored as the current booking, saving an updated B1 with
        // requestedAt 100 is not new and keeps the old stamp. After deleteCurrentBooking the
        // previous id is B1.100, so a redelivered B1 is still not new, while B2.200 is new and
        // gets the current time.
        val isNewBooking = savedBookingIdentifier != newBookingIdentifier && (currentBooking == null ||
            getBookingIdentifier(currentBooking.bookingId, currentBooking.requestedAt) != newBookingIdentifier)
        sharedPrefs.edit().apply {
            val json = Gson()
            putString(KEY_CURRENT_BOOKING, json.toJson(details))
            // The booking id also goes under its own key, which deleteCurrentBooking reads to
            // build the identifier.
            putString(KEY_BOOKING_ID_RECEIVED, details.bookingId)
            // Only stamp the received time for a booking other than the last deleted or current one
            if (isNewBooking) {
                putLong(KEY_BOOKING_RECEIVED_TIMESTAMP, getCurrentTimestamp())
            }
        }.apply()
    }

    override fun saveBookingStatus(status: JobDetails.Status) {
        sharedPrefs.edit().apply {
            putString(KEY_CURRENT_BOOKING_STATUS, status.toString())
        }.apply()
    }

    override fun saveChargeState(state: String) {
        // Blank or empty states are ignored, so the previous chargeState stays.
        if (state.isNotBlank()) {
            val bookingDetails = getBookingDetails()
            if (bookingDetails != null) {
                saveBookingDetails(bookingDetails.copy(chargeState = state))
            }
        }
    }

    override fun saveCustomerDetails(details: CustomerDetails) {
        sharedPrefs.edit().apply {
            val json = Gson()
            putString(KEY_CUSTOMER_DETAILS, json.toJson(details))
        }.apply()
    }

    override fun savePickedUpAt(timestamp: Long) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(pickedUpAt = timestamp))
        }
    }

    /**
     * This key survives deleteCurrentBooking, since that method does not remove it.
     */
    override fun saveLastTokenRefreshTime(timestamp: Long) {
        sharedPrefs.edit().apply {
            putLong(KEY_LAST_REFRESH_TOKEN, timestamp)
        }.apply()
    }

    override fun saveAcceptedPoint(location: BookingLocation) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(bikerAcceptedPoint = location))
        }
    }

    override fun saveBikerArrivedPoint(location: BookingLocation) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(bikerArrivedPoint = location))
        }
    }

    override fun savePickupPointActualTime(timestamp: Long) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(pickupPointActualTime = timestamp))
        }
    }

    override fun savePickupPoint(location: BookingLocation) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(pickupPointActualCoordinates = location))
        }
    }

    override fun saveDropoffPointActualTime(timestamp: Long) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(dropoffPointActualTime = timestamp))
        }
    }

    override fun saveDropoffPoint(location: BookingLocation) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(dropoffPointActualCoordinates = location))
        }
    }

    override fun saveJobCompletePointActualTime(timestamp: Long) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(jobcompletePointActualTime = timestamp))
        }
    }

    override fun saveJobCompletePoint(location: BookingLocation) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(jobcompleteActualCoordinates = location))
        }
    }

    override fun saveCancelledAfterWaitingAllowanceFlag(flag: String) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(cancelledAfterWaitingAllowanceFlag = flag))
        }
    }

    override fun saveCancelledActualTime(timestamp: Long) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(cancelledActualTime = timestamp))
        }
    }

    override fun saveCancelledActualPoint(location: BookingLocation) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(cancelledActualPoint = location))
        }
    }

    override fun saveCancellationReason(reason: String) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(cancellationReason = reason))
        }
    }

    /**
     * Writes to the cancelllationNotes field, the same one that getCancellationNotes reads.
     */
    override fun saveCancellationNotes(notes: String) {
        val bookingDetails = getBookingDetails()
        if (bookingDetails != null) {
            saveBookingDetails(bookingDetails.copy(cancelllationNotes = notes))
        }
    }

    /**
     * Joins the id and the request time with a dot, so B7 and 1234 give B7.1234. A null id gives
     * null.1234, so the pair, not the id alone, tells bookings apart.
     */
    private fun getBookingIdentifier(bookingId: String?, requestedAt: Long): String {
        return "$bookingId.$requestedAt"
    }
}
