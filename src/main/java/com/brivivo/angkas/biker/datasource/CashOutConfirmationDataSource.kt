package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Reads the transaction details and sends the request. The send yields no value, only success or
 * error.
 */
interface CashOutConfirmationDataSource {
    /**
     * Get the cash-out transaction details which includes amount and initiation date
     *
     * @return the cash-out transaction details
     */
    fun getCashOutTransactionDetails(): Single<CashOutTransaction>

    /**
     * Send the cash-out request
     *
     * @return a [Completable] indicating success of the request
     */
    fun sendCashOutRequest(): Completable
}
