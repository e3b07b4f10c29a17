/*
 * Turns a biker's acceptance, cancellation and star figures into a snapshot that flags whether
 * each figure meets an incentive's thresholds. Both getProgress overloads take the three figures
 * from their source, either weekly stats or ready-made ratings, and pass them to compare, which
 * does all the checking. A null incentive makes every flag true.
 */
package com.brivivo.angkas.biker.models

data class BikerProgress(
    val acceptanceRate: Double,
    val isAcceptanceRateQualified: Boolean,
    val cancellationRate: Double,
    val isCancellationRateQualified: Boolean,
    val starRating: Double,
    val isStarRatingQualified: Boolean
) {
    companion object {
        /**
         * Reads the derived weekly rates, so a biker with no weekly bookings is judged on the
         * 100.0 acceptance and 0.0 cancellation fallbacks.
         */
        fun getProgress(stats: BikerStats, details: IncentiveDetails?): BikerProgress =
            compare(
                details = details,
                acceptanceRate = stats.weeklyAcceptanceRate,
                cancellationRate = stats.weeklyCancellationRate,
                starRating = stats.starRatingAverage
            )

        fun getProgress(ratings: BikerRatings, details: IncentiveDetails?): BikerProgress =
            compare(
                details = details,
                acceptanceRate = ratings.acceptanceRate,
                cancellationRate = ratings.cancellationRate,
                starRating = ratings.starRating
            )

        private fun compare(
            details: IncentiveDetails?,
            acceptanceRate: Double,
            cancellationRate: Double,
            starRating: Double
        ): BikerProgress {
            val isAcceptanceRateQualified = details?.let {
                acceptanceRate >= it.requirementAcceptanceRate
            } ?: true

            val isCancellationRateQualified = details?.let {
                // Cancellation is the only check where lower is better: a rate at or below the
                // limit qualifies, e.g. 4.0 against a limit of 5.0 passes.
                cancellationRate <= it.requirementCancellationRate
            } ?: true

            val isStarRatingQualified = details?.let {
                starRating >= it.requirementRatingAverage
            } ?: true

            return BikerProgress(
                acceptanceRate = acceptanceRate,
                isAcceptanceRateQualified = isAcceptanceRateQualified,
                cancellationRate = cancellationRate,
                isCancellationRateQualified = isCancellationRateQualified,
                starRating = starRating,
                isStarRatingQualified = isStarRatingQualified
            )
        }
    }
}
