package com.brivivo.angkas.common.models

/**
 * serviceTypes pairs each service type id with whether the add-on is offered for it.
 */
data class GlobalAddOn(
    val id: String,
    val label: String,
    val category: String,
    val description: String,
    val serviceTypes: List<Pair<String, Boolean>>?
) {
    val availability get() = serviceTypes
}
