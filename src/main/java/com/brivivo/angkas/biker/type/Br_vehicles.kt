/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type br_vehicles.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_vehicles {
    companion object {
        val type: ObjectType = ObjectType(name = "br_vehicles")
    }
}
