/*
 * Reads the aggregate of qualified incentive-run bikers from the query result and exposes its
 * count, using zero when the aggregate is missing.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.BikerActiveIncentivesCountQuery.Data
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloActiveIncentivesCountResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val count: Int get() = data.br_incentive_run_qualified_bikers_aggregate.aggregate?.count ?: 0

}
