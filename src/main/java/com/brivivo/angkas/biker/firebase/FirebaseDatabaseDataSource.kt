/*
 * Declares the biker-side database operations as RxJava types and extends the common data source
 * that has the same simple name. Completable methods report only success or failure, and Single
 * methods yield one value. enableBookingRequestUpdates is the only method that returns an
 * Observable, so it can emit many String values for a user over time.
 */
package com.brivivo.angkas.biker.firebase

import com.brivivo.angkas.biker.response.BookingDetailsResponse
import com.brivivo.angkas.common.models.ChargeState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The supertype has the same simple name as this interface, so it must be referenced by its full
 * package path.
 */
interface FirebaseDatabaseDataSource : com.brivivo.angkas.common.firebase.FirebaseDatabaseDataSource {
    fun savePushToken(userId: String, token: String): Completable
    fun ignoreBookingRequest(bookingId: String, userId: String): Completable
    fun enableBookingRequestUpdates(userId: String): Observable<String>
    fun enableBookingCompletionUpdates(bookingId: String): Completable
    fun getUnlockTimestamp(userId: String): Single<Long>
    fun getPersonId(userId: String): Single<String>
    fun getUserAddOns(userId: String): Single<List<String>>
    fun getChargeState(bookingId: String): Single<ChargeState>
    /**
     * Unlike getChargeState, this method returns no state, so callers learn only whether it
     * completed or failed.
     */
    fun getFinalChargeState(bookingId: String): Completable
    fun
            getBookingEntryDetails(bookingId: String): Single<BookingDetailsResponse>
    fun checkIsJobOngoing(userId: String): Single<Boolean>
    fun checkSession(userId: String): Single<String>
    fun saveBookingOrderAmountForConfirmation(bookingId: String, amount: Double): Completable
    fun saveBookingReceivedConfirmation(bookingId: String, userId: String): Completable
    fun confirmForceAccepted(bookingId: String): Single<String>
    fun getCashOutPendingDeduction(userId: String): Single<Double>
    fun saveChargeState(bookingId: String, state: ChargeState): Completable
    fun saveBookingOrderAmountConfirmed(bookingId: String, amount: Double): Completable
    fun isOrderConfirmed(bookingId: String): Single<Boolean>
    fun saveBookingOrderItemsConfirmed(bookingId: String): Completable
}
