/*
 * Serves the order-confirmation screen's local reads and writes by routing each call to one of
 * four injected sources. Booking details, charge state, fare and job data go to the
 * current-booking source; the transaction limit and e-cash flag go to the business-rules source;
 * connectivity goes to the network source. Every biker-status member is forwarded by Kotlin class
 * delegation to the biker-status source. No state is kept here, so results reflect whatever the
 * current-booking source holds at call time.
 */
package com.brivivo.angkas.biker.orderconfirmation

import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.datasource.OrderConfirmationLocalDataSource
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.utils.CancelReasonsUtil
import com.brivivo.angkas.common.datasource.NetworkStateDataSource
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.ServiceType

import io.reactivex.rxjava3.core.Completable

class OrderConfirmationLocalImpl(
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val businessRulesDataSource: BusinessRulesDataSource,
    private val currentBookingDataSource: CurrentBookingDataSource,
    private val networkStateDataSource: NetworkStateDataSource
) :
    OrderConfirmationLocalDataSource,
    BikerStatusDataSource by bikerStatusDataSource {

    override fun deleteBookingDetails() {
        currentBookingDataSource.deleteCurrentBooking()
    }

    override fun getBookingId(): String? =
        currentBookingDataSource.getBookingDetails()?.bookingId

    /**
     * The service type is ignored, so every caller gets the same list from CancelReasonsUtil.
     */
    override fun getCancelReasons(serviceType: ServiceType?) = CancelReasonsUtil.getCancelReasons()

    /**
     * The write is deferred: nothing is stored until the Completable is subscribed, and it then
     * runs on the subscribing thread.
     */
    override fun isBookingDefaultChargingAccepted(isAccepted: Boolean): Completable =
        Completable.fromAction {
            currentBookingDataSource.isDefaultAccepted(isAccepted)
        }

    override fun getChargeState(): ChargeState? {
        return ChargeState.getById(currentBookingDataSource.getBookingDetails()?.chargeState)
    }

    override fun getCurrentBookingDetails(): BookingDetails? = currentBookingDataSource.getBookingDetails()

    override fun getTransactionLimitAmount(): Double =
        businessRulesDataSource.getTransactionLimitAmount()

    override fun isECashEnabled(timestamp: Long): Boolean =
        businessRulesDataSource.isECashEnabled(timestamp)

    override fun saveBookingDetails(details: BookingDetails) {
        currentBookingDataSource.saveBookingDetails(details)
    }

    override fun isNetworkConnected(): Boolean = networkStateDataSource.isConnected()

    override fun saveCurrentBookingChargeState(state: String) {
        currentBookingDataSource.saveChargeState(state)
    }

    /**
     * Yields null both when no booking is stored and when the stored booking has no fare.
     */
    override fun getBookingOrderFare() = currentBookingDataSource.getBookingDetails()?.orderFare

    override fun getJobAnalytics() = currentBookingDataSource.getJobDetails()
}
