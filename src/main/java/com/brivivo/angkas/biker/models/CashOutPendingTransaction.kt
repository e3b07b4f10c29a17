/*
 * Holds one pending cash-out entry: its description, amount and availability date.
 */
package com.brivivo.angkas.biker.models

data class CashOutPendingTransaction(
    val description: String,
    val amount: Double,
    val dateAvailable: String
)
