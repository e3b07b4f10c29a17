/*
 * Describes one tier's rides and reward; both flags default to false.
 */
package com.brivivo.angkas.biker.models

data class MultiTrackTier(
    val rides: Int?,
    val reward: Int?,
    val isFlagged: Boolean? = false,
    val isColored: Boolean? = false
)
