/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type br_incentives.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_incentives {
    companion object {
        val type: ObjectType = ObjectType(name = "br_incentives")
    }
}
