/*
 * Keeps the last seen announcement timestamp and its shown flag in SharedPreferences under two
 * keys.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences
import com.brivivo.angkas.biker.datasource.AnnouncementLocalDataSource

class AnnouncementLocalImpl(private val sharedPrefs: SharedPreferences
) : AnnouncementLocalDataSource {

    /**
     * Defaults to 0 when nothing is stored, so any nonzero remote timestamp differs from it.
     */
    override fun getAnnouncementTimestamp() = sharedPrefs.getLong(KEY_TIMESTAMP, 0L)

    /**
     * Defaults to true, so nothing counts as pending before a timestamp has been stored.
     */
    override fun isAnnouncementShown() = sharedPrefs.getBoolean(KEY_IS_CONFIRMED, true)

    override fun isAnnouncementShown(isShown: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_IS_CONFIRMED, isShown).apply()
    }

    override fun saveAnnouncementTimestamp(timestamp: Long) {
        sharedPrefs.edit().putLong(KEY_TIMESTAMP, timestamp).apply()
    }

    companion object {
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_IS_CONFIRMED = "isConfirmed"
    }

}
