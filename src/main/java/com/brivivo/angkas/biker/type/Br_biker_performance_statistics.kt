/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type br_biker_performance_statistics.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Br_biker_performance_statistics {
    companion object {
        val type: ObjectType = ObjectType(name = "br_biker_performance_statistics")
    }
}
