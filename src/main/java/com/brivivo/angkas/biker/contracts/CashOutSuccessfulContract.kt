/*
 * Declares a fragment view that receives the same three balances as the confirmation screen's
 * view. Its presenter adds nothing to BasePresenter.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class CashOutSuccessfulContract {
    interface View: BaseViewFragment {
        fun receiveCashOutDetails(availableBalance: Double,
                                  requestedCashOutAmount: Double,
                                  remainingBalance: Double)
    }

    abstract class Presenter: BasePresenter<View>()
}
