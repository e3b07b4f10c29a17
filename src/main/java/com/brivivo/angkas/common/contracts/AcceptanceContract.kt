/*
 * The fragment view exposes navigation to the privacy policy and to the terms of service, and the
 * presenter, typed to that View through BasePresenter, declares one request for each.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

/**
 * Pairs the terms acceptance screen's view with its presenter.
 */
class AcceptanceContract {

    interface View : BaseViewFragment {

        fun navigateToPrivacyPolicy()

        fun navigateToTermsOfService()

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun requestPrivacyPolicy()

        abstract fun requestTermsOfService()

    }

}
