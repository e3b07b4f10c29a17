/*
 * Keeps the biker's wallet and cash-out figures in memory as RxJava BehaviorSubjects, so every
 * subscriber first receives the latest value. The save methods store new inputs: wallet balance,
 * pending balance, pending deduction and installment deduction. Each of these then reruns
 * computeAvailableBalance, which derives the cashable balance and the availability flag once all
 * inputs are known. The cash-out transaction lives in a single subject and is updated by copying
 * its current value. Business-rule and profile calls not overridden here are delegated to the two
 * injected data sources.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.datasource.WalletLocalDataSource
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.CashOutTransaction
import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.Contact
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class WalletLocalImpl(private val businessRulesDataSource: BusinessRulesDataSource,
                      private val userProfileDataSource: UserProfileDataSource)
    : WalletLocalDataSource,
        BusinessRulesDataSource by businessRulesDataSource,
        UserProfileDataSource by userProfileDataSource {

    private val cashOutActualPendingBalanceSubject = BehaviorSubject.create<Double>()
    private val cashOutAvailableBalanceSubject = BehaviorSubject.create<Double>()
    private val cashOutMinimumBalanceSubject = BehaviorSubject.create<CashOutMinimumBalance>()
    private val cashOutPendingBalanceSubject = BehaviorSubject.create<Double>()
    private val cashOutPendingDeductionSubject = BehaviorSubject.create<Double>()
    /**
     * Accumulates across saves until cleared. The subject emits this same list instance, so later
     * addAll or clear calls change the list that subscribers already received.
     */
    private val cashOutPendingTransactions = arrayListOf<CashOutPendingTransaction>()
    private val cashOutPendingTransactionsSubject = BehaviorSubject.create<ArrayList<CashOutPendingTransaction>>()
    /**
     * Seeded with an EMPTY transaction, so the copy branches in the save methods find a current
     * value.
     */
    private val cashOutTransactionSubject = BehaviorSubject.createDefault(CashOutTransaction(CashOutTransaction.State.EMPTY))
    /**
     * Stays false until computeAvailableBalance has all its inputs.
     */
    private val isCashOutAvailableSubject = BehaviorSubject.createDefault(false)
    private val totalBalanceSubject = BehaviorSubject.create<Double>()
    private val walletBalanceSubject = BehaviorSubject.create<Double>()

    /**
     * Before any available balance has been computed, the limit is taken as 0.0, so any positive
     * amount fails. For example, 100 against an available 80 errors with
     * CashOutInsufficientBalance.
     */
    override fun checkCashOutAmountWithinBalance(amount: Double): Completable =
            if (amount <= cashOutAvailableBalanceSubject.value ?: 0.0) Completable.complete()
            else Completable.error(Error.Biker.CashOutInsufficientBalance)

    /**
     * Empties the backing list without emitting, so subscribers see no new event.
     */
    override fun clearCashOutPendingTransactionsList() {
        cashOutPendingTransactions.clear()
    }

    override fun clearCashOutTransaction() {
        // Resets to EMPTY but carries over the current available balance.
        cashOutTransactionSubject.onNext(CashOutTransaction(
                CashOutTransaction.State.EMPTY,
                cashOutAvailableBalanceSubject.value))
    }

    override fun getCashOutAvailableBalance(): Observable<Double> = cashOutAvailableBalanceSubject

    override fun getCashOutMinimumBalance(): Observable<CashOutMinimumBalance> = cashOutMinimumBalanceSubject

    override fun getCashOutPendingBalance(): Observable<Double> = cashOutPendingBalanceSubject

    override fun getCashOutPendingTransactions(): Observable<ArrayList<CashOutPendingTransaction>> =
            cashOutPendingTransactionsSubject

    /**
     * Reads the accumulated list directly, not the subject.
     */
    override fun getCashOutPendingTransactionsCount() = cashOutPendingTransactions.size

    override fun getCashOutTransaction(): Observable<CashOutTransaction> = cashOutTransactionSubject

    override fun getSupportPhoneNumber(): String? = businessRulesDataSource.getContact().helpdesk

    override fun getTotalBalance(): Observable<Double> = totalBalanceSubject

    override fun getWalletBalance(): Observable<Double> = walletBalanceSubject

    override fun getWalletId(): Int? = userProfileDataSource.getBikerProfile()?.walletId

    override fun isCashOutAvailable(): Observable<Boolean> = isCashOutAvailableSubject

    override fun isCreditEnough(): Boolean {
        // A missing rule throws rather than returning false. The comparison uses the total balance
        // (wallet minus pending deduction), which counts as 0.0 before any wallet save.
        val minimumCredit = businessRulesDataSource.getMinimumCreditValue() ?: throw Error.Biker.BusinessRulesMissing
        return (totalBalanceSubject.value ?: 0.0) >= minimumCredit
    }

    override fun saveCashOutPendingBalance(balance: Double) {
        // Stores the raw value. The exposed pending balance is derived from it in
        // computePendingBalance.
        cashOutActualPendingBalanceSubject.onNext(balance)
        computeAvailableBalance()
    }

    override fun saveCashOutPendingDeductionAmount(amount: Double) {
        // Total is the last wallet balance minus the new deduction, e.g. 500 − 120 = 380.
        // saveWalletBalance applies the same rule, so either call order yields the same total.
        val walletBalance = (walletBalanceSubject.value ?: 0.0) - amount
        cashOutPendingDeductionSubject.onNext(amount)
        totalBalanceSubject.onNext(walletBalance)
        computeAvailableBalance()
    }

    override fun saveCashOutPendingTransactions(transactions: ArrayList<CashOutPendingTransaction>) {
        // Appends, so saving the same transactions twice without clearing duplicates them.
        cashOutPendingTransactions.addAll(transactions)
        cashOutPendingTransactionsSubject.onNext(cashOutPendingTransactions)
    }

    override fun saveCashOutTransactionAmount(amount: Double) {
        // Keeps the current state and error, refreshing only the available balance and amount.
        val transaction = cashOutTransactionSubject.value?.copy(
                availableBalance = cashOutAvailableBalanceSubject.value,
                amount = amount
        ) ?: CashOutTransaction(CashOutTransaction.State.PENDING,
                cashOutAvailableBalanceSubject.value,
                amount)
        cashOutTransactionSubject.onNext(transaction)
    }

    override fun saveCashOutTransactionState(state: CashOutTransaction.State, error: Throwable?) {
        // Keeps the amount and balance and replaces the state and error, so passing a null error
        // drops an earlier one.
        val transaction = cashOutTransactionSubject.value?.copy(
                state = state,
                error = error
        ) ?: CashOutTransaction(state, cashOutAvailableBalanceSubject.value, null, error)
        cashOutTransactionSubject.onNext(transaction)
    }

    override fun saveInstallmentDeduction(amount: Double) {
        // A missing minimum-balance rule is passed as 0.0. The total of this object is what both
        // balance computations subtract.
        val balance = CashOutMinimumBalance(businessRulesDataSource.getMinimumBalanceToCashOut() ?: 0.0, amount, 0.0)
        cashOutMinimumBalanceSubject.onNext(balance)
        computeAvailableBalance()
    }

    override fun saveWalletBalance(balance: Double) {
        // Total subtracts the pending deduction, treated as 0.0 if not yet saved, while the wallet
        // subject keeps the raw balance.
        val walletBalance = balance - (cashOutPendingDeductionSubject.value ?: 0.0)
        walletBalanceSubject.onNext(balance)
        totalBalanceSubject.onNext(walletBalance)
        computeAvailableBalance()
    }

    // Emits the available balance only once every input value is known.
    private fun computeAvailableBalance() {
        val balance = walletBalanceSubject.value
        val pendingBalance = computePendingBalance()
        val minimumBalance = cashOutMinimumBalanceSubject.value?.total
        val pendingDeduction = cashOutPendingDeductionSubject.value
        // pendingBalance is null until both the actual pending balance and the minimum balance are
        // saved. In that case nothing is emitted.
        if (!arrayListOf(balance, pendingBalance, minimumBalance, pendingDeduction).contains(null)) {
            // For example, 1000 wallet − 150 pending − 200 minimum − 100 deduction = 550, so
            // availability is true. A result of 0 or below gives false.
            val availableBalance = balance!! - pendingBalance!! - minimumBalance!! - pendingDeduction!!
            cashOutAvailableBalanceSubject.onNext(availableBalance)
            isCashOutAvailableSubject.onNext(availableBalance > 0)
        }
    }

    /**
     * Returns how much of the actual pending balance exceeds the minimum total, floored at 0. For
     * example, 150 against a minimum of 200 gives 0.0, and 350 gives 150.0. It returns null when
     * either input is missing.
     */
    private fun computePendingBalance(): Double? {
        val actualPendingBalance = cashOutActualPendingBalanceSubject.value
        val minimumBalance = cashOutMinimumBalanceSubject.value?.total
        if (!arrayListOf(actualPendingBalance, minimumBalance).contains(null)) {
            val pendingBalance = if (actualPendingBalance!! < minimumBalance!!) 0.0
            else actualPendingBalance - minimumBalance
            // Publishes on every computeAvailableBalance call, even when the wallet balance or
            // deduction is still missing.
            cashOutPendingBalanceSubject.onNext(pendingBalance)
            return pendingBalance
        }
        return null
    }
}
