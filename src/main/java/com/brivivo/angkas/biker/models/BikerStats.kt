/*
 * Holds a biker's weekly booking counts and star average, and derives percentage rates and count
 * strings from them for display and for BikerProgress.
 */
package com.brivivo.angkas.biker.models

data class BikerStats(
    val totalStarRatingCount: Int,
    val starRatingAverage: Double,
    val weeklyAcceptedBookings: Int,
    val weeklyCancelledBookings: Int,
    val weeklyIgnoredBookings: Int,
    val weeklyReceivedBookings: Int
) {
    /**
     * The rate is accepted over accepted plus ignored, e.g. 3 accepted and 1 ignored gives 75.0;
     * with nothing accepted and nothing ignored, it falls back to 100.0.
     */
    val weeklyAcceptanceRate: Double = when {
        weeklyAcceptedBookings < 1 && weeklyIgnoredBookings > 0 -> 0.0
        weeklyAcceptedBookings >= 1 && weeklyReceivedBookings >= 1 -> {
            (weeklyAcceptedBookings.toDouble() /
                (weeklyAcceptedBookings + weeklyIgnoredBookings)) * 100
        }
        else -> 100.0
    }

    /**
     * The rate is cancelled over accepted, e.g. 1 of 4 gives 25.0; with no cancellations or no
     * accepted bookings, it is 0.0.
     */
    val weeklyCancellationRate = if (weeklyCancelledBookings >= 1 && weeklyAcceptedBookings >= 1) {
        if (weeklyCancelledBookings > 0 && weeklyAcceptedBookings < 1) {
            100.0
        } else {
            (weeklyCancelledBookings.toDouble() / weeklyAcceptedBookings) * 100
        }
    } else {
        0.0
    }

    /**
     * Uses the same denominator as the acceptance rate, so 3 accepted and 1 ignored reads 3/4.
     */
    val acceptedRidesBreakdown = "$weeklyAcceptedBookings/${weeklyIgnoredBookings + weeklyAcceptedBookings}"
    val cancelledRidesBreakdown = "$weeklyCancelledBookings/$weeklyAcceptedBookings"

    companion object {
        val EMPTY = BikerStats(
            totalStarRatingCount = 0,
            starRatingAverage = 0.0,
            weeklyAcceptedBookings = 0,
            weeklyCancelledBookings = 0,
            weeklyIgnoredBookings = 0,
            weeklyReceivedBookings = 0
        )
    }
}
