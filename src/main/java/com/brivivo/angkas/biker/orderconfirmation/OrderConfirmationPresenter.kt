/*
 * Drives the order-confirmation screen: each request method either calls the view directly or
 * subscribes to a data-source stream and adds that subscription to the inherited disposable. Most
 * streams show the loading dialog from subscription until they finish. Failures go through
 * handleError, which maps them with AngkasError to a transaction-limit dialog, an
 * amount-restriction dialog or a generic error. Failures while saving the order amount first pass
 * through checkCurrentChargeState, which may show the card-payment-failed dialog instead. The view
 * is nullable, so view calls are skipped while no view is attached.
 */
package com.brivivo.angkas.biker.orderconfirmation

import com.brivivo.angkas.biker.contracts.OrderConfirmationContract
import com.brivivo.angkas.biker.datasource.OrderConfirmationDataSource
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.common.extensions.currentTimestamp
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.ServiceType

class OrderConfirmationPresenter(
    private val dataSource: OrderConfirmationDataSource
) : OrderConfirmationContract.Presenter() {

    override fun requestCancelReasons() {
        // doFinally hides the loading dialog after success, error or disposal, so it is closed on
        // every outcome.
        disposable.add(dataSource.getCancelReasons()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe({ view?.showCancelReasonsDialog(it) }, ::handleError)
        )
    }

    override fun requestNavigateBack() {
        view?.navigateBack()
    }

    override fun requestOrderCancellation() {
        view?.showCancellationConfirmationDialog()
    }

    override fun requestOrderFare() {
        // The not-found error is shown only when no fare is available; a present fare is handed to
        // the view.
        dataSource.getOrderFare()?.let { view?.receiveOrderFare(it) }
            ?: view?.showError(Error.NotFound.OrderFare)
    }

    override fun submitCancelBookingRequest(
        reason: CancelReason,
        note: String?
    ) {
        disposable.add(dataSource.submitCancelBookingRequest(reason, note)
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe({ view?.navigateBack() }, ::handleError)
        )
    }

    override fun submitCardPaymentStatusSeenConfirmation() {
        // No loading dialog is shown and success needs no view update; only failures reach the
        // view.
        disposable.add(dataSource.isBookingFailedCardPaymentStatusConfirmed(true)
            .subscribe({}, ::handleError))
    }

    override fun submitOrderConfirmation(orderAmount: Int) {
        // The limit check comes first, so an amount above the limit, such as 6000 against a 5000.0
        // limit, is rejected before anything is saved.
        if (orderAmount > dataSource.getTransactionLimitAmount()) {
            handleError(Error.Biker.TransactionLimitReached)
        } else if (orderAmount.toDouble() == dataSource.getOrderFare()?.orderAmount) {
            disposable.add(dataSource.saveOrderAmountConfirmed()
                .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe({ view?.navigateBack() }, ::checkCurrentChargeState)
            )
        } else {
            disposable.add(dataSource.saveOrderAmountForConfirmation(orderAmount.toDouble())
                .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe({ view?.navigateBack() }, ::checkCurrentChargeState)
            )
        }
    }

    // Without a recorded charge state the card payment is treated as failed; otherwise the error is reported.
    private fun checkCurrentChargeState(throwable: Throwable) {
        // With no current booking the error is reported directly. In the dialog, the order value
        // prefers amountToConfirm and falls back to orderAmount: null and 300.0 give 300.0.
        dataSource.getCurrentBookingDetails()
            ?.let {
                when (ChargeState.getById(it.chargeState)) {
                    null -> {
                        // With no orderFare, the error is reported instead.
                        it.orderFare?.let { orderFare ->
                            view?.showCardPaymentFailedDialog(
                                serviceType = ServiceType.PABILI,
                                isECashEnabled = dataSource.isECashEnabled(currentTimestamp),
                                baseFare = orderFare.deliveryFee,
                                orderValue = orderFare.amountToConfirm ?: orderFare.orderAmount
                            )
                        } ?: handleError(throwable)
                    }
                    else -> {
                        handleError(throwable)
                    }
                }
            }
            ?: handleError(throwable)
    }

    override fun handleError(throwable: Throwable) {
        // Only these two mapped errors get dedicated dialogs, and the limit dialog rereads the
        // limit from the data source at that moment.
        when (val error = AngkasError.handle(throwable)) {
            Error.Biker.TransactionLimitReached -> {
                view?.showTransactionLimitReached(dataSource.getTransactionLimitAmount())
            }
            Error.FirebaseDatabase.PermissionDenied -> {
                view?.showAmountConfirmationRestriction()
            }
            else -> {
                view?.showError(error)
            }
        }
    }
}
