/*
 * Holds a booking's fare figures, with optional promo, provider, add-on and gift details, and
 * derives the fare before promotion and before add-ons.
 */
package com.brivivo.angkas.biker.models

data class BookingFare(
    val finalFare: Double,
    val promotion: Double,
    val surge: Double,
    val promoId: Int? = null,
    val provider: String? = null,
    val bookingAddOns: List<BookingAddOn>? = null,
    val addOnFees: Double? = null,
    val declaredValue: Int? = null,
    val gift: Int? = null,
    val finalFareWithGift: Int? = null
) {

    /**
     * Adds promotion back onto finalFare, e.g. finalFare 90 and promotion 10 give 100.
     */
    val basicFare get() = finalFare + promotion

    /**
     * A null addOnFees counts as zero, e.g. basicFare 100 with addOnFees 15 gives 85.
     */
    val basicFareMinusAddOns: Double
        get() = basicFare - (addOnFees ?: 0.0)
}
