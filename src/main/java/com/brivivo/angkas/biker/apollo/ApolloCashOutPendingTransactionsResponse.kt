/*
 * Turns the result of the pending cash-out query into one list of CashOutPendingTransaction
 * entries drawn from four groups: promos, cashless fares, overrides and top-ups. getTransactions
 * passes each group through its own builder. Each builder reads the amount and formats the date of
 * the group's first linked transaction. getTransactions then orders the combined list by that same
 * transaction's timestamp. The builders are private and read only their argument, so
 * getTransactions is the one entry point.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.CashOutPendingTransactionsQuery
import com.brivivo.angkas.biker.extensions.asNumericMonthDayLabel
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.common.apollo.BaseApolloResponse
import com.brivivo.angkas.common.extensions.toDateWithTimezone
import java.util.Date

class ApolloCashOutPendingTransactionsResponse(
    response: ApolloResponse<CashOutPendingTransactionsQuery.Data>
) : BaseApolloResponse<CashOutPendingTransactionsQuery.Data>(response) {
    /**
     * Builds and returns a new list on each call, ordered by the available_on timestamp of each
     * entry's first linked transaction.
     */
    fun getTransactions(): ArrayList<CashOutPendingTransaction> {
        val promos = arrayListOf<CashOutPendingTransaction>()
        promos.addAll(data.promos.map { getPromo(it) })
        promos.addAll(data.cashless.map { getCashless(it) })
        promos.addAll(data.override.map { getOverride(it) })
        promos.addAll(data.topup.map { getTopUp(it) })

        // keys is filled in the same group order as promos, so keys[i] is the sort key of
        // promos[i], and reordering one block without the other pairs entries with the wrong keys.
        // A null key, from an empty list or a missing available_on, sorts ahead of every timestamp
        // because sortedBy places nulls first.
        val keys = arrayListOf<Long?>()
        keys.addAll(data.promos.map { it.bw_promotion_transactions?.firstOrNull()?.available_on?.toString()?.getTimestamp() })
        keys.addAll(data.cashless.map { it.bw_cashless_fare_transactions?.firstOrNull()?.available_on?.toString()?.getTimestamp() })
        keys.addAll(data.override.map { it.bw_override_transactions?.firstOrNull()?.available_on?.toString()?.getTimestamp() })
        keys.addAll(data.topup.map { it.bw_voucher_transactions?.firstOrNull()?.available_on?.toString()?.getTimestamp() })

        // The sort key is the raw timestamp of the first linked transaction. sortedBy is
        // stable, so entries with the same timestamp keep the order they were added:
        // promos, cashless, override, then top-up.
        return promos.indices.sortedBy { keys[it] }.mapTo(ArrayList<CashOutPendingTransaction>()) { promos[it] }
    }

    /**
     * Cashless and override entries use the bare id as the label. The amount is parsed through its
     * string form, so a non-numeric amount throws NumberFormatException.
     */
    private fun getCashless(transaction: CashOutPendingTransactionsQuery.Cashless): CashOutPendingTransaction {
        return CashOutPendingTransaction(
            transaction.id.toString(),
            transaction.amount.toString().toDouble(),
            getCashlessDate(transaction.bw_cashless_fare_transactions)
        )
    }

    private fun getOverride(transaction: CashOutPendingTransactionsQuery.Override): CashOutPendingTransaction {
        return CashOutPendingTransaction(
            transaction.id.toString(),
            transaction.amount.toString().toDouble(),
            getOverrideDate(transaction.bw_override_transactions)
        )
    }

    /**
     * Promo and top-up labels put a word and a newline before the id, so id 42 becomes
     * "Promo\n42".
     */
    private fun getPromo(transaction: CashOutPendingTransactionsQuery.Promo): CashOutPendingTransaction {
        return CashOutPendingTransaction(
            "Promo\n${transaction.id}",
            transaction.amount.toString().toDouble(),
            getPromoDate(transaction.bw_promotion_transactions)
        )
    }

    private fun getTopUp(transaction: CashOutPendingTransactionsQuery.Topup): CashOutPendingTransaction {
        return CashOutPendingTransaction(
            "Top Up\n${transaction.id}",
            transaction.amount.toString().toDouble(),
            getTopUpDate(transaction.bw_voucher_transactions)
        )
    }

    /**
     * Only the first transaction's available_on is used. A null or empty list, or a missing date,
     * yields "" instead of failing. The override, promo and top-up date helpers repeat these steps
     * for their own row types.
     */
    private fun getCashlessDate(transactions: List<CashOutPendingTransactionsQuery.Bw_cashless_fare_transaction>?): String {
        if (transactions.isNullOrEmpty()) return ""

        // Date(Long) reads the value from getTimestamp as milliseconds since the epoch.
        val date = transactions[0].available_on?.toString()?.getTimestamp()?.let { Date(it) }
        return date?.asNumericMonthDayLabel() ?: ""
    }

    private fun getOverrideDate(transactions: List<CashOutPendingTransactionsQuery.Bw_override_transaction>?): String {
        if (transactions.isNullOrEmpty()) return ""

        val date = transactions[0].available_on?.toString()?.getTimestamp()?.let { Date(it) }
        return date?.asNumericMonthDayLabel() ?: ""
    }

    private fun getPromoDate(transactions: List<CashOutPendingTransactionsQuery.Bw_promotion_transaction>?): String {
        if (transactions.isNullOrEmpty()) return ""

        val date = transactions[0].available_on?.toString()?.getTimestamp()?.let { Date(it) }
        return date?.asNumericMonthDayLabel() ?: ""
    }

    private fun getTopUpDate(transactions: List<CashOutPendingTransactionsQuery.Bw_voucher_transaction>?): String {
        if (transactions.isNullOrEmpty()) return ""

        val date = transactions[0].available_on?.toString()?.getTimestamp()?.let { Date(it) }
        return date?.asNumericMonthDayLabel() ?: ""
    }
}
