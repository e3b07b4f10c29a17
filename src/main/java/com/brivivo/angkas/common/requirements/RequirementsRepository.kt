package com.brivivo.angkas.common.requirements

import com.brivivo.angkas.common.datasource.AnalyticsDataSource
import com.brivivo.angkas.common.datasource.RequirementsApiDataSource
import com.brivivo.angkas.common.datasource.RequirementsCacheDataSource
import com.brivivo.angkas.common.datasource.RequirementsDataSource
import com.brivivo.angkas.common.models.BanStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

abstract class RequirementsRepository(
    private val apiDataSource: RequirementsApiDataSource,
    private val cacheDataSource: RequirementsCacheDataSource,
    private val analyticsDataSource: AnalyticsDataSource
) : RequirementsDataSource {

  override fun getRequirementItems() = cacheDataSource.getRequirementItems()

  /**
   * With a stored profile this emits the account's status; without one it completes empty, which
   * sends the user to profile setup.
   */
  override fun getProfileStatus(): Maybe<BanStatus> = cacheDataSource.getProfileStatus()
      .flatMapMaybe { hasProfile ->
        if (hasProfile) apiDataSource.checkAccountStatus(cacheDataSource.getUserType()).toMaybe()
        else Maybe.empty()
      }

  /**
   * The stored user data is cleared even when the sign-out call fails.
   */
  override fun signOut(): Completable = apiDataSource.signOut()
      .doFinally { cacheDataSource.flushUserData() }
}
