/*
 * Turns link requests into navigation on the bound view; with no view bound, each request is
 * dropped.
 */
package com.brivivo.angkas.common.acceptance

import com.brivivo.angkas.common.contracts.AcceptanceContract

class AcceptancePresenter : AcceptanceContract.Presenter() {

    override fun requestPrivacyPolicy() {
        view?.navigateToPrivacyPolicy()
    }

    override fun requestTermsOfService() {
        view?.navigateToTermsOfService()
    }
}
