/*
 * Maps an Apollo flattened-bookings result into QualifiedTrip models for incentive details, and
 * trips rebuilds the list on every read by sending each row through getTrip.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.IncentiveQualifiedTripDetailsQuery
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloQualifiedTripsResponse(response: ApolloResponse<IncentiveQualifiedTripDetailsQuery.Data>) :
    BaseApolloResponse<IncentiveQualifiedTripDetailsQuery.Data>(response) {
    val trips: ArrayList<QualifiedTrip>
        get() {
            val trips = data.bk_flatten_bookings
            // Null or empty bookings give an empty list, never null.
            return (if (trips.isNullOrEmpty()) {
                ArrayList()
            } else {
                getTrips(trips)
            })
        }

    private fun getTrips(trips: List<IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking>) =
        ArrayList(trips.map { getTrip(it) })

    private fun getTrip(data: IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking) =
        QualifiedTrip(
            createdOn = data.created_on.toString().getTimestamp(),
            code = data.booking_code,
            serviceTypeId = data.service_type_id,
            finalFare = data.final_fare.toString().toDouble()
        )
}
