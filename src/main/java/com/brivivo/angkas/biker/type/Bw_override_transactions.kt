/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type bw_override_transactions.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Bw_override_transactions {
    companion object {
        val type: ObjectType = ObjectType(name = "bw_override_transactions")
    }
}
