/*
 * A presenter that loads cash-out data when a view binds, checks and submits cash-out requests,
 * and turns errors into view calls. bindView starts four subscriptions that share the inherited
 * disposable. Results go to the current view, which may be null after unbinding. When availability
 * comes back false, the next-available date is requested as well. Submission errors pass through
 * this class's handleError, while bindView's subscriptions call the parent version directly.
 */
package com.brivivo.angkas.biker.cashout

import com.brivivo.angkas.biker.contracts.CashOutContract
import com.brivivo.angkas.biker.datasource.CashOutDataSource
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.Error.Apollo as ApolloError
import com.brivivo.angkas.common.models.Error.Biker as BikerError

class CashOutPresenter(
    private val dataSource: CashOutDataSource
) : CashOutContract.Presenter() {

    override fun bindView(view: CashOutContract.View) {
        super.bindView(view)

        disposable.add(
            dataSource.getCashOutAvailableBalance()
                .subscribe(
                    { this.view?.receiveCashOutAvailableBalance(if (it < 0) 0.0 else it) },
                    { super.handleError(it) }
                )
        )

        disposable.add(
            dataSource.getCashOutPendingBalance()
                .subscribe(
                    { this.view?.receiveCashOutPendingBalance(it) },
                    { super.handleError(it) }
                )
        )

        // Only errors from the pending deduction are acted on; its values are discarded.
        disposable.add(
            dataSource.getCashOutPendingDeduction()
                .subscribe(
                    { /* no-op */ },
                    { super.handleError(it) }
                )
        )

        disposable.add(
            dataSource.isCashOutAvailable()
                .doOnNext {
                    if (!it) {
                        requestCashOutNextAvailableDate()
                    }
                }
                .subscribe(
                    { this.view?.setCashOutAvailability(it) },
                    { super.handleError(it) }
                )
        )
    }

    override fun requestCashOutNextAvailableDate() {
        disposable.add(
            dataSource.getCashOutNextAvailableDate()
                .subscribe(
                    { view?.receiveCashOutNextAvailableDate(it) },
                    { super.handleError(it) }
                )
        )
    }

    override fun submitCashOutRequest(amount: Double) {
        // Clearing first means a new submit never leaves the previous error message on screen.
        view?.hideCashOutAmountError()

        // The 0.0 that the fragment sends for unparseable text lands here. No upper bound is
        // checked; an insufficient balance only shows up as an error from saveCashOutRequest.
        if (amount <= 0) {
            view?.showCashOutAmountLowError()
        } else {
            disposable.add(
                dataSource.saveCashOutRequest(amount)
                    .subscribe(
                        { /* no-op */ },
                        { handleError(it) }
                    )
            )
        }
    }

    override fun handleError(throwable: Throwable?) {
        // An insufficient balance becomes the inline amount error, and an empty response is only
        // printed. Any other mapped error is passed through AngkasError.handle a second time
        // before showError.
        when (val error = AngkasError.handle(throwable)) {
            BikerError.CashOutInsufficientBalance -> {
                view?.showCashOutAmountInsufficientBalanceError()
            }
            ApolloError.EmptyResponse -> {
                throwable?.printStackTrace()
            }
            else -> {
                view?.showError(AngkasError.handle(error))
            }
        }
    }
}
