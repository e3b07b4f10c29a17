/*
 * Holds one fare and trip record for analytics, with every field nullable so any value may be
 * absent.
 */
package com.brivivo.angkas.common.models

data class FareAnalytics(
    val bikerDistanceFromPickup: Int?,
    val commission: Double?,
    val fare: Double?,
    val paymentType: String?,
    val promoFare: Double?,
    val tripDistance: Int?,
    val tripEta: Int?,
    val bikerEta: Int?,
    val additionalInfo: String?,
    val serviceType: String?
) {
    companion object {
        /**
         * Has every field null, for when no fare data exists.
         */
        val EMPTY = FareAnalytics(null, null, null, null, null, null, null, null, null, null)
    }
}
