/*
 * Bundles a progress reward string, a tiered reward and a current progress count.
 */
package com.brivivo.angkas.biker.models

data class MultiTrackServiceType(
    val progressReward: String,
    val tieredReward: MultiTrackTieredReward,
    val currentProgress: Int
)
