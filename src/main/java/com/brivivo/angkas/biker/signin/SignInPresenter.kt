/*
 * Turns sign-in screen requests into view calls, reading the device ID from the data source. Each
 * call does nothing when no view is bound.
 */
package com.brivivo.angkas.biker.signin

import com.brivivo.angkas.biker.contracts.SignInContract

class SignInPresenter(private val dataSource: SignInDataSource) : SignInContract.Presenter() {

    override fun requestDeviceIdLink() {
        view?.navigateToDeviceIdLink()
    }

    override fun requestDeviceId() {
        // A null ID is still shown, because the string template renders it as the text "null".
        view?.showDialog("Device ID: ${dataSource.getDeviceId()}")
    }

    override fun requestMobileSignIn() {
        view?.navigateToRequirements()
    }
}
