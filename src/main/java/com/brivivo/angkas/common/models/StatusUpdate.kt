/*
 * Carries a location report with a status string and optional service types and add-ons, which
 * Gson maps to the listed JSON keys. The secondary constructors build it from a Location or a
 * LatLng and narrow the coordinates to Float.
 */
package com.brivivo.angkas.common.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.brivivo.angkas.common.extensions.lowerCased

data class StatusUpdate(
    @SerializedName("lng")
    val lng: Float,
    @SerializedName("lat")
    val lat: Float,
    @SerializedName("status")
    val status: String,
    @SerializedName("serviceType")
    val serviceTypes: String?,
    @SerializedName("addOns")
    val addOns: Set<String>?
) {
    /**
     * Forces both coordinates non-null with !!, so a Location missing either one throws
     * NullPointerException.
     */
    constructor(location: Location, state: String, serviceTypes: String?, addOns: Set<String>?) : this(
        location.longitude!!.toFloat(),
        location.latitude!!.toFloat(),
        state,
        serviceTypes,
        addOns
    )

    constructor(location: Location, state: String) : this(
        location.longitude!!.toFloat(),
        location.latitude!!.toFloat(),
        state,
        null,
        null
    )

    /**
     * LatLng coordinates are Doubles, so converting them to Float loses precision.
     */
    constructor(coordinates: LatLng, state: String) : this(
        coordinates.longitude.toFloat(),
        coordinates.latitude.toFloat(),
        state,
        null,
        null
    )

    /**
     * Returns serviceTypes passed through lowerCased, or null when it is absent; the stored
     * property keeps its original case.
     */
    fun serviceTypes(): String? {
        return serviceTypes?.lowerCased()
    }
}
