/*
 * Declares a fragment view that receives a failed cash-out amount and a support phone number. Its
 * presenter adds nothing to BasePresenter.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class CashOutFailedContract {
    interface View: BaseViewFragment {
        fun receiveCashOutAmount(cashOutAmount: Double)
        fun receiveSupportPhoneNumber(supportPhoneNumber: String)
    }

    abstract class Presenter: BasePresenter<View>()
}
