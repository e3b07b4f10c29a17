/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type br_vehicle_models.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_vehicle_models {
    companion object {
        val type: ObjectType = ObjectType(name = "br_vehicle_models")
    }
}
