package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * Extra pending transactions are loaded by a call that only signals completion. Clearing the cache
 * resets what the Observable streams carry.
 */
interface CashOutBreakdownDataSource {
    /**
     * Check if there is more pending transactions
     *
     * @return a [Completable] successful if there is more pending transactions
     */
    fun getMoreCashOutPendingTransactions(): Completable

    /**
     * Clear the pending transactions cache
     */
    fun clearCashOutPendingTransactions()

    /**
     * Get the cash-out pending balance
     *
     * @return the pending balance
     */
    fun getCashOutPendingBalance(): Observable<Double>

    /**
     * Get the pending transactions
     *
     * @return the list of transactions that are still pending
     */
    fun getCashOutPendingTransactions(): Observable<ArrayList<CashOutPendingTransaction>>
}
