/*
 * Top-up contract: the presenter handles PIN entry and navigation requests, and the view reports
 * balance, success and PIN errors.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class TopUpContract {

    interface View : BaseViewActivity {
        fun navigateToTopUpInfo()
        fun navigateToExit()
        fun navigateToCreditHistory()
        fun showTopUpSuccessful()
        fun setPinErrorVisibility(isVisible: Boolean)
        fun receiveWalletBalance(balance: Double)
        fun clearPin()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestCreditHistory()
        abstract fun requestTopUpInfo()
        /**
         * The PIN is a String, so leading zeros are kept; failures surface through
         * setPinErrorVisibility and clearPin.
         */
        abstract fun submitPin(pin: String)
        abstract fun requestExit()
    }
}
