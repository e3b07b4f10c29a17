package com.brivivo.angkas.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Reads the runtime permissions granted to the app through the given activity.
 */
class PermissionsUtil(private val activity: Activity) : PermissionsDataSource {

    override fun isAccessFineLocationPermissionGranted(): Boolean =
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Below Android 10 background access comes with the foreground permission.
     */
    override fun isAccessBackgroundLocationPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else isAccessFineLocationPermissionGranted()

    override fun isCameraPermissionGranted(): Boolean = isGranted(Manifest.permission.CAMERA)

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
