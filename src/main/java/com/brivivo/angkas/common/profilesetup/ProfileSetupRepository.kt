/*
 * Base profile setup data source that writes the first-install flag to the cache and chains
 * sign-out through the API with a flush of cached user data. doFinally also runs when the
 * subscriber disposes, so a cancelled sign-out still clears that data. Subclasses supply the rest
 * of the contract.
 */
package com.brivivo.angkas.common.profilesetup

import com.brivivo.angkas.common.datasource.AnalyticsDataSource
import com.brivivo.angkas.common.datasource.ProfileSetupApiDataSource
import com.brivivo.angkas.common.datasource.ProfileSetupCacheDataSource
import com.brivivo.angkas.common.datasource.ProfileSetupDataSource
import io.reactivex.rxjava3.core.Completable

abstract class ProfileSetupRepository(
    private val apiDataSource: ProfileSetupApiDataSource,
    private val cacheDataSource: ProfileSetupCacheDataSource,
    private val analyticsDataSource: AnalyticsDataSource
) : ProfileSetupDataSource {

  override fun isFirstInstall(isFirstInstall: Boolean) = cacheDataSource.isFirstInstall(isFirstInstall)

  /**
   * The stored user data is cleared even when the sign-out call fails.
   */
  override fun signOut(): Completable = apiDataSource.signOut()
      .doFinally { cacheDataSource.flushUserData() }
}
