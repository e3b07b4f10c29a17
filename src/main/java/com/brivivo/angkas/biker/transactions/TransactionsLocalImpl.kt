/*
 * Keeps the loaded transaction pages in memory and publishes them to subscribers. Biker status and
 * user profile calls pass through to the injected data sources by delegation. Each saved page is
 * appended to one list, and subscribers receive that same list object every time.
 */
package com.brivivo.angkas.biker.transactions

import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.TransactionsLocalDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class TransactionsLocalImpl(
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : TransactionsLocalDataSource, BikerStatusDataSource by bikerStatusDataSource, UserProfileDataSource by userProfileDataSource {
    private val transactions = arrayListOf<Transaction>()
    /**
     * Starts with the list itself, so a new subscriber gets a value at once. Every emission is
     * this same object, and BehaviorSubject does not copy it.
     */
    private val transactionsSubject = BehaviorSubject.createDefault(transactions)

    override fun getTransactions(): Observable<ArrayList<Transaction>> {
        return transactionsSubject.defaultThreads()
    }

    override fun getTransactionsCount(): Int =
        transactions.size

    override fun getBikerWalletId(): Int? =
        getBikerProfile()?.walletId

    override fun clearTransactionsList() {
        // Empties the list without emitting, so subscribers see the change only on the next save,
        // while the count drops to zero at once.
        transactions.clear()
    }

    override fun saveTransactions(transactions: ArrayList<Transaction>) {
        // Appends rather than replaces. Saving an empty list still emits, so subscribers also hear
        // about a page that added nothing.
        this.transactions.addAll(transactions)
        transactionsSubject.onNext(this.transactions)
    }
}
