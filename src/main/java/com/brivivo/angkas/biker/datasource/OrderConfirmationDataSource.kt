/*
 * Declares the order confirmation calls callers use. Cancel reasons and cancellation come back as
 * Rx results. Booking details, fare, the e-cash check and the transaction limit are read
 * synchronously, and the details and fare may be null.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.OrderFare

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface OrderConfirmationDataSource {
    fun getCancelReasons(): Single<List<CancelReason>>

    fun getCurrentBookingDetails(): BookingDetails?
    fun getOrderFare(): OrderFare?
    fun isECashEnabled(timestamp: Long): Boolean
    fun getTransactionLimitAmount(): Double
    /**
     * otherCancelReasonText defaults to null, so callers that pick a listed reason can leave it
     * out.
     */
    fun submitCancelBookingRequest(cancelReason: CancelReason, otherCancelReasonText: String? = null): Completable
    fun saveOrderAmountConfirmed(): Completable
    fun saveOrderAmountForConfirmation(orderConfirmationAmount: Double): Completable
    /**
     * Despite the is prefix, this takes a Boolean and returns a Completable rather than a Boolean.
     */
    fun isBookingFailedCardPaymentStatusConfirmed(isConfirmed: Boolean): Completable
}
