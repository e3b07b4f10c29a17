package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutTransaction
import io.reactivex.rxjava3.core.Single

/**
 * Read the details before calling clearCashOutTransaction, since clearing removes them.
 */
interface CashOutSuccessfulDataSource {
    /**
     * get the cash-out transaction details which includes amount and initiation date
     *
     * @return the cash-out transaction details
     */
    fun getCashOutTransactionDetails(): Single<CashOutTransaction>

    /**
     * Remove cash-out transaction details
     */
    fun clearCashOutTransaction()
}
