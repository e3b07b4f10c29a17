/*
 * Feeds the wallet-details view with figures from the data source. On bind it sets the cash-out
 * button state once, then adds six subscriptions to the inherited disposable container. Four of
 * them push values to the view, and two ignore their values so that only errors reach handleError.
 * requestCashOutMinimumBalance fetches the minimum again to open the info dialog and refresh the
 * note text.
 */
package com.brivivo.angkas.biker.walletdetails

import com.brivivo.angkas.biker.datasource.WalletDetailsContract
import com.brivivo.angkas.biker.datasource.WalletDetailsDataSource

class WalletDetailsPresenter(private val dataSource: WalletDetailsDataSource) :
        WalletDetailsContract.Presenter() {

    override fun bindView(view: WalletDetailsContract.View) {
        super.bindView(view)

        // Read once per bind rather than observed, so the enabled state changes only when the view
        // is bound again.
        this.view?.isCashOutEnabled(dataSource.isCashOutEnabled())

        // Emitted values are discarded; only failures have an effect, through handleError.
        disposable.add(
                dataSource.getWalletBalance()
                        .subscribe(
                                { },
                                { handleError(it) }
                        )
        )

        disposable.add(
                dataSource.getCashOutMinimumBalance()
                        .subscribe(
                                { balance -> this.view?.receiveWalletMinimumBalance(balance.total) },
                                { handleError(it) }
                        )
        )

        disposable.add(
                dataSource.getCashOutAvailableBalance()
                        .subscribe(
                                {
                                    // Negative available balances are shown as zero: -15.5 becomes
                                    // 0.0, while 20.0 passes through unchanged.
                                    this.view
                                            ?.receiveCashOutAvailableBalance(
                                                    if (it < 0) 0.toDouble() else it
                                            )
                                },
                                { handleError(it) }
                        )
        )

        // Like the wallet balance stream, results are dropped and only errors are handled.
        disposable.add(
                dataSource.getCashOutPendingDeduction()
                        .subscribe({}, { handleError(it) })
        )

        disposable.add(
                dataSource.getCashOutPendingBalance()
                        .subscribe(
                                { this.view?.receiveCashOutPendingBalance(it) },
                                { handleError(it) }
                        )
        )

        disposable.add(
                dataSource.getTotalBalance()
                        .subscribe(
                                { this.view?.receiveWalletBalance(it) },
                                { handleError(it) }
                        )
        )
    }

    /**
     * Each tap adds a new subscription to the same container bind uses, fetching the minimum
     * afresh.
     */
    override fun requestCashOutMinimumBalance() {
        disposable.add(
                dataSource.getCashOutMinimumBalance()
                        .subscribe(
                                { balance ->
                                    view?.showWalletMinimumBalanceInfo(balance)
                                    // Also refreshes the note so its text matches the figure just
                                    // shown in the dialog.
                                    view?.receiveWalletMinimumBalance(balance.total)
                                },
                                { handleError(it) }
                        )
        )
    }

}
