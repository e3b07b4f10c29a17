/*
 * Immutable wrapper around one float value, highSurge.
 */
package com.brivivo.angkas.common.models

data class SurgeThresholds(
    val highSurge: Float
)
