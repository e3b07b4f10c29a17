/*
 * On bind, loads the stored cash-out transaction and sends the view the available balance, the
 * amount and their difference. For example, 500.0 and 150.0 give 350.0 remaining. The subscription
 * is kept in disposable, and errors go to handleError.
 */
package com.brivivo.angkas.biker.cashout.successful

import com.brivivo.angkas.biker.contracts.CashOutSuccessfulContract
import com.brivivo.angkas.biker.datasource.CashOutSuccessfulDataSource

class CashOutSuccessfulPresenter(private val dataSource: CashOutSuccessfulDataSource): CashOutSuccessfulContract.Presenter() {

    override fun bindView(view: CashOutSuccessfulContract.View) {
        super.bindView(view)
        disposable.add(dataSource.getCashOutTransactionDetails().subscribe({
            this.view?.receiveCashOutDetails(it.availableBalance!!, it.amount!!, it.availableBalance!! - it.amount!!)
        }, {
            handleError(it)
        }))
    }

    override fun unbindView() {
        super.unbindView()
        // This runs after super.unbindView, so the stored transaction is cleared on every unbind,
        // which the fragment triggers in each onPause.
        dataSource.clearCashOutTransaction()
    }

}
