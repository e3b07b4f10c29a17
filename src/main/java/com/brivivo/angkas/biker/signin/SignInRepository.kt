/*
 * Reads the device's ANDROID_ID from secure settings; the result is null when the setting is
 * absent.
 */
package com.brivivo.angkas.biker.signin

import android.content.Context
import android.provider.Settings

class SignInRepository(private val context: Context) : SignInDataSource {

    override fun getDeviceId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
