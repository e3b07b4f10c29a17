/*
 * Holds an optional minimum credit amount, defaulting to 0.0 when omitted.
 */
package com.brivivo.angkas.biker.models

data class CreditWallet(
        val min: Double? = 0.0
)
