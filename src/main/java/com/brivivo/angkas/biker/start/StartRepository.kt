/*
 * Reads the device's ANDROID_ID from secure settings and returns an empty string when the setting
 * is absent.
 */
package com.brivivo.angkas.biker.start

import android.content.Context
import android.provider.Settings

class StartRepository(private val context: Context) : StartDataSource {

    override val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
