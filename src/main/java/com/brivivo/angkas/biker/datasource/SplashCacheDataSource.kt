/*
 * Adds splash-time storage to the common cache. It holds business rules, a nullable session token
 * with its save method, the latest installed version as an Int, and a lock flag with its duration.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

interface SplashCacheDataSource : com.brivivo.angkas.common.datasource.SplashCacheDataSource {
    fun saveBusinessRules(businessRules: BusinessRules)
    fun getSessionToken(): String?

    fun saveSessionToken(sessionToken: String)
    fun getLatestVersionInstalled():Int
    fun saveLockStatus(isLocked: Boolean)
    fun isLocked(): Boolean
    fun saveLockDuration(lockDuration: Long)
}
