/*
 * Adapts the wallet data source to the TopUpDataSource interface the presenter uses. Both the
 * balance stream and the PIN submission are passed straight through unchanged.
 */
package com.brivivo.angkas.biker.topup

import com.brivivo.angkas.biker.datasource.TopUpDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class TopUpRepository(private val walletDataSource: WalletDataSource) : TopUpDataSource {

    override fun getWalletBalance(): Observable<Double> {
        return walletDataSource.getTotalBalance()
    }

    override fun submitPin(pin: String): Single<Boolean> {
        return walletDataSource.submitPin(pin)
    }
}
