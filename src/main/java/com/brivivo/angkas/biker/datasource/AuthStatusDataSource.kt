/*
 * Adds a nullable session token, an overloaded isLocked setter and getter, and a lock duration to
 * the shared auth status source.
 */
package com.brivivo.angkas.biker.datasource

interface AuthStatusDataSource : com.brivivo.angkas.common.datasource.AuthStatusDataSource {

    fun saveSessionToken(token: String)

    fun getSessionToken(): String?

    fun isLocked(isLocked: Boolean)

    fun isLocked(): Boolean

    fun saveLockDuration(duration: Long)

    fun getLockDuration(): Long
}
