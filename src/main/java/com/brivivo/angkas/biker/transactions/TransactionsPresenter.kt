/*
 * Connects the transactions screen to the data source by subscribing to the stored list, asking
 * for more pages and the wallet balance, and passing results and errors to the view. Pages fetched
 * by requestMoreTransactions reach the view through the requestTransactions subscription, not
 * through their own callback. Disposing also clears the stored list.
 */
package com.brivivo.angkas.biker.transactions

import com.brivivo.angkas.biker.contracts.TransactionsContract
import com.brivivo.angkas.biker.datasource.TransactionsDataSource
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.models.AngkasError

/**
 * Listens to user actions from the UI, retrieves the data from the [TransactionsDataSource]
 * and updates the UI as required.
 */
class TransactionsPresenter(
    private val dataSource: TransactionsDataSource
) : TransactionsContract.Presenter() {
    /**
     * Skips the empty-list check for the first emitted list only.
     */
    private var isInit = true

    override fun dispose() {
        super.dispose()
        // Clearing here means paging starts again from an empty list the next time.
        dataSource.clearTransactionsList()
    }

    override fun requestExit() {
        view?.navigateBack()
    }

    override fun requestMoreTransactions() {
        disposable.add(
            dataSource.getMoreTransactions()
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe({}, {
                    super.handleError(it)
                })
        )
    }

    override fun requestTransactions() {
        disposable.add(
            dataSource.getTransactions()
                .subscribe({
                    if (isInit) {
                        isInit = false
                    } else {
                        // For example, 0 items shows the empty state and 3 items hides it.
                        view?.isEmptyList(it.size < 1)
                    }

                    view?.receiveTransactions(it)
                }, {
                    handleError(it)
                })
        )
    }

    override fun requestWalletBalance() {
        disposable.add(
            dataSource.getWalletBalance()
                .subscribe({
                    view?.receiveWalletBalance(it)
                }, {
                    // The view gets the empty wallet amount before the error is reported.
                    view?.receiveWalletBalance(Wallet.EMPTY.amount)
                    handleError(it)
                })
        )
    }

    override fun handleError(throwable: Throwable) {
        view?.showError(AngkasError.handle(throwable))
    }
}
