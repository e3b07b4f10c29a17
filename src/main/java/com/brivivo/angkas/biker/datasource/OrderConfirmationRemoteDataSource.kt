/*
 * Declares the network calls for order confirmation. They fetch booking details and cancel
 * reasons, stream charge-state updates, cancel a booking, and save confirmed amounts or cash
 * choices. Every call except getCancelReasons takes a booking id.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.common.models.Analytics

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kotlin.Pair

interface OrderConfirmationRemoteDataSource {
    fun getCancelReasons(): Single<List<CancelReason>>

    fun getBookingDetails(bookingId: String): Single<BookingDetails>

    /**
     * Returns an Observable, so it can emit many charge-state strings over one subscription rather
     * than a single value.
     */
    fun getBookingChargeStateUpdates(bookingId: String): Observable<String>

    /**
     * On success it emits a pair of analytics parameters and a Long. otherCancelReasonText
     * defaults to null.
     */
    fun cancelBookingRequest(
        bookingId: String,
        cancelReason: CancelReason,
        otherCancelReasonText: String? = null
    ): Single<Pair<ArrayList<Analytics.Parameter>, Long>>

    /**
     * Needs a paymentTokenId alongside the booking id and amount.
     */
    fun saveBookingConfirmedAmount(
        bookingId: String,
        amount: Double,
        paymentTokenId: String
    ): Completable
    fun saveAcceptCashConfirmation(bookingId: String): Completable
    fun forceCash(bookingId: String): Completable
    fun saveBookingOrderAmountForConfirmation(
        bookingId: String,
        orderConfirmationAmount: Double
    ): Completable
}
