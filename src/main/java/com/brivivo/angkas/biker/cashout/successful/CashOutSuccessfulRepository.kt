/*
 * Exposes the cash-out transaction for the successful screen and delegates WalletDataSource
 * members to the wrapped walletDataSource.
 */
package com.brivivo.angkas.biker.cashout.successful

import com.brivivo.angkas.biker.datasource.CashOutSuccessfulDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.models.CashOutTransaction
import io.reactivex.rxjava3.core.Single

class CashOutSuccessfulRepository(private val walletDataSource: WalletDataSource): CashOutSuccessfulDataSource, WalletDataSource by walletDataSource {

    override fun getCashOutTransactionDetails(): Single<CashOutTransaction> {
        // Only the first emitted transaction is taken, and an empty stream becomes an error.
        return walletDataSource.getCashOutTransaction().firstOrError()
    }

}
