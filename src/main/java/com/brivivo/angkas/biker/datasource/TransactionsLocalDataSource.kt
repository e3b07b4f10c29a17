/*
 * Declares local transaction storage. It holds a count, the wallet with read and save, a stream of
 * the saved list with save and clear, user info, and a nullable wallet id.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Observable

interface TransactionsLocalDataSource {
    fun getTransactionsCount(): Int
    fun getBikerWallet(): Wallet
    fun saveBikerWallet(wallet: Wallet)

    fun getTransactions(): Observable<ArrayList<Transaction>>
    fun saveTransactions(transactions: ArrayList<Transaction>)
    fun clearTransactionsList()

    fun getUserInfo(): UserInfo?
    fun getBikerWalletId(): Int?
}
