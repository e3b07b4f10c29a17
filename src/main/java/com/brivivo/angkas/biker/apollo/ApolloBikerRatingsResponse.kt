/*
 * Converts the first qualified-booking row of an incentive ratings query into BikerRatings, or
 * returns BikerRatings.EMPTY when the list is empty. Each rate is printed with toString and read
 * back as a Double.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerIncentiveRatingsQuery.Br_incentive_run_qualified_booking
import com.brivivo.angkas.biker.BikerIncentiveRatingsQuery.Data
import com.brivivo.angkas.biker.models.BikerRatings
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloBikerRatingsResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val ratings: BikerRatings
        get() = data.br_incentive_run_qualified_bookings.let {
            when {
                it.isEmpty() -> BikerRatings.EMPTY
                else ->
                    getBikerRatings(
                        it[0]
                    )
            }
        }

    private fun getBikerRatings(statistic: Br_incentive_run_qualified_booking?): BikerRatings =
        statistic?.let {
            BikerRatings(
                acceptanceRate = it.acceptance_rate.toString().toDouble(),
                cancellationRate = it.cancellation_rate.toString().toDouble(),
                starRating = it.star_rating.toString().toDouble(),
            )
        } ?: BikerRatings.EMPTY

}
