/*
 * Global rule saying whether the service type with this id is serviceable.
 */
package com.brivivo.angkas.common.models

data class GlobalServiceTypeRules(
    val id: String,
    val isServiceable: Boolean
)
