/*
 * Pairs a fragment that shows the available, requested and remaining balances with a presenter
 * whose only action confirms the cash-out. That action takes no arguments.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class CashOutConfirmationContract {
    interface View: BaseViewFragment {
        fun receiveCashOutDetails(availableBalance: Double,
                                  requestedCashOutAmount: Double,
                                  remainingBalance: Double)
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun submitCashOutConfirmation()
    }
}
