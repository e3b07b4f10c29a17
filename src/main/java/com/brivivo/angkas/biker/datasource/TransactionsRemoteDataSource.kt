/*
 * Declares the wallet network calls, each taking a nullable wallet id.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.Wallet

import io.reactivex.rxjava3.core.Single

interface TransactionsRemoteDataSource {
    fun getWalletBalance(walletId: Int?): Single<Wallet>
    /**
     * offset defaults to 0 but comes before walletId, so callers that skip offset must pass
     * walletId by name.
     */
    fun getTransactions(offset: Int = 0, walletId: Int?): Single<ArrayList<Transaction>>
}
