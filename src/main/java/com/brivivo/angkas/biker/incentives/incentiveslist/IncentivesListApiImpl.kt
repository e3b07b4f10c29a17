/*
 * Fetches one page of incentives for a user from ApolloApi, choosing the active, previous or
 * upcoming query by status. It then drops repeated entries and runs the chain through
 * defaultThreads.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.IncentivesListApiDataSource
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Single

class IncentivesListApiImpl(private val apolloApi: ApolloApi) : IncentivesListApiDataSource {

    override fun getIncentives(
            userId: Int,
            status: IncentiveDetails.Status,
            offset: Int
    ): Single<ArrayList<IncentiveDetails>> {

        // Wrapping userId in Single.just means the API call is made only when the returned Single
        // is subscribed.
        return Single.just(userId)
                .flatMap {
                    when (status) {
                        // The when is used as an expression, so it must cover every Status
                        // constant. Each branch asks for a page of 10 items, starting at the
                        // offset passed through unchanged.
                        IncentiveDetails.Status.ACTIVE -> apolloApi.getActiveIncentives(it, 10, offset)
                        IncentiveDetails.Status.PREVIOUS -> apolloApi.getPreviousIncentives(it, 10, offset)
                        IncentiveDetails.Status.UPCOMING -> apolloApi.getUpcomingIncentives(it, 10, offset)
                    }
                }
                .map { incentives ->
                    // drop duplicate entries, keeping the first occurrence
                    if (incentives.isNotEmpty()) ArrayList(incentives.distinct()) else incentives
                }
                .defaultThreads()

    }

}
