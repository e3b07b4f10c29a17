/*
 * Fetches transaction pages and wallet details through the API, with both results passed through
 * defaultThreads. A null wallet id or serial id makes the call fail at once with a not-found
 * error, and the API is not called.
 */
package com.brivivo.angkas.biker.transactions

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.TransactionsRemoteDataSource
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.models.Error

import io.reactivex.rxjava3.core.Single

/**
 * Loads transactions and wallet details from the remote API asynchronously.
 */
class TransactionsRemoteImpl(
    private val apolloApi: ApolloApi
) : TransactionsRemoteDataSource {

    override fun getTransactions(
        offset: Int,
        walletId: Int?
    ): Single<ArrayList<Transaction>> {
        return (
                walletId?.let {
                    // Pages hold 10 items, so offset 20 asks for the third page.
                    apolloApi.getTransactions(
                        walletId = it,
                        limit = 10, // pageSize value is hardcoded
                        offset = offset
                    )
                } ?: run {
                    // Subscribers get Error.NotFound.Data as the failure rather than a
                    // null-related crash.
                    Single.error(Error.NotFound.Data)
                }
                ).defaultThreads()
    }

    override fun getWalletBalance(serialId: Int?): Single<Wallet> {
        return (
                serialId?.let {
                    apolloApi.getWallet(serialId)
                } ?: run {
                    Single.error(Error.NotFound.Data)
                }
                ).defaultThreads()
    }
}
