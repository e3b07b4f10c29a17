/*
 * Pairs an error-report view with its presenter. The presenter receives one report through
 * submitReport, and the view exposes only a success outcome and an error outcome, neither of which
 * carries data.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class BaseErrorContract {
    interface View : BaseViewActivity {
        fun showSuccess()
        fun showError()
    }

    abstract class Presenter: BasePresenter<View>() {
        /**
         * All six arguments have no defaults, so every caller must supply each one.
         */
        abstract fun submitReport(reportDetails: String?,
                                  code: Int,
                                  label: String?,
                                  errorMessage: String?,
                                  cfName: String?,
                                  cfParameters: String?)
    }
}
