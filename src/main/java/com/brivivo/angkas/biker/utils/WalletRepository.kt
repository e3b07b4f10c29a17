/*
 * Pairs a local wallet store with the remote source. Most refreshes read an id from the local
 * store, fetch remotely, save the result locally, and then either complete or hand back a local
 * stream, so screens read stored values. A cash-out moves through local states: saveCashOutRequest
 * writes the amount and DRAFT, then sendCashOutRequest sets PENDING, then SUCCESSFUL or FAILED,
 * and refreshes the balance. getCashOutTransactionState is the only stream left without
 * defaultThreads.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.datasource.WalletLocalDataSource
import com.brivivo.angkas.biker.datasource.WalletRemoteDataSource
import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.CashOutTransaction
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class WalletRepository(
    private val localDataSource: WalletLocalDataSource,
    private val remoteDataSource: WalletRemoteDataSource
) : WalletDataSource {

    override fun clearCashOutPendingTransactions() {
        localDataSource.clearCashOutPendingTransactionsList()
    }

    override fun clearCashOutTransaction() {
        localDataSource.clearCashOutTransaction()
    }

    override fun getCashOutAvailableBalance(): Observable<Double> {
        return localDataSource.getCashOutAvailableBalance().defaultThreads()
    }

    override fun getCashOutPendingBalance() =
        Single.just(Solo(localDataSource.getWalletId()))
            .nullCheck()
            .flatMap {
                remoteDataSource.getCashOutPendingBalance(it)
            }
            .doOnSuccess {
                localDataSource.saveCashOutPendingBalance(it)
            }.flatMapObservable {
                // After the remote balance is saved, subscribers get the local store's
                // pending-balance stream rather than the remote value itself.
                localDataSource.getCashOutPendingBalance().defer()
            }.defaultThreads()


    /**
     * The fetched deduction is only saved, so callers get a Completable and read the amount
     * locally.
     */
    override fun getCashOutPendingDeduction() =
        remoteDataSource.getCashOutPendingDeduction()
            .doOnSuccess {
                localDataSource.saveCashOutPendingDeductionAmount(it)
            }
            .ignoreElement().defaultThreads()


    override fun getCashOutMinimumBalance(): Single<CashOutMinimumBalance> =
        Single.just(Solo(localDataSource.getSerialId()))
            .nullCheck()
            .flatMap {
                remoteDataSource.getInstallmentDeduction(it)
            }.doOnSuccess {
                localDataSource.saveInstallmentDeduction(it)
            }.flatMap {
                // Only the first local minimum-balance value is taken, and only after the
                // installment deduction has been saved.
                localDataSource.getCashOutMinimumBalance().firstOrError().defer()
            }.defaultThreads()


    override fun getCashOutNextAvailableDate() =
        Single.just(Solo(localDataSource.getWalletId()))
            .nullCheck()
            .flatMap {
                remoteDataSource.getCashOutNextAvailableDate(it)
            }
            .defaultThreads()

    override fun getCashOutPendingTransactions(): Observable<ArrayList<CashOutPendingTransaction>> {
        return localDataSource.getCashOutPendingTransactions().defaultThreads()
    }

    override fun getCashOutTransaction(): Observable<CashOutTransaction> {
        // EMPTY transactions are dropped, so a cleared transaction emits nothing.
        return localDataSource.getCashOutTransaction()
            .filter { tx -> tx.state != CashOutTransaction.State.EMPTY }.defaultThreads()
    }

    override fun getCashOutTransactionState(): Observable<CashOutTransaction.State> {
        return localDataSource.getCashOutTransaction()
            .filter { tx -> tx.state != CashOutTransaction.State.EMPTY }
            .distinctUntilChanged()
            .map {tx -> tx.state}
    }

    override fun getMoreCashOutPendingTransactions() =
        Single.just(Solo(localDataSource.getWalletId()))
            .nullCheck()
            .flatMap {
                remoteDataSource.getCashOutPendingTransactions(it)
            }
            .defaultThreads()
            .doOnSuccess {
                // Saved on the main thread, where the breakdown screen reads the saved list.
                localDataSource.saveCashOutPendingTransactions(it)
            }.doOnError {
                // On failure an empty list is saved in place of a result, and the error still
                // reaches the subscriber, because doOnError does not consume it.
                localDataSource.saveCashOutPendingTransactions(arrayListOf())
            }.ignoreElement()


    override fun getSupportPhoneNumber(): String? {
        return localDataSource.getSupportPhoneNumber()
    }

    override fun getTotalBalance(): Observable<Double> {
        return localDataSource.getTotalBalance().defaultThreads()
    }

    override fun getWalletBalance() =
        Single.just(Solo(localDataSource.getSerialId()))
            .nullCheck()
            .flatMap {
                remoteDataSource.getWalletBalance(it)
            }
            .doOnSuccess {
                localDataSource.saveWalletBalance(it)
            }.ignoreElement().defaultThreads()

    override fun isCashOutAvailable(): Observable<Boolean> {
        return localDataSource.isCashOutAvailable().defaultThreads()
    }

    override fun isCashOutEnabled(): Boolean {
        return localDataSource.isCashOutEnabled()
    }

    override fun isCreditEnough(): Boolean {
        return localDataSource.isCreditEnough()
    }

    override fun saveCashOutRequest(amount: Double) =
        localDataSource.checkCashOutAmountWithinBalance(amount)
            .doOnComplete {
                localDataSource.saveCashOutTransactionAmount(amount)
                localDataSource.saveCashOutTransactionState(CashOutTransaction.State.DRAFT)
            }.defaultThreads()

    override fun sendCashOutRequest() =
        localDataSource.getCashOutTransaction()
            .firstOrError()
            .map { it.amount!! }
            .flatMapCompletable { amount ->
                val serialId = localDataSource.getSerialId()!!
                remoteDataSource.sendCashOutRequest(serialId, amount)
            }.doOnSubscribe {
                // doOnSubscribe fires before the stored amount is read and before the function
                // call, so the transaction shows PENDING for the whole request.
                localDataSource.saveCashOutTransactionState(CashOutTransaction.State.PENDING)
            }.doOnComplete {
                localDataSource.saveCashOutTransactionState(CashOutTransaction.State.SUCCESSFUL)
            }.doOnError {
                localDataSource.saveCashOutTransactionState(CashOutTransaction.State.FAILED, it)
            }.andThen(
                getWalletBalance()
            ).defaultThreads()

    override fun submitPin(pin: String): Single<Boolean> {
        return remoteDataSource.submitPin(pin)
    }

}
