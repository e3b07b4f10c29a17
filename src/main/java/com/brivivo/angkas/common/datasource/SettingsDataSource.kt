/*
 * App settings. Each Boolean setting except isOverdrawSettingsEnabled uses one name twice: the
 * form with no value reads it, and the overload with a Boolean writes it. Reminder flags are keyed
 * by a reference string.
 */
package com.brivivo.angkas.common.datasource

interface SettingsDataSource {

    fun isOnboardingComplete(): Boolean

    fun isOnboardingComplete(isComplete: Boolean)

    fun isFirstInstall(): Boolean

    fun isFirstInstall(isFirstInstall: Boolean)

    fun getLatestVersionInstalled(): Int

    fun saveLatestVersionInstalled(version: Int)

    fun isFirstBooking(): Boolean

    fun isFirstBooking(isFirstBooking: Boolean)

    fun getGooglePlayServicesStatus(): Int

    fun isReminderEnabled(reference: String): Boolean

    fun isReminderEnabled(reference: String, isEnabled: Boolean)

    fun getUserType(): String

    fun isOverdrawSettingsEnabled(): Boolean

}
