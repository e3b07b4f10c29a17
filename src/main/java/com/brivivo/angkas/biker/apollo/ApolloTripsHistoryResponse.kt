/*
 * Builds one Trip model per row of an Apollo flattened-bookings result for trip history, decoding
 * each row's booking reference with Gson to get gift details.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import com.brivivo.angkas.biker.TripHistoryQuery
import com.brivivo.angkas.biker.extensions.getTimestamp
import com.brivivo.angkas.biker.models.BookingReference
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloTripsHistoryResponse(response: ApolloResponse<TripHistoryQuery.Data>) :
    BaseApolloResponse<TripHistoryQuery.Data>(response) {
    val trips: ArrayList<Trip>
        get() {
            val trips = data.bk_flatten_bookings
            // An empty list short-circuits to a fresh empty ArrayList, and trips is rebuilt on
            // each read.
            return (if (trips.isEmpty()) {
                ArrayList()
            } else {
                getTrips(trips)
            })
        }

    private fun getTrips(trips: List<TripHistoryQuery.Bk_flatten_booking>) =
        ArrayList(trips.map { getTrip(it) })

    private fun getTrip(data: TripHistoryQuery.Bk_flatten_booking): Trip {

        val gson = Gson()
        // The booking reference scalar is serialised back to JSON and parsed into
        // BookingReference, and a null reference yields null, which leaves gift and
        // finalFareWithGift null.
        val bookingReference = gson.fromJson(
            gson.toJson(data.booking_reference)
        , BookingReference::class.java)

        // Status is resolved from booking_status_id by Trip.Status.getStatus, while created_on and
        // final_fare are converted through their string forms.
        return Trip(
            id = data.id,
            bookingCode = data.booking_code,
            timestamp = data.created_on.toString().getTimestamp(),
            pickUpLocation = data.pickup_address,
            dropOffLocation = data.dropoff_address,
            status = Trip.Status.getStatus(data.booking_status_id),
            finalFare = data.final_fare.toString().toDouble(),
            gift = bookingReference?.additionalInformation?.gift,
            finalFareWithGift = bookingReference?.additionalInformation?.finalFareWithGift
        )
    }
}
