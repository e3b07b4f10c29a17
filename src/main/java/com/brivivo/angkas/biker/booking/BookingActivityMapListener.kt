/*
 * Implements MapManager.Listener with both callbacks returning Unit, so map movement and
 * permission events are ignored.
 */
package com.brivivo.angkas.biker.booking

import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.widgets.MapManager

internal class BookingActivityMapListener : MapManager.Listener {
  override fun onMovementStatusChanged(centerLocation: LatLng?, isMoving: Boolean) = Unit

  override fun onPermissionRequired(exception: SecurityException) = Unit
}
