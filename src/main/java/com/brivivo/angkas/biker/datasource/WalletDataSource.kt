/*
 * Declares the wallet and cash-out operations. They cover balance loading and streams, minimum
 * balance and eligibility checks, and pending transactions with paging and clearing. They also
 * cover a cash-out request that is saved, watched through a state stream, sent and cleared, plus a
 * PIN check and support number.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.CashOutTransaction

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface WalletDataSource {
    /**
     * Returns a Completable, so no balance comes from this call. Balances are read from the
     * Observable getters below.
     */
    fun getWalletBalance(): Completable

    fun getCashOutAvailableBalance(): Observable<Double>
    fun getCashOutPendingBalance(): Observable<Double>
    fun getTotalBalance(): Observable<Double>

    fun getCashOutMinimumBalance(): Single<CashOutMinimumBalance>
    /**
     * A synchronous check, unlike isCashOutAvailable, which emits values over time.
     */
    fun isCreditEnough(): Boolean
    fun isCashOutAvailable(): Observable<Boolean>
    fun getCashOutNextAvailableDate(): Single<String>

    fun getCashOutPendingDeduction(): Completable

    fun getCashOutPendingTransactions(): Observable<ArrayList<CashOutPendingTransaction>>
    fun getMoreCashOutPendingTransactions(): Completable
    fun clearCashOutPendingTransactions()

    fun getCashOutTransaction(): Observable<CashOutTransaction>
    /**
     * Takes the amount, while sendCashOutRequest takes no argument.
     */
    fun saveCashOutRequest(amount: Double): Completable
    fun getCashOutTransactionState(): Observable<CashOutTransaction.State>
    fun sendCashOutRequest(): Completable
    fun clearCashOutTransaction()
    fun submitPin(pin: String): Single<Boolean>
    /**
     * May be null, so callers must handle a missing number.
     */
    fun getSupportPhoneNumber(): String?
    fun isCashOutEnabled(): Boolean
}
