/*
 * Drives the wallet screen by reacting to cash-out transaction state from the data source and by
 * turning request calls into view navigation. Binding subscribes to the state stream, and each
 * emitted state hides the loading dialog unless it is PENDING. It then routes to confirmation,
 * failed details or successful details, or shows the loading dialog for PENDING. Unbinding clears
 * the stored cash-out transaction after the base unbind. Request methods do nothing while no view
 * is bound.
 */
package com.brivivo.angkas.biker.wallet

import com.brivivo.angkas.biker.contracts.WalletContract
import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.models.CashOutTransaction

class WalletPresenter(private val dataSource: WalletDataSource) : WalletContract.Presenter() {

    override fun bindView(view: WalletContract.View) {
        super.bindView(view)

        // The subscription is kept in the inherited disposable container, and stream errors go to
        // handleError.
        disposable.add(
                dataSource.getCashOutTransactionState()
                        .subscribe(
                                { state ->
                                    if (state != CashOutTransaction.State.PENDING) this.view?.setLoadingDialogVisibility(false)

                                    // States other than these four hit the empty else and only
                                    // hide the dialog; for example PENDING then SUCCESSFUL shows
                                    // loading, then hides it and opens successful details.
                                    when (state) {
                                        CashOutTransaction.State.DRAFT -> this.view?.navigateToCashOutConfirmation()
                                        CashOutTransaction.State.PENDING -> this.view?.setLoadingDialogVisibility(true)
                                        CashOutTransaction.State.FAILED -> this.view?.navigateToCashOutFailedDetails()
                                        CashOutTransaction.State.SUCCESSFUL -> this.view?.navigateToCashOutSuccessfulDetails()
                                        else -> {
                                        }
                                    }
                                },
                                { handleError(it) }
                        )
        )
    }

    override fun unbindView() {
        super.unbindView()

        // Runs after super.unbindView(), so the view is already detached when the stored
        // transaction is cleared.
        dataSource.clearCashOutTransaction()
    }

    /**
     * The Elvis to Unit makes each request a no-op when view is null and gives these
     * expression-bodied overrides a Unit result instead of Unit?.
     */
    override fun requestCashOut() = view?.navigateToCashOut() ?: Unit

    override fun requestCashOutBreakdown() = view?.navigateToCashOutBreakdown() ?: Unit

    override fun requestCashOutConfirmation() = view?.navigateToCashOutConfirmation() ?: Unit

    override fun requestNavigateBack() = view?.navigateBack() ?: Unit

    override fun requestTopUp() = view?.navigateToTopUp() ?: Unit

    override fun requestTransactionsHistory() = view?.navigateToTransactionsHistory() ?: Unit

    override fun requestWalletDetails() = view?.navigateToWalletDetails() ?: Unit

}
