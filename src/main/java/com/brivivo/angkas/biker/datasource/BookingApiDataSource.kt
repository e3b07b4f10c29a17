/*
 * Remote booking and account calls in Rx form: one-shot reads return Single and actions that yield
 * nothing return Completable. The booking request and charge state feeds are Observables that can
 * emit many times.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.EventBody
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.StatusUpdate
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import kotlin.Pair

interface BookingApiDataSource {

    fun signOut(): Completable

    fun getBikerProfile(): Single<BikerProfile>

    fun forceRefreshBikerProfile(): Single<BikerProfile>

    fun getUserInfo(): Single<UserInfo>

    fun checkAccountStatus(): Single<AccountStatus>

    fun getLockRemainingDuration(): Single<Long>

    fun getCancelReasons(): Single<List<CancelReason>>

    /**
     * serialId is nullable for both the stats and the wallet lookups.
     */
    fun getBikerStats(serialId: Int?): Single<BikerStats>

    fun getWallet(serialId: Int?): Single<Wallet>

    fun getCashOutPendingDeductions(): Single<Double>

    fun getAuthToken(): Single<String>

    fun saveOfflineStatus(update: StatusUpdate): Completable

    /**
     * checkSession takes the token explicitly and answers only by completing or failing.
     */
    fun checkSession(token: String): Completable

    /**
     * userId here is a String, while getActiveIncentivesCount takes an Int?.
     */
    fun checkIsJobOngoing(userId: String): Single<Boolean>

    fun getBookingRequestUpdates(): Observable<BookingDetails>

    /**
     * A Completable carries no value, so cancellation or completion can be signalled only by
     * finishing or failing.
     */
    fun getBookingCancellationUpdates(bookingId: String): Completable

    fun getBookingCompletionUpdates(bookingId: String): Completable

    fun getBookingChargeStateUpdates(bookingId: String): Observable<String>

    /**
     * Yields a Long on success, as savePassengerPickUpConfirmation does.
     */
    fun saveArrivedAtPickUpConfirmation(bookingId: String): Single<Long>

    fun saveBookingItemsConfirmation(bookingId: String): Completable

    fun savePassengerPickUpConfirmation(bookingId: String): Single<Long>

    /**
     * Returns analytics parameters with a Long, the same shape cancelBookingRequest returns.
     */
    fun savePassengerDropOffConfirmation(bookingId: String): Single<Pair<ArrayList<Analytics.Parameter>, Long>>

    fun saveAcceptCashConfirmation(bookingId: String): Completable

    fun forceCash(bookingId: String): Completable

    fun cashlessCharge(bookingId: String, paymentTokenId: String): Completable

    /**
     * note defaults to null, so callers may pass only bookingId and reason.
     */
    fun cancelBookingRequest(bookingId: String, reason: CancelReason, note: String? = null): Single<Pair<ArrayList<Analytics.Parameter>, Long>>

    fun trackAppEvent(eventBody: EventBody): Completable

    fun getActiveIncentivesCount(userId: Int?): Single<Int>
}
