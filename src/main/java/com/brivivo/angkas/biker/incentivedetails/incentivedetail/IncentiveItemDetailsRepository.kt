/*
 * Serves the presenter's data by mixing cached values with API calls. The detail type and details
 * come straight from the cache. Progress and qualified trips first wrap a cached value in `Solo`
 * and pass it through `nullCheck`, whose non-null result feeds `flatMap`. The API response is then
 * combined with cached data: progress is computed from the ratings plus the details, and trips are
 * paired with a count string.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsApiDataSource
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsCacheDataSource
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsDataSource
import com.brivivo.angkas.biker.models.BikerProgress
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Single

class IncentiveItemDetailsRepository(
    private val apiDataSource: IncentiveItemDetailsApiDataSource,
    private val cacheDataSource: IncentiveItemDetailsCacheDataSource
) : IncentiveItemDetailsDataSource {

    override fun getDetails() = cacheDataSource.getDetails()

    override fun getBikerProgress(): Single<BikerProgress> {
        return Single.just(Solo(cacheDataSource.getDetails())).nullCheck().flatMap { details ->
            getBikerIncentiveRatings(details)
        }
    }

    override fun getQualifiedTrips(): Single<Pair<ArrayList<QualifiedTrip>, String>> {
        return Single.just(Solo(cacheDataSource.getUserInfo()?.serialId)).nullCheck().flatMap {
            // If the cached details are null, `!!` throws inside `flatMap`, and RxJava delivers
            // that to the subscriber's error callback.
            apiDataSource.getQualifiedTrips(it, cacheDataSource.getDetails()!!.runId)
        }.map {
            // The count text is derived by the cache from the list just fetched.
            Pair(it, cacheDataSource.getQualifiedTripsCounts(it))
        }
    }

    /**
     * Ratings are requested by the details' run id, the details' id and the user's serial id, and
     * then merged with the details into a `BikerProgress`.
     */
    private fun getBikerIncentiveRatings(details: IncentiveDetails): Single<BikerProgress> {
        return Single.just(Solo(cacheDataSource.getUserInfo()?.serialId)).nullCheck().flatMap {
            apiDataSource.getBikerIncentiveRatings(
                details.runId,
                details.id,
                it
            )
        }.map { BikerProgress.getProgress(it, details) }
    }

    override fun getType() = cacheDataSource.getDetailType()
}
