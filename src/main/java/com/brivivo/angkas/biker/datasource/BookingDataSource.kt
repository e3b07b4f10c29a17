package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.MobileProvider
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/**
 * Several members return nullable results: payment type, service type, order fare, and the
 * cancellation and charge-state streams. Callers must handle null before using or subscribing to
 * them.
 */
interface BookingDataSource {

    /**
     * Checks the session status
     *
     * @return the status
     */
    fun checkSessionStatus(): Completable

    /**
     * Get current location updates
     * @return Observable of [LocationResult]
     */
    fun getCurrentLocationUpdates(): Observable<LocationResult>

    /**
     * Getter for [JobDetails]
     * @return [JobDetails] status
     */
    fun getCurrentJobStatus(): JobDetails.Status?

    /**
     * Getter for [PaymentMethod]
     * @return Payment type
     */
    fun getBookingPaymentType(): PaymentMethod?

    /**
     * Get the Single<[AccountStatus]>
     *
     * @return Account type
     */
    fun checkAccountStatus(): Single<AccountStatus>

    /**
     * Get the Observable<[BikerStats]> for the current biker user
     *
     * @return Observable Biker Stats
     */
    fun getBikerStats(): Observable<BikerStats>

    /**
     * Get the service zone code
     *
     * @return the service zone code
     */
    fun getServiceZoneCode(): String?

    /**
     * Getter for [BikerStatus]
     * @return [BikerStatus]
     */
    fun getBikerStatus(): BikerStatus

    /**
     * Get the current service type
     *
     * @return [ServiceType]
     */
    fun getBookingServiceType(): ServiceType?

    /**
     * Observe incoming booking requests
     */
    fun getBookingRequestUpdates(): Observable<BookingDetails>

    /**
     * Refresh the current session
     */
    fun refreshSession(): Completable

    /**
     * Signals only completion or error and carries no value.
     */
    fun submitOfflineStatusUpdate(): Completable

    /**
     * resolve location settings
     * @return Single of the result
     */
    fun resolveLocationSettings(): Single<Boolean>

    fun saveBookingOrderItemsConfirmed(): Completable

    /**
     * Updates for cancellation of booking
     */
    fun getBookingCancellationUpdates(): Completable

    /**
     * Updates for completion of booking
     */
    fun getBookingCompletionUpdates(): Completable

    /**
     * Submits a cancel booking request
     */
    fun submitCancelBookingRequest(
        reason: CancelReason,
        note: String? = null
    ): Completable

    fun getCashOutPendingDeduction(): Completable

    fun getAnnouncement(): Maybe<String>

    /**
     * Despite the is- prefix, this takes a flag and returns nothing, so it records the
     * confirmation rather than reading it.
     */
    fun isAnnouncementConfirmed(isConfirmed: Boolean)

    fun getBikerId(): String?

    fun signOut(): Completable

    /**
     * Gets the list of drawer items
     */
    fun getDrawerItems(): ArrayList<BookingDrawerItem>

    fun isPassengerReminderEnabled(): Boolean

    /**
     * The number depends on the given carrier, so pass the biker's actual MobileProvider.
     */
    fun getEmergencyPhoneNumber(networkCarrier: MobileProvider): String

    /**
     * Takes the numeric id of a ReminderType.
     */
    fun disableReminderRepetition(reminderTypeId: Int)

    fun trackAppEvent(integrationId: String): Completable

    fun submitAtPickUpConfirmation(): Completable

    /**
     * Unlike the other confirmations, this emits the recorded BookingLocation instead of only
     * completing.
     */
    fun submitPassengerPickUpConfirmation(): Single<BookingLocation>

    fun getPassengerDetails(): CustomerDetails?

    /**
     * forceRefresh defaults to false. The Maybe may complete empty, so callers need a path for
     * when there is no job.
     */
    fun getJobDetails(forceRefresh: Boolean = false): Maybe<JobDetails>

    fun getLockStatus(): Single<Boolean>

    fun forceRefreshBikerProfile(): Single<BikerProfile>

    /**
     * Both profile getters emit a Single. Use forceRefreshBikerProfile when the refresh must be
     * requested explicitly.
     */
    fun getBikerProfile(): Single<BikerProfile>

    fun validateSignature(): Completable

    fun getTotalBalance(): Observable<Double>

    /**
     * Check which unit the timestamp is in. Sibling sources take milliseconds or seconds for the
     * same check.
     */
    fun isECashEnabled(timestamp: Long): Boolean

    /**
     * Returned as an Int. The business rules setter stores it as seconds before trip start.
     */
    fun getBookingCancelFreeze(): Single<Int>

    fun isOverdrawSettingsEnabled(): Boolean

    fun getBookingDetails(): BookingDetails?

    fun checkIsJobOngoing(): Single<Boolean>

    fun submitPassengerDropOffConfirmation(): Completable

    fun getBookingOrderFare(): OrderFare?

    fun getCancelReasons(): Single<List<CancelReason>>

    /**
     * Getter if the bookingFailedCardPaymentStatus is confirmed by biker
     * @return true if the status is confirmed by biker
     */
    fun isBookingFailedCardPaymentStatusConfirmed(): Boolean

    /**
     * Save the status of the pop up for failed Payment
     * @param isConfirmed flag for the status
     */
    fun isBookingFailedCardPaymentStatusConfirmed(isConfirmed: Boolean): Completable

    fun getActiveIncentivesCount(): Single<Int>

    /**
     * The Observable itself may be null. Check it before subscribing.
     */
    fun getBookingChargeStateUpdates(): Observable<String>

    fun isLocationAvailable(): Observable<Boolean>

    fun isGpsStatusStable(): Observable<Boolean>

    fun getWaitLimit(): Single<Long>

    /**
     * Completes without emitting the balance. Balance values come from getTotalBalance.
     */
    fun getWalletBalance(): Completable
}
