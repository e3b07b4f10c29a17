/*
 * Declares the on-device store for wallet and cash-out state. Balances, pending transactions and
 * the current cash-out transaction are read as RxJava Observables, while a few flags, counts and
 * identifiers are returned as plain values. Values come in through the save methods and are
 * removed through the clear methods. The wallet and serial ids returned here are the same kind of
 * argument that WalletRemoteDataSource takes.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.CashOutTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface WalletLocalDataSource {

    fun isCashOutAvailable(): Observable<Boolean>

    fun isCashOutEnabled(): Boolean

    fun getTotalBalance(): Observable<Double>

    fun getWalletBalance(): Observable<Double>

    fun getCashOutAvailableBalance(): Observable<Double>

    fun getCashOutPendingBalance(): Observable<Double>

    fun getCashOutPendingTransactionsCount(): Int

    fun getCashOutPendingTransactions(): Observable<ArrayList<CashOutPendingTransaction>>

    fun getCashOutMinimumBalance(): Observable<CashOutMinimumBalance>

    fun getWalletId(): Int?

    fun getSerialId(): Int?

    fun getSupportPhoneNumber(): String?

    fun getCashOutTransaction(): Observable<CashOutTransaction>

    fun clearCashOutTransaction()

    /**
     * The result is a Completable, so callers learn the outcome of the balance check only from its
     * completion or error signal, not from a returned value.
     */
    fun checkCashOutAmountWithinBalance(amount: Double): Completable

    fun saveWalletBalance(balance: Double)

    fun saveCashOutPendingBalance(balance: Double)

    fun saveCashOutPendingTransactions(transactions: ArrayList<CashOutPendingTransaction>)

    fun clearCashOutPendingTransactionsList()

    fun isCreditEnough(): Boolean

    fun saveInstallmentDeduction(amount: Double)

    fun saveCashOutPendingDeductionAmount(amount: Double)

    fun saveCashOutTransactionAmount(amount: Double)

    /**
     * The error defaults to null, so a state can be saved without an accompanying Throwable.
     */
    fun saveCashOutTransactionState(state: CashOutTransaction.State, error: Throwable? = null)
}
