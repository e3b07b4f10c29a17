/*
 * Converts the first performance-statistics row of a biker stats query into BikerStats, or returns
 * BikerStats.EMPTY when the list is empty or the row is null. The counts are copied across, and
 * only the star rating average is converted.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerStatsQuery.Br_biker_performance_statistic
import com.brivivo.angkas.biker.BikerStatsQuery.Data
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloBikerStatsResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val stats: BikerStats
        get() = data.br_biker_performance_statistics.let {
            when {
                it.isEmpty() -> BikerStats.EMPTY
                else ->
                    getBikerStats(
                        it[0]
                    )
            }
        }

    private fun getBikerStats(statistic: Br_biker_performance_statistic?): BikerStats =
        statistic?.let {
            BikerStats(
                totalStarRatingCount = it.total_star_rating_count,
                starRatingAverage = it.star_rating_average.toString().toDouble(),
                weeklyAcceptedBookings = it.weekly_accepted_bookings,
                weeklyCancelledBookings = it.weekly_cancelled_bookings,
                weeklyIgnoredBookings = it.weekly_ignored_bookings,
                weeklyReceivedBookings = it.weekly_received_bookings,
            )
        } ?: BikerStats.EMPTY

}
