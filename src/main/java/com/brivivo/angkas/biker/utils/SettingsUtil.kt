/*
 * Adds biker-specific settings to the common SettingsUtil and implements SettingsDataSource,
 * keeping them in the same SharedPreferences given to the parent.
 */
package com.brivivo.angkas.biker.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.common.GoogleApiAvailability
import com.brivivo.angkas.biker.datasource.SettingsDataSource

class SettingsUtil(
    private val sharedPrefs: SharedPreferences,
    availabilityApi: GoogleApiAvailability,
    context: Context
) : com.brivivo.angkas.common.utils.SettingsUtil(sharedPrefs, availabilityApi, context),
    SettingsDataSource {
    /**
     * The value is -1 until saveLatestVersionInstalled stores one, so an unset value can be told
     * apart from a saved version.
     */
    override fun getLatestVersionInstalled(): Int =
        sharedPrefs.getInt(KEY_LATEST_VERSION_INSTALLED, -1)

    /**
     * When nothing is stored, the reminder counts as enabled. The setters below write with
     * apply(), which updates memory at once and disk asynchronously.
     */
    override fun isPassengerReminderEnabled(): Boolean =
        sharedPrefs.getBoolean(KEY_IS_REMINDER_PASSENGER_ENABLED, true)

    override fun isPassengerReminderEnabled(isEnabled: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_IS_REMINDER_PASSENGER_ENABLED, isEnabled).apply()
    }

    override fun saveLatestVersionInstalled(version: Int) =
        sharedPrefs.edit().putInt(KEY_LATEST_VERSION_INSTALLED, version).apply()

    /**
     * A fixed user type that does not depend on stored settings.
     */
    override fun getUserType(): String = "bikers"

    companion object {
        private const val KEY_LATEST_VERSION_INSTALLED = "LATEST_VERSION_INSTALLED"
        private const val KEY_IS_REMINDER_PASSENGER_ENABLED = "IS_REMINDER_PASSENGER_ENABLED"
    }
}
