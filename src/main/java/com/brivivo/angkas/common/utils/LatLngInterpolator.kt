package com.brivivo.angkas.common.utils

import com.google.android.gms.maps.model.LatLng

/**
 * Gives the position at a fraction of the way from a to b, for marker animation.
 */
interface LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Straight-line interpolation that takes the short way across the 180th meridian.
     */
    class LinearFixed : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat = (b.latitude - a.latitude) * fraction + a.latitude
            var lngDelta = b.longitude - a.longitude
            if (Math.abs(lngDelta) > 180) lngDelta -= Math.signum(lngDelta) * 360
            val lng = lngDelta * fraction + a.longitude
            return LatLng(lat, lng)
        }
    }
}
