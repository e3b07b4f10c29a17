/*
 * Pairs a rides text with a flag that defaults to false.
 */
package com.brivivo.angkas.biker.models

data class CombinedTierDetail (
    val rides: String,
    val isFlagged: Boolean = false
)
