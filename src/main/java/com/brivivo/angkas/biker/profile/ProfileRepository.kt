/*
 * Combines remote and cached profile data. A fetched profile is cached, then given add-on labels,
 * and the cached profile is returned if the fetch fails. A stored last-refresh timestamp limits
 * refreshes to one per BIKER_PROFILE_REFRESH_MINUTE, and sign-out flushes cached data when
 * subscribed.
 */
package com.brivivo.angkas.biker.profile

import android.util.Log

import com.brivivo.angkas.biker.BuildConfig
import com.brivivo.angkas.biker.datasource.ProfileApiDataSource
import com.brivivo.angkas.biker.datasource.ProfileCacheDataSource
import com.brivivo.angkas.biker.datasource.ProfileDataSource
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BuildType
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.Calendar
import java.util.Date

class ProfileRepository(
    private val apiDataSource: ProfileApiDataSource,
    private val cacheDataSource: ProfileCacheDataSource
) : ProfileDataSource {

    companion object {
        /**
         * Release builds allow one refresh per 30 minutes, and every other build type one per 5.
         */
        val BIKER_PROFILE_REFRESH_MINUTE: Int = when (BuildConfig.BUILD_TYPE) {
            BuildType.RELEASE.value -> 30
            else -> 5
        }
    }

    override val userInfo: UserInfo? get() = cacheDataSource.userInfo

    override val bikerStatus: BikerStatus get() = cacheDataSource.bikerStatus

    /**
     * The cache stores the profile before its labels are attached, so labels are worked out again
     * on each call. The fallback sits after map, so a cached profile comes back without fresh
     * labels. If nothing is cached, !! throws and the Single fails.
     */
    override fun getBikerProfile(): Single<BikerProfile> {
        return apiDataSource
            .getBikerProfile()
            .doOnSuccess { cacheDataSource.saveBikerProfile(it) }
            .map { profile -> profile.copy(addOnLabels = cacheDataSource.getAddOnLabels(profile.addOns)) }
            .onErrorReturn { cacheDataSource.bikerProfile!! }
    }

    override fun refreshBikerProfile(): Completable {
        // A stored last refresh of 0 means none is recorded, and the refresh is allowed.
        val disableReload = Date().apply {
            time = cacheDataSource.bikerProfileLastRefresh
        }
        val minReloadTime = Calendar.getInstance().apply {
            add(Calendar.MINUTE, -BIKER_PROFILE_REFRESH_MINUTE)
        }
        // A refresh within the last BIKER_PROFILE_REFRESH_MINUTE minutes is rejected
        return when {
            // Example for release: last refresh at 10:00 and now 10:20 gives minReloadTime 9:50.
            // 10:00 is not before 9:50, so the refresh is rejected. At 10:31 minReloadTime is
            // 10:01 and the call goes ahead.
            disableReload.time != 0L && !disableReload.before(minReloadTime.time) -> {
                Log.d("refreshBikerProfile", "calling from cache...")
                Completable.error(Error.FirebaseFunctions.FailedPrecondition)
            }
            else -> {
                Log.d("refreshBikerProfile", "calling from API...")
                // The timestamp is saved before the API call, so even a failed call starts the
                // wait. API errors are turned into completion, so the presenter treats them as
                // success.
                cacheDataSource.saveBikerProfileLastRefresh(getCurrentTimestamp())
                apiDataSource
                    .refreshBikerProfile()
                    .onErrorResumeNext { Completable.complete() }
            }
        }
    }

    override fun signOut(): Completable {
        return apiDataSource
            .signOut()
            .doOnSubscribe { cacheDataSource.flushData() }
    }
}
