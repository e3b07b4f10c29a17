/*
 * Describes the field structure of a query that reads bk_flatten_bookings rows whose booking_id is
 * among the values of the list variable. For each row it returns the creation time, booking code,
 * service type id and one value taken from the fare JSON column.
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

public object IncentiveQualifiedTripDetailsQuerySelections {
  /**
   * The fare field is called with the path argument "final_fare" and aliased to final_fare. The
   * response key is therefore final_fare rather than fare, and the value stays typed as non-null
   * Jsonb.
   */
  private val bk_flatten_bookings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "created_on",
      type = Timestamptz.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "booking_code",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "service_type_id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "fare",
      type = Jsonb.type.notNull()
    )
    .alias("final_fare")
    .arguments(
      listOf(
        CompiledArgument(
          name = "path",
          value = "final_fare"
        )
      )
    )
    .build()
  )

  /**
   * The only argument is a where filter that matches booking_id with _in against the list
   * variable; no limit or offset is passed, so the number of rows is not capped here.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bk_flatten_bookings",
      type = Bk_flatten_bookings.type.notNull().list().notNull()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "where",
          value = mapOf(
            "booking_id" to mapOf(
              "_in" to CompiledVariable("list")
            )
          )
        )
      )
    )
    .selections(
      selections = bk_flatten_bookings
    )
    .build()
  )
}
