/*
 * Describes the field structure of a query that lists the qualified booking ids for one biker in
 * one incentive run.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bookings
import com.brivivo.angkas.biker.type.GraphQLInt

public object IncentiveQualifiedTripIdsQuerySelections {
  /**
   * booking_id is the only field read and is typed as a nullable Int, so parsed rows may hold null
   * ids.
   */
  private val br_incentive_run_qualified_bookings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "booking_id",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * The filter goes through the br_incentive_run_qualified_biker relation. biker_id and
   * incentive_run_id sit in one object, so a row matches only when the related record equals both
   * the bikerId and runId variables.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings",
      type = Br_incentive_run_qualified_bookings.type.notNull().list().notNull()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "where",
          value = mapOf(
            "br_incentive_run_qualified_biker" to mapOf(
              "biker_id" to mapOf(
                "_eq" to CompiledVariable("bikerId")
              ),
              "incentive_run_id" to mapOf(
                "_eq" to CompiledVariable("runId")
              )
            )
          )
        )
      )
    )
    .selections(
      selections = br_incentive_run_qualified_bookings
    )
    .build()
  )
}
