/*
 * Connects the cash-out breakdown view to its data source. On bind it subscribes to the pending
 * balance and the pending transactions and pushes each result to the view. It can also ask for
 * more transactions on demand. Every subscription goes into the inherited disposable container,
 * and errors from any stream go to handleError.
 */
package com.brivivo.angkas.biker.cashout.breakdown

import com.brivivo.angkas.biker.contracts.CashOutBreakdownContract
import com.brivivo.angkas.biker.datasource.CashOutBreakdownDataSource

class CashOutBreakdownPresenter(
    private val dataSource: CashOutBreakdownDataSource
) : CashOutBreakdownContract.Presenter() {

    override fun bindView(view: CashOutBreakdownContract.View) {
        super.bindView(view)

        val pendingBalanceDisposable = dataSource.getCashOutPendingBalance()
            .subscribe(
                { balance -> this.view?.receiveCashOutPendingBalance(balance) },
                { e -> handleError(e) }
            )
        this.disposable.add(pendingBalanceDisposable)

        val pendingTransactionsDisposable = dataSource.getCashOutPendingTransactions()
            .subscribe(
                { result ->
                    this.view?.receiveCashOutPendingTransactions(result)
                    // An empty list hides the pending transactions section, and any entries show
                    // it.
                    this.view?.setCashOutPendingTransactionsVisibility(result.isNotEmpty())
                },
                { e -> handleError(e) }
            )
        this.disposable.add(pendingTransactionsDisposable)
    }

    override fun dispose() {
        super.dispose()

        // Clearing runs after the base disposal, so the data source's pending transactions are
        // cleared each time this presenter is disposed.
        dataSource.clearCashOutPendingTransactions()
    }

    /**
     * The success value is discarded, so only a failure reaches this presenter, through
     * handleError.
     */
    override fun requestMoreCashOutPendingTransactions() {
        val disposable = dataSource.getMoreCashOutPendingTransactions()
            .subscribe(
                { },
                { e -> handleError(e) }
            )
        this.disposable.add(disposable)
    }

}
