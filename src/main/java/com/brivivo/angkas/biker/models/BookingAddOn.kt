/*
 * Holds one booking add-on; actualValue starts as totalFee converted to Double unless another
 * value is given.
 */
package com.brivivo.angkas.biker.models

data class BookingAddOn(
    val id: String,
    val totalFee: Int,
    val label: String,
    val feeType: String,
    val additionalFee: Int,
    val commissionRate: Int,
    var actualValue: Double = totalFee.toDouble()
)
