/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type bw_promotion_transactions.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Bw_promotion_transactions {
    companion object {
        val type: ObjectType = ObjectType(name = "bw_promotion_transactions")
    }
}
