/*
 * Declares the wallet calls a details screen uses, with the same signatures as WalletDataSource's
 * balance members. Balance and pending deduction load as Completables, the three balances stream
 * as Observables, the minimum balance arrives once, and the cash-out flag is read synchronously.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.CashOutMinimumBalance

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface WalletDetailsDataSource {
    fun getWalletBalance(): Completable

    fun getCashOutAvailableBalance(): Observable<Double>
    fun getCashOutPendingBalance(): Observable<Double>
    fun getTotalBalance(): Observable<Double>

    fun getCashOutMinimumBalance(): Single<CashOutMinimumBalance>
    fun getCashOutPendingDeduction(): Completable

    fun isCashOutEnabled(): Boolean
}
