/*
 * Payment methods with local ids; hasuraId defaults to id plus one, so CASH gets 1 and CARD gets
 * 2.
 */
package com.brivivo.angkas.common.models

enum class PaymentMethod(
    val id: Int,
    val label: String,
    val iconResourceId: Int? = null,
    val hasuraId: Int = id + 1
) {
    CASH(0, "Cash"),
    CARD(1, "Card");

    companion object {
        /**
         * An unknown id counts as cash.
         */
        fun getMethodById(id: Int): PaymentMethod = values().firstOrNull { it.id == id } ?: CASH
    }
}
