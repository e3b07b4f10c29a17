/*
 * Describes a paged trip history query for one biker. Root reads bk_flatten_bookings where
 * biker_id equals the id variable, sorts newest first by created_on, and takes a window set by the
 * limit and offset variables. Each row carries the fields listed in bk_flatten_bookings, all typed
 * non-null.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bk_flatten_bookings
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.GraphQLString
import com.brivivo.angkas.biker.type.Jsonb
import com.brivivo.angkas.biker.type.Timestamptz

object TripHistoryQuerySelections {
  /**
   * The fare field is requested with the path argument "final_fare" and the alias final_fare, so
   * its value arrives under the key final_fare rather than fare. booking_reference is requested
   * without arguments.
   */
  private val bk_flatten_bookings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "booking_code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_on",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "booking_status_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dropoff_address",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pickup_address",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fare",
      type = Jsonb.type.notNull()
    )
    .alias("final_fare")
    .arguments(listOf(
      CompiledArgument(
        name = "path",
        value = "final_fare"
      )
    ))
    .build(),
    CompiledField.Builder(
      name = "booking_reference",
      type = Jsonb.type.notNull()
    ).build()
  )

  /**
   * The sort order is fixed in the selection, not passed as a variable. For example, limit 20 with
   * offset 40 skips the 40 newest bookings and returns the next 20, which is the third page. A
   * booking created between two page requests shifts later pages by one row.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bk_flatten_bookings",
      type = Bk_flatten_bookings.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "limit",
        value = CompiledVariable("limit")
      ),
      CompiledArgument(
        name = "offset",
        value = CompiledVariable("offset")
      ),
      CompiledArgument(
        name = "order_by",
        value = listOf(mapOf("created_on" to "desc"))
      ),
      CompiledArgument(
        name = "where",
        value = mapOf("biker_id" to mapOf("_eq" to CompiledVariable("id")))
      )
    ))
    .selections(bk_flatten_bookings)
    .build()
  )
}
