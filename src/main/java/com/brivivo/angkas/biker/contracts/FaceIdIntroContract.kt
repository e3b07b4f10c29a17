package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

class FaceIdIntroContract {
    interface View: BaseViewFragment {
        fun showSuccess()
    }

    abstract class Presenter: BasePresenter<View>() {
        /**
         * This is the only Presenter call; the View declares showSuccess alone for its outcome.
         */
        abstract fun requestConfirmation()
    }
}
