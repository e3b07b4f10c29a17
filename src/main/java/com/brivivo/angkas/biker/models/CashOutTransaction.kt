/*
 * Describes a cash-out in one of five states, with optional balance, amount and error.
 */
package com.brivivo.angkas.biker.models

data class CashOutTransaction(
    val state: State,
    val availableBalance: Double? = null,
    val amount: Double? = null,
    val error: Throwable? = null
) {

    enum class State {
        EMPTY, DRAFT, PENDING, SUCCESSFUL, FAILED
    }
}
