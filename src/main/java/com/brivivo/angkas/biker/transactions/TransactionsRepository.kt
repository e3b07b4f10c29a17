package com.brivivo.angkas.biker.transactions

import com.brivivo.angkas.biker.datasource.TransactionsDataSource
import com.brivivo.angkas.biker.datasource.TransactionsLocalDataSource
import com.brivivo.angkas.biker.datasource.TransactionsRemoteDataSource
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.common.extensions.defaultThreads

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

/**
 * Implementation of the transactions data source that orchestrates [TransactionsLocalDataSource] and
 * [TransactionsRemoteDataSource]
 */
class TransactionsRepository(
    private val localDataSource: TransactionsLocalDataSource,
    private val remoteDataSource: TransactionsRemoteDataSource
) : TransactionsDataSource {

    override fun clearTransactionsList() {
        localDataSource.clearTransactionsList()
    }

    override fun getMoreTransactions(): Completable {
        // Offset is the number of items already stored, e.g. 20 after two full pages, so this
        // requests items 20 to 29. A successful result is held back 5 seconds before it is saved,
        // on the main thread, where the list screen reads the saved list.
        return remoteDataSource.getTransactions(
            offset = localDataSource.getTransactionsCount(),
            walletId = localDataSource.getBikerWalletId()
        ).delay(5000, TimeUnit.MILLISECONDS)
            .defaultThreads()
            .doOnSuccess {
                localDataSource.saveTransactions(it)
            }
            .doOnError {
                // On failure an empty page is saved, which re-emits the current list so observers
                // still get a value.
                localDataSource.saveTransactions(arrayListOf())
            }
            .ignoreElement()
    }

    override fun getTransactions(): Observable<ArrayList<Transaction>> {
        return localDataSource.getTransactions()
    }

    override fun getWalletBalance(): Single<Double> {
        return remoteDataSource.getWalletBalance(localDataSource.getUserInfo()?.serialId)
            .doOnSuccess {
                // The fetched wallet is stored locally before being mapped to its amount.
                localDataSource.saveBikerWallet(it)
            }
            .map {
                it.amount
            }.onErrorReturn {
                // On a failed fetch the stored wallet's amount is returned, so the balance still
                // arrives as a value rather than as an error.
                localDataSource.getBikerWallet().amount
            }
    }
}
