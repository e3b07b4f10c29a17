/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type bk_flatten_bookings.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Bk_flatten_bookings {
    companion object {
        val type: ObjectType = ObjectType(name = "bk_flatten_bookings")
    }
}
