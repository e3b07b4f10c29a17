/*
 * Holds a booking point's position and address, and builds a small JSON string for analytics from
 * the keyword and coordinates.
 */
package com.brivivo.angkas.biker.models

import com.google.android.gms.maps.model.LatLng

data class BookingLocation(
    val lat: Double,
    val lng: Double,
    val address: String,
    val keyword: String? = null
) {

    /**
     * Built once, when the object is created, from lat and lng.
     */
    val coordinates = LatLng(lat, lng)

    /**
     * A null keyword is written as an empty string, and the address is left out.
     */
    fun toAnalyticsJsonString(): String {
        return "{\"$KEY_KEYWORD\": \"${keyword ?: ""}\",\"$KEY_LATITUDE\": $lat,\"$KEY_LONGITUDE\": $lng}"
    }

    companion object {
        private const val KEY_KEYWORD = "keyword"
        private const val KEY_LATITUDE = "lat"
        private const val KEY_LONGITUDE = "lng"
    }
}
