/*
 * Validates a top-up PIN, submits it through the data source and turns the outcome into view
 * calls. When no view is bound, the result or error is kept in a field and replayed on the next
 * bindView. Each bindView also subscribes to wallet balance updates.
 */
package com.brivivo.angkas.biker.topup

import com.brivivo.angkas.biker.contracts.TopUpContract
import com.brivivo.angkas.biker.datasource.TopUpDataSource
import com.brivivo.angkas.biker.extensions.isValidTopUpPin
import com.brivivo.angkas.common.models.AngkasError

class TopUpPresenter constructor(private val dataSource: TopUpDataSource) :
        TopUpContract.Presenter() {

    /**
     * Pending error and result held while no view is bound; null means nothing is waiting.
     */
    private var error: Throwable? = null
    private var isSuccessful: Boolean? = null

    override fun bindView(view: TopUpContract.View) {
        super.bindView(view)

        // Each handler clears its field once a view receives it, so a stored outcome is shown only
        // once.
        isSuccessful?.let { handleResult(it) }
        error?.let { handleError(it) }

        // Balance errors go to the base class handler, not this class's override, so they are
        // never stored for replay.
        disposable.add(dataSource.getWalletBalance()
                .subscribe({ getView()?.receiveWalletBalance(it) }, { super.handleError(it) }))
    }

    override fun requestCreditHistory() {
        getView()?.navigateToCreditHistory()
    }

    override fun requestExit() {
        getView()?.navigateToExit()
    }

    override fun requestTopUpInfo() {
        getView()?.navigateToTopUpInfo()
    }

    override fun submitPin(pin: String) {
        if (pin.isValidTopUpPin()) {
            // The loading dialog is shown and the PIN error is hidden when the request starts.
            // doFinally hides the dialog after success, error or disposal.
            disposable.add(dataSource.submitPin(pin)
                    .doFinally { getView()?.setLoadingDialogVisibility(false) }
                    .doOnSubscribe {
                        getView()?.setLoadingDialogVisibility(true)
                        getView()?.setPinErrorVisibility(false)
                    }
                    .subscribe({ handleResult(it) }, this::handleError))
            return
        }

        // Reached only when isValidTopUpPin fails, and no request is made.
        getView()?.setPinErrorVisibility(true)
    }

    override fun handleError(throwable: Throwable?) {
        getView()?.run {
            setLoadingDialogVisibility(false)
            showError(AngkasError.handle(throwable))
            error = null
            return
        }

        // No view bound yet; shown again on the next bindView
        error = throwable
    }

    private fun handleResult(isSuccessful: Boolean) {
        getView()?.run {
            // Inside run the receiver is the view. A false result means the PIN was rejected and
            // is shown as the PIN error.
            setLoadingDialogVisibility(false)

            if (isSuccessful) {
                getView()?.showTopUpSuccessful()
                getView()?.clearPin()
            } else {
                getView()?.setPinErrorVisibility(true)
            }

            // The qualifier is needed because the parameter shadows the field and this refers to
            // the view.
            this@TopUpPresenter.isSuccessful = null
            return
        }

        // No view bound yet; shown again on the next bindView
        this.isSuccessful = isSuccessful
    }
}
