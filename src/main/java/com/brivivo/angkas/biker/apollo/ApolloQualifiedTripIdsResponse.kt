/*
 * Turns an Apollo incentive-qualified-bookings result into a list of booking ids, and rebuilds
 * that list on each read of trips.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.IncentiveQualifiedTripIdsQuery
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloQualifiedTripIdsResponse(response: ApolloResponse<IncentiveQualifiedTripIdsQuery.Data>) :
    BaseApolloResponse<IncentiveQualifiedTripIdsQuery.Data>(response) {
    val trips: ArrayList<Int>
        get() {
            val qualifiedTrips = data.br_incentive_run_qualified_bookings
            // A null or empty result gives a fresh empty list rather than null.
            return (if (qualifiedTrips.isNullOrEmpty()) {
                ArrayList()
            } else {
                getTrips(qualifiedTrips)
            })
        }

    /**
     * Rows whose booking_id is null are dropped by mapNotNull, so the list can be shorter than the
     * rows.
     */
    private fun getTrips(trips: List<IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking>) =
        ArrayList(trips.mapNotNull { getId(it) })

    private fun getId(data: IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking) =
        data.booking_id
}
