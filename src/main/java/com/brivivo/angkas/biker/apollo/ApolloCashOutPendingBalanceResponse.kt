/*
 * Adds the summed amounts of four transaction aggregates (promotions, cashless, overrides and
 * top-ups) into one pending balance.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.CashOutPendingBalanceQuery.Data
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloCashOutPendingBalanceResponse(
    response: ApolloResponse<Data>
) : BaseApolloResponse<Data>(response) {

    val balance: Double
        get() = data.let {
            // A missing aggregate or sum counts as 0.0, so a promo sum of 50.0, a cashless sum of
            // 20.5 and nothing else give 70.5.
            val promoSum = it.promos_aggregate.aggregate?.sum?.amount?.toString()?.toDouble() ?: 0.0
            val cashlessSum = it.cashless_aggregate.aggregate?.sum?.amount?.toString()?.toDouble() ?: 0.0
            val overrideSum = it.override_aggregate.aggregate?.sum?.amount?.toString()?.toDouble() ?: 0.0
            val topupSum = it.topup_aggregate.aggregate?.sum?.amount?.toString()?.toDouble() ?: 0.0
            promoSum + cashlessSum + overrideSum + topupSum
        }

}
