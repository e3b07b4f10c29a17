/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type bw_transactions.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Bw_transactions {
    companion object {
        val type: ObjectType = ObjectType(name = "bw_transactions")
    }
}
