/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type br_bikers_fleets.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_bikers_fleets {
    companion object {
        val type: ObjectType = ObjectType(name = "br_bikers_fleets")
    }
}
