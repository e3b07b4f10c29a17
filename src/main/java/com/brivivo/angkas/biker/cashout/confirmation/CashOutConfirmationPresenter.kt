/*
 * Loads the cash-out transaction when the view binds and shows its amounts, and sends the cash-out
 * request when the user confirms. Each subscription is added to the inherited disposable
 * container, and failures go to handleError.
 */
package com.brivivo.angkas.biker.cashout.confirmation

import com.brivivo.angkas.biker.contracts.CashOutConfirmationContract
import com.brivivo.angkas.biker.datasource.CashOutConfirmationDataSource

class CashOutConfirmationPresenter(
    private val dataSource: CashOutConfirmationDataSource
) : CashOutConfirmationContract.Presenter() {

    override fun bindView(view: CashOutConfirmationContract.View) {
        super.bindView(view)

        // Both availableBalance and amount are forced with !!, so both must be non-null. The
        // remaining balance is their difference, e.g. 500.0 available and 200.0 requested gives
        // 300.0.
        val disposable = dataSource.getCashOutTransactionDetails()
            .subscribe(
                { result ->
                    this.view?.receiveCashOutDetails(
                        availableBalance = result.availableBalance!!,
                        requestedCashOutAmount = result.amount!!,
                        remainingBalance = result.availableBalance!! - result.amount!!
                    )
                },
                { e -> handleError(e) }
            )
        this.disposable.add(disposable)
    }

    override fun submitCashOutConfirmation() {
        // The request's result is ignored, and only an error is acted on.
        val disposable = dataSource.sendCashOutRequest()
            .subscribe(
                { },
                { e -> handleError(e) }
            )
        this.disposable.add(disposable)
    }
}
