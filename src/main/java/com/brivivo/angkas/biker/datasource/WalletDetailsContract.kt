/*
 * Pairs a wallet details view with its presenter. The view receives balances, the minimum balance
 * and whether cash-out is enabled. The presenter is built on BasePresenter of that view and must
 * implement requestCashOutMinimumBalance.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

interface WalletDetailsContract {
    interface View: BaseViewFragment {
        fun receiveWalletBalance(value: Double)
        fun receiveWalletMinimumBalance(value: Double)
        fun showWalletMinimumBalanceInfo(cashOutMinimumBalance: CashOutMinimumBalance)
        fun receiveCashOutAvailableBalance(value: Double)
        fun receiveCashOutPendingBalance(value: Double)
        fun isCashOutEnabled(value: Boolean)
    }

    /**
     * Abstract and bound to View, so each concrete presenter supplies
     * requestCashOutMinimumBalance.
     */
    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestCashOutMinimumBalance()
    }
}
