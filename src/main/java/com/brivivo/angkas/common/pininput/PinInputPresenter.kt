/*
 * submitPin checks the length locally, then has the data source verify the PIN, and only a
 * verified PIN goes on to the token request and sign-in. Every subscription is added to the shared
 * disposable, and any failure closes the loading dialog and shows the handled error as a dialog.
 */
package com.brivivo.angkas.common.pininput

import com.brivivo.angkas.common.contracts.PinInputContract
import com.brivivo.angkas.common.datasource.PinInputDataSource
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.utils.Constants

/**
 * Checks the PIN sent to the stored mobile number, then signs in with a custom token.
 */
class PinInputPresenter(private val dataSource: PinInputDataSource) : PinInputContract.Presenter() {

    override fun requestMobileNumber() {
        // A missing number is shown as empty text rather than null.
        view?.receiveMobileNumber(dataSource.getMobileNumber() ?: "")
    }

    override fun requestPinResend() {
        // A successful resend needs no view update; only a failure shows a dialog.
        disposable.add(
            dataSource.verifyMobileNumber()
                .subscribe({ }, { view?.showDialog(AngkasError.handle(it)) })
        )
    }

    override fun requestPinResendTimer() {
        view?.receivePinResendCountdownTimer(Constants.COUNT_LIMIT_PIN_RESEND)
    }

    override fun submitPin(pin: String) {
        // Clears the earlier error first, so a corrected PIN no longer shows it.
        view?.hidePinError()

        // A PIN of the wrong length never reaches the server; showPinError gets true for an empty
        // field and false for a partial PIN.
        if (pin.length != Constants.COUNT_LIMIT_PIN) {
            view?.showPinError(pin.isEmpty())
            return
        }

        // This dialog stays open until sign-in finishes, or a rejection or error closes it.
        view?.setLoadingDialogVisibility(true)
        disposable.add(
            dataSource.verifyPin(pin)
                .subscribe({ isVerified ->
                    if (isVerified) {
                        // The dialog stays open through the sign-in step.
                        requestSignIn()
                    } else {
                        view?.setLoadingDialogVisibility(false)
                        // A rejected PIN shows the same non-empty error as a partial PIN.
                        view?.showPinError(false)
                    }
                }, { showError(it) })
        )
    }

    private fun requestSignIn() {
        disposable.add(
            dataSource.requestCustomToken()
                .flatMap { dataSource.signInWithCustomToken(it) }
                .subscribe({
                    view?.apply {
                        setLoadingDialogVisibility(false)
                        // User info is passed on only when the data source has it.
                        dataSource.getUserInfo()?.let { setMoEngageUserInfo(it) }
                        showSuccess()
                    }
                }, { showError(it) })
        )
    }

    private fun showError(throwable: Throwable) {
        view?.apply {
            setLoadingDialogVisibility(false)
            showDialog(AngkasError.handle(throwable))
        }
    }
}
