/*
 * Reads failed cash-out data from WalletDataSource. The amount comes from the first cash-out
 * transaction emitted, and firstOrError turns an empty stream into an error.
 */
package com.brivivo.angkas.biker.cashout.failed

import com.brivivo.angkas.biker.datasource.CashOutFailedDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource
import io.reactivex.rxjava3.core.Single

class CashOutFailedRepository(private val walletDataSource: WalletDataSource): CashOutFailedDataSource {
    override fun getCashOutTransactionAmount(): Single<Double> {
        return walletDataSource.getCashOutTransaction().firstOrError().map {
            it.amount!!
        }
    }

    override fun getSupportPhoneNumber(): String {
        // A null support number is passed on as an empty string.
        return walletDataSource.getSupportPhoneNumber() ?: ""
    }
}
