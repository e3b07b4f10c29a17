/*
 * Pairs an order amount confirmation activity with its presenter. The presenter fetches the order
 * fare, submits the entered amount, and runs cancellation through a list of reasons and a
 * confirmation dialog. Several callbacks match BookingContract, such as the card payment failure
 * dialog and the cancel request.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.ServiceType

class OrderConfirmationContract {
    interface View: BaseViewActivity {
        fun receiveOrderFare(orderFare: OrderFare)
        fun navigateBack()
        fun showTransactionLimitReached(transactionLimit: Double)
        fun showCancelReasonsDialog(reasons: List<CancelReason>)
        fun showAmountConfirmationRestriction()
        fun showCancellationConfirmationDialog()
        /**
         * orderValue is the only nullable argument, so the dialog must handle a missing order
         * value while baseFare is always present.
         */
        fun showCardPaymentFailedDialog(serviceType: ServiceType,
                                        isECashEnabled: Boolean,
                                        baseFare: Double,
                                        orderValue: Double?)
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestOrderFare()
        abstract fun requestCancelReasons()
        /**
         * orderAmount is an Int, whereas showTransactionLimitReached receives its limit as a
         * Double.
         */
        abstract fun submitOrderConfirmation(orderAmount: Int)
        /**
         * note defaults to null, so a call that gives only a reason sends no note.
         */
        abstract fun submitCancelBookingRequest(reason: CancelReason,
                                                note: String? = null)
        abstract fun requestOrderCancellation()
        abstract fun requestNavigateBack()
        /**
         * Unlike the version in BookingContract, this method takes no isCancel flag.
         */
        abstract fun submitCardPaymentStatusSeenConfirmation()
    }
}
