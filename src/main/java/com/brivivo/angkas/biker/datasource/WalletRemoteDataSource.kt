/*
 * Declares the network-side wallet calls, each returned as a one-shot RxJava Single or
 * Completable. Most calls are keyed by a nullable wallet id or serial id, the kind of value
 * WalletLocalDataSource returns.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface WalletRemoteDataSource {

    fun getCashOutPendingBalance(walletId: Int?): Single<Double>

    fun getCashOutPendingDeduction(): Single<Double>

    fun getInstallmentDeduction(serialId: Int?): Single<Double>

    /**
     * The offset defaults to 0, so callers that omit it get the first page of pending
     * transactions.
     */
    fun getCashOutPendingTransactions(walletId: Int?, offset: Int = 0): Single<ArrayList<CashOutPendingTransaction>>

    fun getWalletBalance(serialId: Int?): Single<Double>

    fun getCashOutNextAvailableDate(walletId: Int?): Single<String>

    fun submitPin(pin: String): Single<Boolean>

    fun sendCashOutRequest(serialId: Int, amount: Double): Completable
}
