package com.brivivo.angkas.common.models

/**
 * A global add-on joined with its service zone's visibility and fees.
 */
data class BusinessRulesAddOn(
    val id: String,
    val label: String,
    val isVisible: Boolean?,
    val availability: List<Pair<String, Boolean>>?,
    val additionalFees: List<Pair<String, Int>>?
)
