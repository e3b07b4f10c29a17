/*
 * Forwards all WalletDataSource members to the given walletDataSource through Kotlin delegation,
 * adding no members of its own.
 */
package com.brivivo.angkas.biker.cashout

import com.brivivo.angkas.biker.datasource.CashOutDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource

class CashOutRepository(
    private val walletDataSource: WalletDataSource
) : CashOutDataSource, WalletDataSource by walletDataSource
