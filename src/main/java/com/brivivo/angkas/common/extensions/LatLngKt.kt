package com.brivivo.angkas.common.extensions

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The cloud functions' location point.
 */
fun LatLng.asLocationPoint(): Map<String, Double> =
    hashMapOf("latitude" to latitude, "longitude" to longitude)

/**
 * Initial bearing from one point to the other, in degrees clockwise from north (0 to 360).
 */
fun getBearingBetweenCoordinates(from: LatLng, to: LatLng): Double {
    val fromLatitude = Math.toRadians(from.latitude)
    val toLatitude = Math.toRadians(to.latitude)
    val deltaLongitude = Math.toRadians(to.longitude - from.longitude)
    val y = sin(deltaLongitude) * cos(toLatitude)
    val x = cos(fromLatitude) * sin(toLatitude) -
            sin(fromLatitude) * cos(toLatitude) * cos(deltaLongitude)
    return (Math.toDegrees(atan2(y, x)) + 360) % 360
}
