/*
 * Pairs a list row kind, carrying its integer view type id, with optional untyped content that
 * defaults to null.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

class IncentiveListItem(
        val type: Type,
        val content: Any? = null
) {
    enum class Type (val id: Int) {
        LOADING_IDENTIFIER(0),
        COMBINED_INCENTIVE_ITEM(1),
        MULTI_TRACK_INCENTIVE_ITEM(2)
    }
}
