/*
 * Row model pairing a view type id with optional, untyped content.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

data class QualifiedTripListItem(val type: Type, val content: Any? = null) {
    enum class Type(val id: Int) {
         HEADER(0), TRIP_ITEM(1)
    }
}
