/*
 * Keeps app flags in SharedPreferences and answers device checks for Play services and overlay
 * drawing. Each stored flag has a getter and a same-named overload that writes it with apply().
 * Defaults differ by key: onboarding starts false, while first install, first booking and every
 * reminder start true. The latest installed version starts at 0.
 */
package com.brivivo.angkas.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.google.android.gms.common.GoogleApiAvailability
import com.brivivo.angkas.common.datasource.SettingsDataSource

/**
 * App settings kept in preferences. The user type is the app's own.
 */
abstract class SettingsUtil(
    private val sharedPrefs: SharedPreferences,
    private val availabilityApi: GoogleApiAvailability,
    private val context: Context
) : SettingsDataSource {

    /**
     * False until onboarding is marked complete.
     */
    override fun isOnboardingComplete(): Boolean =
        sharedPrefs.getBoolean(KEY_IS_ONBOARDING_COMPLETE, false)

    override fun isOnboardingComplete(isComplete: Boolean) =
        sharedPrefs.edit().putBoolean(KEY_IS_ONBOARDING_COMPLETE, isComplete).apply()

    /**
     * Reads true until false is stored, so a fresh install reports true.
     */
    override fun isFirstInstall(): Boolean = sharedPrefs.getBoolean(KEY_IS_FIRST_INSTALL, true)

    override fun isFirstInstall(isFirstInstall: Boolean) =
        sharedPrefs.edit().putBoolean(KEY_IS_FIRST_INSTALL, isFirstInstall).apply()

    /**
     * 0 when no version has been saved.
     */
    override fun getLatestVersionInstalled(): Int = sharedPrefs.getInt(KEY_LATEST_VERSION_INSTALLED, 0)

    override fun saveLatestVersionInstalled(version: Int) =
        sharedPrefs.edit().putInt(KEY_LATEST_VERSION_INSTALLED, version).apply()

    override fun isFirstBooking(): Boolean = sharedPrefs.getBoolean(KEY_IS_FIRST_BOOKING, true)

    override fun isFirstBooking(isFirstBooking: Boolean) =
        sharedPrefs.edit().putBoolean(KEY_IS_FIRST_BOOKING, isFirstBooking).apply()

    /**
     * Asks Google Play services each time and returns its ConnectionResult code, which is SUCCESS
     * when they can be used.
     */
    override fun getGooglePlayServicesStatus(): Int = availabilityApi.isGooglePlayServicesAvailable(context)

    /**
     * Each reference has its own key. For example, "abc" is stored under IS_REMINDER_ENABLED_abc,
     * and a reference never saved reads as enabled.
     */
    override fun isReminderEnabled(reference: String): Boolean =
        sharedPrefs.getBoolean(KEY_IS_REMINDER_ENABLED_PREFIX + reference, true)

    override fun isReminderEnabled(reference: String, isEnabled: Boolean) =
        sharedPrefs.edit().putBoolean(KEY_IS_REMINDER_ENABLED_PREFIX + reference, isEnabled).apply()

    /**
     * Asks the system each time whether the app may draw over other apps; nothing is stored.
     */
    override fun isOverdrawSettingsEnabled(): Boolean = Settings.canDrawOverlays(context)

    /**
     * Changing any key string orphans the values already saved under it.
     */
    companion object {
        private const val KEY_IS_ONBOARDING_COMPLETE = "IS_ONBOARDING_COMPLETE"
        private const val KEY_IS_FIRST_INSTALL = "IS_FIRST_INSTALL"
        private const val KEY_IS_FIRST_BOOKING = "IS_FIRST_BOOKING"
        private const val KEY_LATEST_VERSION_INSTALLED = "LATEST_VERSION_INSTALLED"
        private const val KEY_IS_REMINDER_ENABLED_PREFIX = "IS_REMINDER_ENABLED_"
    }
}
