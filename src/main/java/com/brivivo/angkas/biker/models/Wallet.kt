/*
 * Holds a wallet balance; EMPTY is one shared zero-amount instance.
 */
package com.brivivo.angkas.biker.models

data class Wallet(
    val amount: Double
) {
    companion object {
        val EMPTY = Wallet(0.0)
    }
}
