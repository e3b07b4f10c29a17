/*
 * Pairs a trip list row kind, with its numeric id, and an optional untyped payload.
 */
package com.brivivo.angkas.biker.trips

data class TripListItem(
    val type: Type,
    val content: Any? = null
) {
    enum class Type(val id: Int) {
        LOADING_IDENTIFIER(0),
        DATE_HEADER(1),
        HISTORY_ITEM(2)
    }

}
