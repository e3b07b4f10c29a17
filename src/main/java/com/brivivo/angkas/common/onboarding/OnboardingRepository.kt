/*
 * Onboarding data source that hands both the page list and the first-install flag straight to the
 * cache source.
 */
package com.brivivo.angkas.common.onboarding

import com.brivivo.angkas.common.datasource.OnboardingCacheDataSource
import com.brivivo.angkas.common.datasource.OnboardingDataSource

class OnboardingRepository(
    private val cacheDataSource: OnboardingCacheDataSource
) : OnboardingDataSource {

    override fun getOnboardingItems() = cacheDataSource.getOnboardingItems()

    override fun isFirstInstall(isFirstInstall: Boolean) = cacheDataSource.isFirstInstall(isFirstInstall)
}
