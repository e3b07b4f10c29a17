/*
 * Pairs an incentive details activity with a presenter whose only request, requestExit, sits
 * beside the view's only callback, navigateBack.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class IncentiveDetailsContract {
    interface View: BaseViewActivity {
        fun navigateBack()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestExit()
    }
}
