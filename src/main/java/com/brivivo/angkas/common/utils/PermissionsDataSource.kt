/*
 * Tells whether the location, background location and camera permissions are granted.
 */
package com.brivivo.angkas.common.utils

interface PermissionsDataSource {

    fun isAccessFineLocationPermissionGranted(): Boolean

    fun isAccessBackgroundLocationPermissionGranted(): Boolean

    fun isCameraPermissionGranted(): Boolean

}
