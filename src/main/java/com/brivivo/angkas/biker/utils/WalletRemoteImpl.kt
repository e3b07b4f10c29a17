/*
 * Routes each remote wallet call to one of three backends: apolloApi queries for balances, dates,
 * deductions and pending transactions, the Firebase database for the pending cash-out deduction of
 * the signed-in user, and Firebase functions for cash-out and PIN writes. Reads taking a nullable
 * id return Error.NotFound.Data when it is null, without any query.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.api.ApolloQueryApi
import com.brivivo.angkas.biker.datasource.WalletRemoteDataSource
import com.brivivo.angkas.biker.extensions.toDateWithTimezone
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.extensions.toDateWithTimezone
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.Date

class WalletRemoteImpl(
    private val authHelper: FirebaseAuthHelper,
    private val databaseHelper: FirebaseDatabaseHelper,
    private val functionsHelper: FirebaseFunctionsHelper,
    private val apolloApi: ApolloApi
) : WalletRemoteDataSource {


    override fun getCashOutNextAvailableDate(walletId: Int?) =
        walletId?.let {
            // The current time is printed, parsed back through toDateWithTimezone and printed
            // again, and that text is sent as the datetime.
            val datetime = Date().toString().toDateWithTimezone().toString()
            apolloApi.getCashOutNextAvailableDate(walletId, datetime)
        } ?: Single.error(Error.NotFound.Data)

    override fun getCashOutPendingBalance(walletId: Int?) =
        walletId?.let {
            apolloApi.getCashOutPendingBalance(it)
        } ?: Single.error(Error.NotFound.Data)

    /**
     * The user id is read from the auth helper at call time, wrapped in Solo and passed through
     * nullCheck before the database read.
     */
    override fun getCashOutPendingDeduction() =
        Single.just(Solo(authHelper.getUserId()))
            .nullCheck()
            .flatMap {
                databaseHelper.getCashOutPendingDeduction(it)
            }

    override fun getCashOutPendingTransactions(walletId: Int?, offset: Int) =
        Single.just(Solo(walletId))
            .nullCheck()
            .flatMap {
                (apolloApi as ApolloQueryApi).getCashOutPendingTransactions(it, Date().toDateWithTimezone(), offset)
            }

    override fun getInstallmentDeduction(serialId: Int?) =
            serialId?.let {
                apolloApi.getInstallmentDeduction(serialId)
            } ?: Single.error(Error.NotFound.Data)

    override fun getWalletBalance(serialId: Int?): Single<Double> =
        serialId?.let {
            apolloApi.getWallet(it).map { it.amount }
        } ?: Single.error(Error.NotFound.Data)

    override fun sendCashOutRequest(serialId: Int, amount: Double): Completable {
        return functionsHelper.confirmManualCashOut(amount)
    }

    override fun submitPin(pin: String): Single<Boolean> {
        // Scheduling is applied here, unlike the other remote calls, which leave it to the caller.
        return functionsHelper.addCreditsToWallet(pin).defaultThreads()
    }

}
