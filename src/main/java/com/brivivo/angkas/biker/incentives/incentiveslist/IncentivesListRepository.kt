/*
 * Pages incentives from the API into the cache and serves the cache, sending the user's serial id,
 * the cached status and the cached count as the offset with each fetch.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import com.brivivo.angkas.biker.datasource.IncentivesListApiDataSource
import com.brivivo.angkas.biker.datasource.IncentivesListCacheDataSource
import com.brivivo.angkas.biker.datasource.IncentivesListDataSource
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Single

class IncentivesListRepository(
    private val apiDataSource: IncentivesListApiDataSource,
    private val cacheDataSource: IncentivesListCacheDataSource
) : IncentivesListDataSource {

    /**
     * A cache count of 1 to 9 emits an empty list with no request, while 0 or 10 and above
     * fetches: count 10 requests offset 10, and count 0 requests offset 0.
     */
    override fun getIncentives(): Single<ArrayList<IncentiveDetails>> =
        if (cacheDataSource.getIncentivesCount() in 1..9)
            Single.just(arrayListOf())
        else
            Single.just(Solo(cacheDataSource.getUserInfo()?.serialId))
                .nullCheck()
                .flatMap {
                    // The reply is saved before the final map, so the list emitted is the whole
                    // cache and not just the new page.
                    apiDataSource.getIncentives(
                        it,
                        status = cacheDataSource.getStatus(),
                        offset = cacheDataSource.getIncentivesCount()
                    )
                }
                .doOnSuccess { cacheDataSource.saveIncentives(it) }
                .map { cacheDataSource.getIncentives() }

    override fun getStatus(): IncentiveDetails.Status = cacheDataSource.getStatus()
}
