/*
 * Joins the API and cache data sources for the biker requirements flow. Business rules are
 * requested with the zone code, user type and timestamps held in the cache, and each successful
 * result is written back to the cache. The push token is read from the API source and saved
 * through that same source.
 */
package com.brivivo.angkas.biker.requirements

import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.RequirementsApiDataSource
import com.brivivo.angkas.biker.datasource.RequirementsCacheDataSource
import com.brivivo.angkas.biker.datasource.RequirementsDataSource
import com.brivivo.angkas.biker.models.BusinessRules
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class RequirementsRepository(
    private val apiDataSource: RequirementsApiDataSource,
    private val cacheDataSource: RequirementsCacheDataSource,
    analyticsDataSource: AnalyticsDataSource
) : com.brivivo.angkas.common.requirements.RequirementsRepository(
    apiDataSource, cacheDataSource, analyticsDataSource
), RequirementsDataSource {

    /**
     * The cache properties are read when this method is called, so a Single built earlier keeps
     * the values from that moment.
     */
    override fun getBusinessRules(): Single<BusinessRules> =
        apiDataSource.getBusinessRules(
            cacheDataSource.serviceZoneCode,
            cacheDataSource.userType,
            cacheDataSource.businessRulesTimestamps
        ).doOnSuccess { cacheDataSource.saveBusinessRules(it) }

    /**
     * If reading pushToken fails, savePushToken is never called and that error reaches the
     * subscriber.
     */
    override fun savePushToken(): Completable =
        apiDataSource.pushToken.flatMapCompletable { apiDataSource.savePushToken(it) }
}
