/*
 * Contract for remote calls: a custom token for a request and phone id, the location index for
 * coordinates, payment creation and booking cancellation.
 */
package com.brivivo.angkas.common.firebase

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.models.FareAnalytics
import com.brivivo.angkas.common.models.LocationIndex
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FirebaseFunctionsDataSource {
    fun requestCustomToken(requestId: String, phoneId: String): Single<String>
    fun getLocationIndex(coordinates: LatLng): Single<LocationIndex>
    fun createPayment(bookingId: String, paymentTokenId: String): Completable
    /**
     * The cancel reason is an Int code with free-text notes, and the result is a pair of
     * FareAnalytics and a Long.
     */
    fun cancelBooking(
        bookingId: String,
        userId: String,
        cancelReason: Int,
        cancelNotes: String
    ): Single<Pair<FareAnalytics, Long>>
}
