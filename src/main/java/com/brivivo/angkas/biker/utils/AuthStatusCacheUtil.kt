/*
 * Persists the biker's lock flag, lock duration and session token in the given SharedPreferences,
 * on top of the common auth cache it extends. Each getter reads one key with a fixed default, and
 * each setter writes only that key.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences

import com.brivivo.angkas.biker.datasource.AuthStatusCacheDataSource
import com.brivivo.angkas.common.utils.AuthStatusCacheUtil as CommonAuthStatusCacheUtil

class AuthStatusCacheUtil(private val sharedPrefs: SharedPreferences)
    : CommonAuthStatusCacheUtil(sharedPrefs), AuthStatusCacheDataSource {

    /**
     * Returns 0 when no duration was saved, so an unset duration reads the same as a saved zero.
     */
    override fun getLockDuration(): Long =
            sharedPrefs.getLong(PRIVATE_REF_LOCK_DURATION, 0L)

    /**
     * Null when no token is stored under the key.
     */
    override fun getSessionToken(): String? =
            sharedPrefs.getString(PRIVATE_REF_SESSION_TOKEN, null)

    override fun isLocked(): Boolean = sharedPrefs.getBoolean(PRIVATE_REF_IS_LOCKED, false)
    /**
     * apply() writes to disk in the background, but the new value is visible to the next read at
     * once.
     */
    override fun isLocked(isLocked: Boolean) {
        sharedPrefs.edit().putBoolean(PRIVATE_REF_IS_LOCKED, isLocked).apply()
    }

    override fun saveLockDuration(duration: Long) {
        sharedPrefs.edit().putLong(PRIVATE_REF_LOCK_DURATION, duration).apply()
    }

    override fun saveSessionToken(token: String) {
        sharedPrefs.edit().putString(PRIVATE_REF_SESSION_TOKEN, token).apply()
    }

    /**
     * Values saved earlier are found only while these key strings stay the same.
     */
    companion object {
        private const val PRIVATE_REF_IS_LOCKED = "IS_LOCKED"
        private const val PRIVATE_REF_LOCK_DURATION = "LOCK_DURATION"
        private const val PRIVATE_REF_SESSION_TOKEN = "SESSION_TOKEN"
    }
}
