/*
 * Describes a query that counts one biker's bookings completed within a date range. Root filters
 * bk_flatten_bookings_aggregate where biker_id equals the id variable and completed_on lies
 * between startDate and endDate, then selects aggregate and its count.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bk_flatten_bookings_aggregate
import com.brivivo.angkas.biker.type.Bk_flatten_bookings_aggregate_fields
import com.brivivo.angkas.biker.type.GraphQLInt

object TripHistorySummaryQuerySelections {
  /**
   * count is requested with distinct set to true and is typed as a nullable Int, so callers must
   * handle a missing value.
   */
  private val aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "distinct",
        value = true
      )
    ))
    .build()
  )

  private val bk_flatten_bookings_aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Bk_flatten_bookings_aggregate_fields.type
    )
    .selections(aggregate)
    .build()
  )

  /**
   * Both bounds use _gte and _lte, so bookings completed exactly at startDate or at endDate are
   * counted.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bk_flatten_bookings_aggregate",
      type = Bk_flatten_bookings_aggregate.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf("completed_on" to mapOf("_gte" to CompiledVariable("startDate"), "_lte" to CompiledVariable("endDate")), "biker_id" to mapOf("_eq" to CompiledVariable("id")))
      )
    ))
    .selections(bk_flatten_bookings_aggregate)
    .build()
  )
}
