package com.brivivo.angkas.common.models

/**
 * Emergency hotline numbers, one per mobile provider.
 */
data class Emergency(
    val globe: String = "",
    val smart: String = ""
)
