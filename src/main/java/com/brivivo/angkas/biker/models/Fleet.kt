/*
 * Holds a fleet's service type id, name and commission rate, each nullable.
 */
package com.brivivo.angkas.biker.models

data class Fleet(
    val service_type_id: Int?,
    val name: String?,
    val commission_rate: Double?
)
