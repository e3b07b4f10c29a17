/*
 * Pairs two integer values named booking and promo.
 */
package com.brivivo.angkas.common.models

data class Resolution(
    val booking: Int,
    val promo: Int
)
