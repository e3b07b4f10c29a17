/*
 * Exposes the booking count from an Apollo trip-history summary aggregate.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.TripHistorySummaryQuery
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloTripsSummaryResponse(response: ApolloResponse<TripHistorySummaryQuery.Data>) :
    BaseApolloResponse<TripHistorySummaryQuery.Data>(response) {
    /**
     * A null aggregate or a null count reads as 0.
     */
    val count: Int
        get() = data.bk_flatten_bookings_aggregate
            .aggregate
            ?.count ?: 0
}
