/*
 * Biker repository that adds business-rule loading to the common profile setup repository, feeding
 * the cached zone code, user type and rule timestamps into the API and caching what comes back.
 */
package com.brivivo.angkas.biker.profilesetup

import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.ProfileSetupApiDataSource
import com.brivivo.angkas.biker.datasource.ProfileSetupCacheDataSource
import com.brivivo.angkas.biker.datasource.ProfileSetupDataSource
import com.brivivo.angkas.biker.models.BusinessRules

import io.reactivex.rxjava3.core.Single

class ProfileSetupRepository(
        private val apiDataSource: ProfileSetupApiDataSource,
        private val cacheDataSource: ProfileSetupCacheDataSource,
        analyticsDataSource: AnalyticsDataSource
) : com.brivivo.angkas.common.profilesetup.ProfileSetupRepository(
        apiDataSource,
        cacheDataSource,
        analyticsDataSource
),
        ProfileSetupDataSource {

    /**
     * Cache values are read when this method is called, not on subscribe; only a successful result
     * is saved, so a failed fetch leaves the cache as it was.
     */
    override fun getBusinessRules(): Single<BusinessRules> = apiDataSource.getBusinessRules(
            cacheDataSource.getServiceZoneCode(),
            cacheDataSource.getUserType(),
            cacheDataSource.getBusinessRulesTimestamps()
    )
            .doOnSuccess(cacheDataSource::saveBusinessRules)
}
