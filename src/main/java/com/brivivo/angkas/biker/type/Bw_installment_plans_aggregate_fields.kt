/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type
 * bw_installment_plans_aggregate_fields.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Bw_installment_plans_aggregate_fields {
    companion object {
        val type: ObjectType = ObjectType(name = "bw_installment_plans_aggregate_fields")
    }
}
