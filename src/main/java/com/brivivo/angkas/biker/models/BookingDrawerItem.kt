/*
 * Pairs a drawer entry's Type with an Int logo resource and a text description shown for that
 * entry.
 */
package com.brivivo.angkas.biker.models

data class BookingDrawerItem(
    val type: Type,
    val logoResource: Int,
    val description: String
) {
    enum class Type {
        HISTORY,
        INCENTIVES,
        SUPPORT,
        TRAININGS,
        WALLET,
        NOTIFICATIONS,
        INSURANCE,
        DIAGNOSTIC
    }
}
