/*
 * Wallet screen contract: presenter request methods are the inputs and view navigate methods the
 * outputs. Together they cover wallet details, a cash-out path through confirmation, breakdown and
 * cash out to success or failure details, transaction history and top-up.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class WalletContract {

    interface View : BaseViewActivity {
        fun navigateBack()
        fun navigateToCashOutConfirmation()
        fun navigateToCashOutBreakdown()
        fun navigateToCashOut()
        fun navigateToCashOutSuccessfulDetails()
        fun navigateToCashOutFailedDetails()
        fun navigateToTransactionsHistory()
        fun navigateToWalletDetails()
        fun navigateToTopUp()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestWalletDetails()
        abstract fun requestCashOutConfirmation()
        abstract fun requestCashOutBreakdown()
        /**
         * The view exposes both navigateToCashOutSuccessfulDetails and
         * navigateToCashOutFailedDetails, leaving the presenter to pick one after requestCashOut.
         */
        abstract fun requestCashOut()
        abstract fun requestTransactionsHistory()
        abstract fun requestNavigateBack()
        abstract fun requestTopUp()
    }
}
