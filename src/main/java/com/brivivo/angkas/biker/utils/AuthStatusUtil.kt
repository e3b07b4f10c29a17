/*
 * Routes the biker-specific lock and session-token calls straight to the cache data source. The
 * common parent gets both the cache and the API source and handles the rest of the auth status.
 * None of the methods shown here reach the API source or add logic of their own.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.AuthStatusApiDataSource
import com.brivivo.angkas.biker.datasource.AuthStatusCacheDataSource
import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.utils.AuthStatusUtil as CommonAuthStatusUtil

class AuthStatusUtil(
        private val cacheDataSource: AuthStatusCacheDataSource,
        apiDataSource: AuthStatusApiDataSource
) : CommonAuthStatusUtil(cacheDataSource, apiDataSource), AuthStatusDataSource {

    override fun getLockDuration(): Long = cacheDataSource.getLockDuration()

    override fun getSessionToken(): String? = cacheDataSource.getSessionToken()

    override fun isLocked(): Boolean = cacheDataSource.isLocked()

    /**
     * The Boolean argument stores the flag, while the no-argument isLocked reads it back.
     */
    override fun isLocked(isLocked: Boolean) {
        return cacheDataSource.isLocked(isLocked)
    }

    override fun saveLockDuration(duration: Long) {
        cacheDataSource.saveLockDuration(duration)
    }

    override fun saveSessionToken(token: String) {
        cacheDataSource.saveSessionToken(token)
    }
}
