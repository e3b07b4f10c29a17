/*
 * Holds one ledger entry with its amount and resulting balance. The flags below are computed once
 * at construction from action and transactionType, so they are not constructor parameters and are
 * left out of the data class equals and copy arguments.
 */
package com.brivivo.angkas.biker.models

data class Transaction(
    val id: String,
    val createdOn: Long,
    val action: ActionType,
    val transactionType: Type,
    val description: String,
    val amount: Double,
    val endingBalance: Double,
    val totalAddOnsCommission: Double?,
    val displayName: String?
) {
    val isCommission = transactionType == Type.FARE_COMMISSION
    val isCredit = action == ActionType.CREDIT
    /**
     * Both CASH_GIFT and GIFT count as gifts. Every other type, NOT_SET included, gives false.
     */
    val isGift = transactionType == Type.CASH_GIFT || transactionType == Type.GIFT

    enum class ActionType(val id: String, val description: String) {
        CREDIT("credit", "Credit"),
        DEBIT("debit", "Debit")
    }

    enum class Type(val id: String) {
        CASHLESS_FARE("cashless_fare"),
        FARE_COMMISSION("fare_commission"),
        INCENTIVE("incentive"),
        INSTALLMENT("installment"),
        MANUAL_CASHOUT("manual_cashout"),
        OVERRIDE("override"),
        PROMO("promo"),
        REFUND("refund"),
        VOUCHER("voucher"),
        NOT_SET("not_set"),
        CASH_GIFT("cash_gift"),
        GIFT("gift");
    }
}
