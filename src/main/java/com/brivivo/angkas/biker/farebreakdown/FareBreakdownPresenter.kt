/*
 * Loads the current booking's fare and turns it into the values shown on the fare breakdown view,
 * or into an error. The booking arrives from the data source as a Single, the subscription is held
 * in the presenter's disposable container, and results reach the view only while one is attached.
 * Exiting asks the data source to reopen status and then navigates to the dashboard.
 */
package com.brivivo.angkas.biker.farebreakdown

import com.brivivo.angkas.biker.contracts.FareBreakdownContract
import com.brivivo.angkas.biker.datasource.FareBreakdownDataSource
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType

class FareBreakdownPresenter(
    private val dataSource: FareBreakdownDataSource
) : FareBreakdownContract.Presenter() {

    /**
     * The data source is reset before navigating, so the dashboard opens after the status change
     * has been requested.
     */
    override fun requestExit() {
        dataSource.reopenStatus()
        view?.navigateToDashboard()
    }

    override fun requestFareBreakdown() {
        disposable.add(dataSource.getCurrentBookingFare().subscribe({ jobDetails ->
            val customerName = jobDetails.customerDetails.displayName
            val bookingDetails = jobDetails.bookingDetails
            val chargeState = ChargeState.getById(bookingDetails.chargeState)

            // Only a confirmed card charge is shown as card; everything else falls back to cash
            var paymentMethod = bookingDetails.paymentType
            if (paymentMethod != PaymentMethod.CARD || chargeState != ChargeState.CONFIRMED) {
                paymentMethod = PaymentMethod.CASH
            }

            // E-cash rules are judged at the moment the booking was accepted, and the current time
            // is used when no acceptance time is recorded.
            val eCashDeterminationTimestamp = bookingDetails.acceptedAt ?: getCurrentTimestamp()
            val isForPassenger = bookingDetails.serviceType == ServiceType.PASSENGER
            val isForCash = paymentMethod == PaymentMethod.CASH
            // The cash check uses the fallback result above, so a card booking whose charge is not
            // yet confirmed counts as cash and can still qualify. isECashEnabled is called only
            // when both the passenger and cash conditions hold.
            val isForECash = isForPassenger && isForCash &&
                dataSource.isECashEnabled(eCashDeterminationTimestamp)

            // With no booking fare the view receives nothing, and no error is shown either.
            bookingDetails.bookingFare?.let { bookingFare ->
                view?.receiveFareBreakdown(
                    bookingFare,
                    customerName,
                    bookingDetails.serviceType,
                    paymentMethod,
                    bookingDetails.orderFare,
                    isForECash
                )
            }
        }, { throwable ->
            view?.showError(AngkasError.handle(throwable))
        }))
    }
}
