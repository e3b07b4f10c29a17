/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type br_bikers.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_bikers {
    companion object {
        val type: ObjectType = ObjectType(name = "br_bikers")
    }
}
