/*
 * Formats numbers to exactly two decimal places and maps a Boolean to 1 or 0.
 */
package com.brivivo.angkas.common.extensions

import java.text.DecimalFormat

fun Number.twoDecimalPlacesFormat(): String = DecimalFormat("0.00").format(this)

/**
 * Renamed for the JVM because the extension above compiles to the same static signature.
 */
@JvmName("formatTwoDecimalPlaces")
fun twoDecimalPlacesFormat(amount: Number): String = amount.twoDecimalPlacesFormat()

fun Boolean.toInt(): Int = if (this) 1 else 0
