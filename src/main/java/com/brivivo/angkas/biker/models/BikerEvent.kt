/*
 * Named biker events, each paired with a string id such as "Biker_Cancelled".
 */
package com.brivivo.angkas.biker.models

enum class BikerEvent(val id: String) {
    EVENT_BIKER_CANCELLED("Biker_Cancelled")
}
