package com.brivivo.angkas.common.models

/**
 * A booking flow: who asked, when, and between which locations.
 */
data class Flow(
    val userId: Int?,
    val timestamp: Long?,
    val pickUpLocation: Location,
    val dropOffLocation: Location
)
