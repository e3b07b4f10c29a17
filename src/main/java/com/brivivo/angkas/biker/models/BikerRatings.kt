/*
 * Holds a biker's acceptance, cancellation and star figures as ready-made rates, one of the two
 * inputs BikerProgress accepts.
 */
package com.brivivo.angkas.biker.models

data class BikerRatings(
    val acceptanceRate: Double,
    val cancellationRate: Double,
    val starRating: Double
) {
    companion object {
        val EMPTY = BikerRatings(
            acceptanceRate = 0.0,
            cancellationRate = 0.0,
            starRating = 0.0
        )
    }
}
