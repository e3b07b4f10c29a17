/*
 * Pairs the cash-out entry fragment with its presenter. The view shows the available and pending
 * balances, availability and the next available date, while the presenter requests that date and
 * submits an amount.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class CashOutContract {
    interface View: BaseViewFragment {
        fun receiveCashOutAvailableBalance(requestableAmount: Double)
        fun receiveCashOutPendingBalance(pendingBalance: Double)
        fun setCashOutAvailability(isAvailable: Boolean)
        fun receiveCashOutNextAvailableDate(nextAvailableDate: String)
        /**
         * The low-amount error and the insufficient-balance error each have their own show method,
         * but a single hide method clears either one.
         */
        fun showCashOutAmountLowError()
        fun hideCashOutAmountError()
        fun showCashOutAmountInsufficientBalanceError()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestCashOutNextAvailableDate()
        abstract fun submitCashOutRequest(requestedCashOutAmount: Double)
    }
}
