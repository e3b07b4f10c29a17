/*
 * Supplies device identifiers by overriding two lookups of the common DeviceDetailsProvider: the
 * Android ID from secure settings, and the IMEI of slot 0 from the injected TelephonyManager.
 */
package com.brivivo.angkas.biker.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.brivivo.angkas.common.extensions.isAndroidTenOrAbove

class DeviceDetailsProvider(
    private val context: Context,
    private val telephonyManager: TelephonyManager
) : com.brivivo.angkas.common.utils.DeviceDetailsProvider(context) {

    /**
     * When isAndroidTenOrAbove() is false the result is an empty string, so callers always get a
     * non-null value.
     */
    override fun getAndroidId(): String = if (isAndroidTenOrAbove()) {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } else ""

    /**
     * A missing IMEI becomes an empty string, and so does a SecurityException, which is caught
     * here instead of propagating.
     */
    override fun getImei(): String = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            telephonyManager.getImei(0) ?: ""
        } else {
            telephonyManager.getDeviceId(0) ?: ""
        }
    } catch (e: SecurityException) {
        ""
    }
}
