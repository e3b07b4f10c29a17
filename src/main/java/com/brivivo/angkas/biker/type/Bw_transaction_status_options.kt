/*
 * Describes the GraphQL custom scalar bw_transaction_status_options, mapped to the Kotlin class
 * kotlin.Any for Apollo operations using it.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

class Bw_transaction_status_options {
    companion object {
        val type: CustomScalarType = CustomScalarType(
                name = "bw_transaction_status_options",
                className = "kotlin.Any"
        )
    }
}
