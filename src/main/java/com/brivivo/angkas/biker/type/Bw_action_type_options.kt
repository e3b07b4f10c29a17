/*
 * Describes the GraphQL custom scalar bw_action_type_options, mapped to the Kotlin class
 * kotlin.Any for Apollo operations using it.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

class Bw_action_type_options {
    companion object {
        val type: CustomScalarType = CustomScalarType(
                name = "bw_action_type_options",
                className = "kotlin.Any"
        )
    }
}
