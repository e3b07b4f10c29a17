/*
 * Exposes a single WalletDataSource through both WalletDetailsDataSource and WalletDataSource by
 * passing every call straight to it, with the same arguments and return value. It keeps no state
 * and adds no logic, so results, errors and timing are exactly those of the wrapped source.
 */
package com.brivivo.angkas.biker.walletdetails

import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.datasource.WalletDetailsDataSource

/**
 * Implementing both interfaces lets one instance serve callers of either contract while sharing
 * the same underlying source.
 */
class WalletDetailsRepository(private val walletDataSource: WalletDataSource) : WalletDetailsDataSource, WalletDataSource {

    override fun clearCashOutPendingTransactions() = walletDataSource.clearCashOutPendingTransactions()

    override fun clearCashOutTransaction() = walletDataSource.clearCashOutTransaction()

    override fun getCashOutAvailableBalance() = walletDataSource.getCashOutAvailableBalance()

    override fun getCashOutMinimumBalance() = walletDataSource.getCashOutMinimumBalance()

    override fun getCashOutNextAvailableDate() = walletDataSource.getCashOutNextAvailableDate()

    override fun getCashOutPendingBalance() = walletDataSource.getCashOutPendingBalance()

    override fun getCashOutPendingDeduction() = walletDataSource.getCashOutPendingDeduction()

    override fun getCashOutPendingTransactions() = walletDataSource.getCashOutPendingTransactions()

    override fun getCashOutTransaction() = walletDataSource.getCashOutTransaction()

    override fun getCashOutTransactionState() = walletDataSource.getCashOutTransactionState()

    override fun getMoreCashOutPendingTransactions() = walletDataSource.getMoreCashOutPendingTransactions()

    override fun getSupportPhoneNumber() = walletDataSource.getSupportPhoneNumber()

    override fun getTotalBalance() = walletDataSource.getTotalBalance()

    override fun getWalletBalance() = walletDataSource.getWalletBalance()

    override fun isCashOutAvailable() = walletDataSource.isCashOutAvailable()

    override fun isCashOutEnabled() = walletDataSource.isCashOutEnabled()

    override fun isCreditEnough() = walletDataSource.isCreditEnough()

    /**
     * The amount is forwarded unchanged; no validation or rounding happens here.
     */
    override fun saveCashOutRequest(amount: Double) = walletDataSource.saveCashOutRequest(amount)

    override fun sendCashOutRequest() = walletDataSource.sendCashOutRequest()

    /**
     * The pin is passed on as given, with no check for empty or malformed input at this layer.
     */
    override fun submitPin(pin: String) = walletDataSource.submitPin(pin)
}
