/*
 * Combines the splash API and cache sources for the biker app, deciding when a session token must
 * be created and persisting what the API returns. Business rules are fetched with the zone, user
 * type and timestamps read from the cache and are saved back on success. A push token is read and
 * then saved through the API.
 */
package com.brivivo.angkas.biker.splash

import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.SplashApiDataSource
import com.brivivo.angkas.biker.datasource.SplashCacheDataSource
import com.brivivo.angkas.biker.datasource.SplashDataSource
import com.brivivo.angkas.biker.models.BusinessRules
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SplashRepository constructor(
    private val apiDataSource: SplashApiDataSource,
    private val cacheDataSource: SplashCacheDataSource,
    analyticsDataSource: AnalyticsDataSource
) : SplashDataSource, com.brivivo.angkas.common.splash.SplashRepository(
    apiDataSource,
    cacheDataSource,
    analyticsDataSource
) {

    override fun checkSession(): Completable {
        val currentVersion = cacheDataSource.getCurrentVersionCode()
        val sessionToken = cacheDataSource.getSessionToken()
        val hasSessionToken = !sessionToken.isNullOrBlank()

        // Builds at version 57 or later need a non-blank session token, so with version 226 and no
        // stored token, one is generated; otherwise this completes at once.
        return if (currentVersion >= 57 && !hasSessionToken)
            generateSessionToken()
        else Completable.complete()
    }

    /**
     * Rules are cached only on success; a failure, such as a null zone code, reaches the caller
     * and leaves the cache untouched.
     */
    override fun getBusinessRules(): Single<BusinessRules> {
        return apiDataSource.getBusinessRules(
            cacheDataSource.getServiceZoneCode(),
            cacheDataSource.getUserType(),
            cacheDataSource.getBusinessRulesTimestamps()
        ).doOnSuccess { cacheDataSource.saveBusinessRules(it) }
    }

    override fun isLocked(): Boolean {
        return cacheDataSource.isLocked()
    }

    override fun savePushToken(): Completable {
        return apiDataSource.getPushToken()
            .flatMapCompletable { apiDataSource.savePushToken(it) }
    }

    // Failures to obtain a token are ignored so the splash flow continues
    private fun generateSessionToken(): Completable {
        // The new token is saved before the value is dropped, so a later checkSession finds it and
        // skips generation.
        return apiDataSource.generateSessionToken()
            .doOnSuccess { cacheDataSource.saveSessionToken(it) }
            .ignoreElement()
            .onErrorComplete()
    }

}
