/*
 * Satisfies the cash-out breakdown data source by delegating every WalletDataSource member to the
 * supplied wallet source, with no members of its own.
 */
package com.brivivo.angkas.biker.cashout.breakdown

import com.brivivo.angkas.biker.datasource.CashOutBreakdownDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource

class CashOutBreakdownRepository(
    walletDataSource: WalletDataSource
) : CashOutBreakdownDataSource, WalletDataSource by walletDataSource {
}
