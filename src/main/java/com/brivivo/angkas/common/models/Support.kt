package com.brivivo.angkas.common.models

/**
 * Support hotline numbers, one per mobile provider.
 */
data class Support(
    val globe: String = "",
    val smart: String = ""
)
