/*
 * Add-on category with an id, a label and a SINGLE or MULTIPLE type.
 */
package com.brivivo.angkas.common.models

data class GlobalAddOnCategory(
    val id: String,
    val label: String,
    val type: Type
) {
    enum class Type {
        SINGLE,
        MULTIPLE
    }
}
