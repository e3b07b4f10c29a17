/*
 * On each bind, fills the failed cash-out view. The support number is pushed synchronously, and
 * then the amount arrives from a Single. That subscription joins disposable so a later dispose
 * cancels it, and any error goes to handleError.
 */
package com.brivivo.angkas.biker.cashout.failed

import com.brivivo.angkas.biker.contracts.CashOutFailedContract
import com.brivivo.angkas.biker.datasource.CashOutFailedDataSource

class CashOutFailedPresenter(private val dataSource: CashOutFailedDataSource): CashOutFailedContract.Presenter() {
    override fun bindView(view: CashOutFailedContract.View) {
        super.bindView(view)

        this.view?.receiveSupportPhoneNumber(dataSource.getSupportPhoneNumber())

        disposable.add(dataSource.getCashOutTransactionAmount()
            .subscribe({
                this.view?.receiveCashOutAmount(it)
            }, {
                handleError(it)
            })
        )
    }
}
