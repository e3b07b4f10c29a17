/*
 * Provides the confirmation data source by delegating wallet calls to WalletDataSource, and turns
 * the wallet's cash-out transaction stream into a Single of its first value.
 */
package com.brivivo.angkas.biker.cashout.confirmation

import com.brivivo.angkas.biker.datasource.CashOutConfirmationDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.models.CashOutTransaction

import io.reactivex.rxjava3.core.Single

class CashOutConfirmationRepository(
    private val walletDataSource: WalletDataSource
) : CashOutConfirmationDataSource, WalletDataSource by walletDataSource {

    override fun getCashOutTransactionDetails(): Single<CashOutTransaction> {
        // firstOrError takes only the first emission and fails with NoSuchElementException if the
        // stream completes without emitting.
        return walletDataSource.getCashOutTransaction().firstOrError()
    }
}
