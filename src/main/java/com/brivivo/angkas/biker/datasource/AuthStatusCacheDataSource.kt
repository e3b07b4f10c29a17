/*
 * Extends the shared auth cache with a session token that may read back null, a lock flag through
 * an overloaded isLocked setter and getter, and a lock duration.
 */
package com.brivivo.angkas.biker.datasource

interface AuthStatusCacheDataSource : com.brivivo.angkas.common.datasource.AuthStatusCacheDataSource {

    fun saveSessionToken(token: String)

    fun getSessionToken(): String?

    fun isLocked(isLocked: Boolean)

    fun isLocked(): Boolean

    fun saveLockDuration(duration: Long)

    fun getLockDuration(): Long
}
