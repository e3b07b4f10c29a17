/*
 * Exposes the summed installment-plan deductible from an Apollo query result as a Double.
 */
package com.brivivo.angkas.biker.apollo

import com.apollographql.apollo3.api.ApolloResponse
import com.brivivo.angkas.biker.InstallmentDeductionQuery
import com.brivivo.angkas.common.apollo.BaseApolloResponse

class ApolloInstallmentDeduction(response: ApolloResponse<InstallmentDeductionQuery.Data>) :
    BaseApolloResponse<InstallmentDeductionQuery.Data>(
        response
    ) {
    /**
     * A missing aggregate, sum or deductible yields 0.0, and the sum scalar is parsed through its
     * string form.
     */
    val installmentDeduction: Double
        get() = data.bw_installment_plans_aggregate
            .aggregate
            ?.sum
            ?.deductible
            ?.toString()
            ?.toDouble() ?: 0.0
}
