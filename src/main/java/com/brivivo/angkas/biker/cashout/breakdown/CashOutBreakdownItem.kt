/*
 * Pairs a breakdown row's kind with its payload: a transaction for BREAKDOWN_ITEM, null for
 * LOADING_IDENTIFIER.
 */
package com.brivivo.angkas.biker.cashout.breakdown

data class CashOutBreakdownItem(
    val type: Type,
    val content: Any? = null
) {

    /**
     * The id values double as RecyclerView view types and must stay distinct.
     */
    enum class Type(val id: Int) {
        LOADING_IDENTIFIER(0),
        BREAKDOWN_ITEM(1)
    }

}
