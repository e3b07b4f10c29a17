/*
 * Models a place as a label plus optional coordinates, place ID, full address, search keyword and
 * index. The secondary constructors build it from map coordinates, a device fix, a place
 * suggestion, a database snapshot, or another Location plus an index. Callers read a LatLng only
 * through coordinates, which is null unless both coordinates are set.
 */
package com.brivivo.angkas.common.models

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.DataSnapshot
import com.brivivo.angkas.common.utils.SnapshotUtil
import org.json.JSONObject

data class Location(

    var address: String,
    val latitude: Double?,
    val longitude: Double?,
    /**
     * Google place ID value
     */
    var placeId: String? = null,
    val fullAddress: String? = null,
    val keyword: String? = null,
    val index: String? = null
) {

    /**
     * Splits the LatLng into latitude and longitude, leaving placeId, keyword and index null.
     */
    constructor(
        address: String,
        longAddress: String,
        coordinates: LatLng
    ) : this(
        address = address,
        latitude = coordinates.latitude,
        longitude = coordinates.longitude,
        fullAddress = longAddress
    )

    /**
     * Like the constructor above, but also keeps the place ID, and the full address may be null.
     */
    constructor(
        address: String,
        longAddress: String?,
        coordinates: LatLng,
        placeId: String
    ) : this(
        address = address,
        latitude = coordinates.latitude,
        longitude = coordinates.longitude,
        fullAddress = longAddress,
        placeId = placeId
    )

    /**
     * Takes only the coordinates of the device fix, so the result has no place ID, full address or
     * keyword.
     */
    constructor(location: android.location.Location) : this(
        address = "",
        latitude = location.latitude,
        longitude = location.longitude
    )

    // The secondary text becomes the address label, the primary text the full address
    constructor(
        primaryText: String,
        secondaryText: String,
        placeId: String,
        keyword: String
    ) : this(
        address = secondaryText,
        latitude = null,
        longitude = null,
        placeId = placeId,
        fullAddress = primaryText,
        keyword = keyword
    )

    /**
     * The label key, not the address key, supplies the address. Both numbers are converted to
     * Double, so the result always has non-null coordinates.
     */
    constructor(snapshot: DataSnapshot) : this(
        address = SnapshotUtil.getString(snapshot, KEY_LABEL),
        latitude = SnapshotUtil.getNumber(snapshot, KEY_LATITUDE).toDouble(),
        longitude = SnapshotUtil.getNumber(snapshot, KEY_LONGITUDE).toDouble(),
        placeId = null,
        fullAddress = null,
        keyword = null
    )

    /**
     * Copies every field of location and adds the index, which the other constructors leave null.
     */
    constructor(location: Location, index: String) : this(
        address = location.address,
        latitude = location.latitude,
        longitude = location.longitude,
        placeId = location.placeId,
        fullAddress = location.fullAddress,
        keyword = location.keyword,
        index = index
    )

    /**
     * Builds a new LatLng on each read, and returns null if either coordinate is missing.
     */
    val coordinates: LatLng?
        get() =
            if (latitude != null && longitude != null)
                LatLng(latitude, longitude) else null

    companion object {

        const val KEY_ADDRESS = "address"
        const val KEY_LATITUDE = "lat"
        const val KEY_LONGITUDE = "lng"
        const val KEY_LABEL = "label"
        const val KEY_KEYWORD = "keyword"


        /**
         * EMPTY has coordinates of 0.0, so its coordinates is a LatLng at (0, 0), while NULL's
         * coordinates is null.
         */
        val EMPTY = Location("Address not found", 0.0, 0.0)
        val NULL = Location("Address not found", null, null)
    }

    /**
     * JSONObject.quote escapes the keyword, and a null latitude or longitude prints as JSON null.
     * For example, keyword "mall", latitude 14.5 and longitude null give {"keyword": "mall","lat":
     * 14.5,"lng": null}.
     */
    fun toAnalyticsJsonString(): String {
        return "{\"keyword\": ${JSONObject.quote(keyword ?: "")}," +
                "\"lat\": $latitude," +
                "\"lng\": $longitude}"
    }

}
