/*
 * Implements MapManager.Listener with empty callbacks, so movement and permission events are
 * ignored.
 */
package com.brivivo.angkas.common.widgets

import com.google.android.gms.maps.model.LatLng

class EmptyMapListener : MapManager.Listener {
    override fun onMovementStatusChanged(
        centerLocation: LatLng?,
        isMoving: Boolean
    ) {
    }

    override fun onPermissionRequired(exception: SecurityException) {}
}
