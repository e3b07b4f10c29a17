/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type
 * br_incentive_run_qualified_bikers_aggregate_fields.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_incentive_run_qualified_bikers_aggregate_fields {
    companion object {
        val type: ObjectType = ObjectType(name = "br_incentive_run_qualified_bikers_aggregate_fields")
    }
}
