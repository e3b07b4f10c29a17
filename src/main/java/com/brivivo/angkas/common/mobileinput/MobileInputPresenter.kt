/*
 * Drives the mobile number screen: it validates the number, then either requests an OTP or gets a
 * custom token and signs in with it, adding each Single subscription to the inherited disposable.
 * Results are kept in isSuccessful and error as well as sent to the view. A result that arrives
 * while no view is bound is therefore replayed by bindView, because handleSuccess and handleError
 * reset that state only when a view is present.
 */
package com.brivivo.angkas.common.mobileinput

import com.brivivo.angkas.common.contracts.MobileInputContract
import com.brivivo.angkas.common.datasource.MobileInputDataSource
import com.brivivo.angkas.common.extensions.isValidMobileNumber
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.BuildType
import com.brivivo.angkas.common.models.Error

class MobileInputPresenter(private val dataSource: MobileInputDataSource) : MobileInputContract.Presenter() {

    private var isSuccessful = false
    private var error: Error? = null

    override fun bindView(view: MobileInputContract.View) {
        super.bindView(view)

        if (isSuccessful)
            handleSuccess()

        // A stored error whose message is null or blank is not replayed and stays set.
        if (error?.message.orEmpty().isNotBlank())
            handleError(error)
    }

    override fun submitMobileNumber(number: String) {
        view?.hideMobileNumberError()

        // An invalid number shows the inline error, flagged as blank input when the text is blank,
        // and no request is made.
        if (!number.isValidMobileNumber()) {
            view?.showMobileNumberError(number.isBlank())
            return
        }

        view?.setLoadingDialogVisibility(true)

        // Takes the custom-token sign-in path when BuildType.DEBUG.value equals "release",
        // otherwise the OTP path.
        if (BuildType.DEBUG.value == "release") {
            requestCustomToken(number)
        } else {
            requestOtp(number)
        }
    }

    private fun requestOtp(number: String) {
        disposable.add(
                dataSource.verifyMobileNumber(number)
                        .subscribe(
                                {
                                    isSuccessful = true
                                    handleSuccess()
                                },
                                {
                                    // Only a network timeout keeps its own error; every other
                                    // failure becomes MobileVerificationFailed.
                                    error = AngkasError.handle(it).let { error -> if (error == Error.NetworkRequestTimeout) error else Error.Unknown.MobileVerificationFailed }
                                    handleError(error)
                                }
                        )
        )
    }

    private fun requestCustomToken(number: String) {
        disposable.add(
                dataSource.requestCustomToken(number)
                        .subscribe(
                                {
                                    // The loading dialog stays up across both calls and is hidden
                                    // only when requestSignIn succeeds or fails.
                                    requestSignIn(it)
                                },
                                {
                                    error = AngkasError.handle(it)
                                    handleError(error)
                                }
                        )
        )
    }

    private fun requestSignIn(token: String) {
        disposable.add(
                dataSource.signInWithCustomToken(token)
                        .subscribe(
                                {
                                    isSuccessful = true
                                    // User info is read from the data source after sign-in
                                    // succeeds and handed to the view before success is shown.
                                    handleMoEngageUserInfo()
                                    handleSuccess()
                                },
                                {
                                    error = AngkasError.handle(it)
                                    handleError(error)
                                }
                        )
        )
    }

    private fun handleMoEngageUserInfo() {
        val userInfo = dataSource.getUserInfo()
        view?.setMoEngageUserInfo(userInfo)
    }

    private fun handleSuccess() {
        view?.apply {
            setLoadingDialogVisibility(false)
            showSuccess()
            isSuccessful = false
        }
    }

    private fun handleError(error: Error?) {
        view?.apply {
            setLoadingDialogVisibility(false)

            error?.let { showDialog(it) }

            this@MobileInputPresenter.error = null
        }
    }
}
