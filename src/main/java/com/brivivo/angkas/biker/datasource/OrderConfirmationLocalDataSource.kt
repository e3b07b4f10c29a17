/*
 * Declares the on-device side of order confirmation. It reads the stored booking, its id, charge
 * state, fare and analytics, and saves or deletes booking details, charge state and biker status.
 * Only the default-charging flag returns a Completable; the other members are synchronous.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.ServiceType

import io.reactivex.rxjava3.core.Completable

interface OrderConfirmationLocalDataSource {
    /**
     * orderType defaults to null, so reasons can be asked for without naming a service type. The
     * result is a mutable ArrayList.
     */
    fun getCancelReasons(orderType: ServiceType? = null): ArrayList<CancelReason>
    fun getBookingId(): String?
    fun getChargeState(): ChargeState?
    fun getCurrentBookingDetails(): BookingDetails?

    fun isECashEnabled(timestamp: Long): Boolean
    fun getBookingOrderFare(): OrderFare?
    fun getTransactionLimitAmount(): Double
    fun deleteBookingDetails()
    fun getJobAnalytics(): JobDetails?
    fun saveBookingDetails(booking: BookingDetails)
    /**
     * The charge state is saved as a String, while getChargeState returns a nullable ChargeState.
     */
    fun saveCurrentBookingChargeState(chargeState: String)
    fun saveBikerStatus(bikerStatus: BikerStatus)
    fun isNetworkConnected(): Boolean
    fun isBookingDefaultChargingAccepted(isBookingDefaultChargingAccepted: Boolean): Completable
}
