/*
 * Loads incentive ratings and qualified trips from ApolloApi and applies defaultThreads to each
 * result. Qualified trips take two requests in sequence: first the trip ids for a user and run,
 * then the trips for those ids.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsApiDataSource
import com.brivivo.angkas.biker.models.BikerRatings
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Single

class IncentiveItemDetailsApiImpl(
    private val apolloApi: ApolloApi,
) : IncentiveItemDetailsApiDataSource {
    override fun getBikerIncentiveRatings(
        incentiveRunId: Int,
        incentiveId: Int,
        userId: Int
    ): Single<BikerRatings> {
        return apolloApi.getBikerIncentiveRatings(
            incentiveRunId,
            incentiveId,
            userId
        ).defaultThreads()
    }

    /**
     * Note the argument order here: userId comes before runId.
     */
    override fun getQualifiedTrips(userId: Int, runId: Int): Single<ArrayList<QualifiedTrip>> {
        return apolloApi.getIncentiveQualifiedTripIds(
            userId,
            runId
        ).flatMap {
            // With no ids, this returns an empty list without making the second request; for
            // example, zero qualifying trips yields an empty ArrayList.
            if (it.isEmpty()) {
                Single.just(arrayListOf())
            } else {
                apolloApi.getIncentiveQualifiedTrips(it)
            }
        }.defaultThreads()
    }
}
