/*
 * Stores one last-fetch time in milliseconds in SharedPreferences under a single key; getLastFetch
 * reads it and saveDateTime overwrites it.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences
import com.brivivo.angkas.biker.datasource.AllocatorManagerCacheDataSource

class AllocatorManagerCacheUtil(private val sharedPrefs: SharedPreferences): AllocatorManagerCacheDataSource {
    override fun getLastFetch(): Long {
        // Returns 0 until a time has been saved, so callers see the epoch as the last fetch.
        return sharedPrefs.getLong(PRIVATE_REF_REMOTE_CONFIG_LAST_FETCH, 0)
    }

    override fun saveDateTime(dateTimeInMillis: Long) {
        sharedPrefs.edit()
            .putLong(PRIVATE_REF_REMOTE_CONFIG_LAST_FETCH, dateTimeInMillis)
            .apply()
    }

    companion object {
        private const val PRIVATE_REF_REMOTE_CONFIG_LAST_FETCH = "REMOTE_CONFIG_LAST_FETCH"
    }
}
