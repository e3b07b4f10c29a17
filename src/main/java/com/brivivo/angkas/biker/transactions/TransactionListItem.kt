/*
 * Wraps an optional untyped payload with one of three row kinds, each carrying a numeric id.
 */
package com.brivivo.angkas.biker.transactions

data class TransactionListItem(
    val type: Type,
    val content: Any? = null
) {

    enum class Type(val id: Int) {
        LOADING_IDENTIFIER(0),
        DATE_HEADER(1),
        TRANSACTION_ITEM(2)
    }

}
