/*
 * Adds a passenger reminder setting. The no-argument overload reads it and the Boolean overload
 * writes it.
 */
package com.brivivo.angkas.biker.datasource

interface SettingsDataSource : com.brivivo.angkas.common.datasource.SettingsDataSource {
    fun isPassengerReminderEnabled(): Boolean
    fun isPassengerReminderEnabled(isPassengerReminderEnabled: Boolean)
}
