/*
 * Pairs a pending cash-out fragment with a presenter whose only method asks for more pending
 * transactions. The view receives the pending balance and lists of transactions, and it toggles
 * the list's visibility.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

import java.util.ArrayList

class CashOutBreakdownContract {
    interface View: BaseViewFragment {
        fun receiveCashOutPendingBalance(pendingBalance: Double)
        fun receiveCashOutPendingTransactions(pendingTransactions: ArrayList<CashOutPendingTransaction>)
        fun setCashOutPendingTransactionsVisibility(isVisible: Boolean)
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestMoreCashOutPendingTransactions()
    }
}
