/*
 * Converts an Apollo wallet-transactions result into Transaction models. The transactions getter
 * maps every row through getTransaction, which decodes the row's reference blob with Gson and
 * classifies the row via getActionType and getType. The action type must be a known CREDIT or
 * DEBIT id, otherwise reading transactions throws, while an unrecognised transaction type falls
 * back to NOT_SET.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import com.brivivo.angkas.biker.BikerTransactionsQuery
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.biker.models.Transaction
import com.brivivo.angkas.biker.models.TransactionReference
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloTransactionsResponse(response: ApolloResponse<BikerTransactionsQuery.Data>) :
    BaseApolloResponse<BikerTransactionsQuery.Data>(response) {
    val transactions: ArrayList<Transaction>
        get() = ArrayList(data.bw_flatten_transactions.map { getTransaction(it) })

    private fun getTransaction(transaction: BikerTransactionsQuery.Bw_flatten_transaction): Transaction {
        val gson = Gson()
        // The reference scalar is serialised back to JSON and parsed into TransactionReference,
        // and a null reference becomes null, so its fields are read with safe calls.
        val transactionReference = gson.fromJson(
            gson.toJson(transaction.transaction_reference),
            TransactionReference::class.java
        )

        // Description is fixed to success for every row, and id, amount and ending balance come
        // from the string forms of their scalars.
        return Transaction(
            id = transaction.transaction_id.toString(),
            createdOn = transaction.transaction_time.toString().getTimestamp(),
            action = transaction.getActionType(),
            transactionType = transaction.getType(),
            description = "success",
            amount = transaction.amount.toString().toDouble(),
            endingBalance = transaction.ending_balance.toString().toDouble(),
            totalAddOnsCommission = transactionReference?.addOnsCommissionDetails?.totalAddOnsCommission,
            displayName = transactionReference?.displayName
        )
    }

    /**
     * Any action_type other than the CREDIT or DEBIT ids throws, which aborts building the whole
     * transactions list.
     */
    private fun BikerTransactionsQuery.Bw_flatten_transaction.getActionType() = when (action_type) {
        Transaction.ActionType.CREDIT.id -> Transaction.ActionType.CREDIT
        Transaction.ActionType.DEBIT.id -> Transaction.ActionType.DEBIT
        else -> throw IllegalArgumentException("Unknown transaction action type")
    }

    private fun BikerTransactionsQuery.Bw_flatten_transaction.getType() =
        when (transaction_type.toString()) {
            Transaction.Type.CASHLESS_FARE.id -> Transaction.Type.CASHLESS_FARE
            // A fare commission that is a debit is reported as REFUND, so action DEBIT with the
            // FARE_COMMISSION id gives REFUND, while a credit stays FARE_COMMISSION.
            Transaction.Type.FARE_COMMISSION.id -> if (this.getActionType() == Transaction.ActionType.DEBIT)
                Transaction.Type.REFUND else Transaction.Type.FARE_COMMISSION
            Transaction.Type.INCENTIVE.id -> Transaction.Type.INCENTIVE
            Transaction.Type.INSTALLMENT.id -> Transaction.Type.INSTALLMENT
            Transaction.Type.MANUAL_CASHOUT.id -> Transaction.Type.MANUAL_CASHOUT
            Transaction.Type.OVERRIDE.id -> Transaction.Type.OVERRIDE
            Transaction.Type.PROMO.id -> Transaction.Type.PROMO
            Transaction.Type.REFUND.id -> Transaction.Type.REFUND
            Transaction.Type.VOUCHER.id -> Transaction.Type.VOUCHER
            Transaction.Type.CASH_GIFT.id -> Transaction.Type.CASH_GIFT
            Transaction.Type.GIFT.id -> Transaction.Type.GIFT
            else -> Transaction.Type.NOT_SET
        }
}
