/*
 * Declares the transaction list calls: an observable list, a one-off balance, getMoreTransactions
 * and clearTransactionsList. Since getMoreTransactions returns only a Completable, the
 * getTransactions stream is the only transaction read here.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Transaction

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface TransactionsDataSource {
    fun getTransactions(): Observable<ArrayList<Transaction>>
    fun getWalletBalance(): Single<Double>
    fun getMoreTransactions(): Completable
    fun clearTransactionsList()
}
