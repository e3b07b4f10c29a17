/*
 * Pairs a fare breakdown activity with a presenter that requests the breakdown and handles exit.
 * The view receives all breakdown data in a single call and can navigate to the dashboard.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.BookingFare
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType

class FareBreakdownContract {
    interface View: BaseViewActivity {
        fun navigateToDashboard()
        /**
         * orderFare is the only nullable argument, so implementations must handle a missing
         * order fare; customerName and paymentMethod are always required.
         */
        fun receiveFareBreakdown(bookingFare: BookingFare,
                                 customerName: String,
                                 serviceType: ServiceType,
                                 paymentMethod: PaymentMethod,
                                 orderFare: OrderFare?,
                                 isECash: Boolean)
    }

    abstract class Presenter: BasePresenter<View>() {
        /**
         * requestFareBreakdown takes no booking identifier, so the booking whose fare is shown
         * must come from state the implementation already holds.
         */
        abstract fun requestFareBreakdown()
        abstract fun requestExit()
    }
}
