/*
 * Selection tree for a query that counts one biker's qualifying rows in incentive runs that are
 * live right now. The filter matches the bikerId variable, requires the parent incentive's status
 * to be active, and requires the run to have started (start_time <= now()) and not yet ended
 * (end_time > now()). Only aggregate.count is selected. The lists are built from the leaf up, and
 * each one is declared before the list that uses it.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bikers_aggregate
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bikers_aggregate_fields
import com.brivivo.angkas.biker.type.GraphQLInt

object BikerActiveIncentivesCountQuerySelections {
  /**
   * Leaf list: a single nullable Int count.
   */
  private val aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Wraps the count in the aggregate object. It must be declared after aggregate, because object
   * properties are initialized in source order and an earlier reference would read null.
   */
  private val br_incentive_run_qualified_bikers_aggregate: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bikers_aggregate_fields.type
    )
    .selections(aggregate)
    .build()
  )

  /**
   * The string now() is sent as-is in both time bounds. A run that has started but whose end_time
   * has passed is excluded, so the count covers live runs only.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bikers_aggregate",
      type = Br_incentive_run_qualified_bikers_aggregate.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "biker_id" to mapOf<String, Any?>(
            "_eq" to CompiledVariable("bikerId")
          ),
          "br_incentive_run" to mapOf<String, Any?>(
            "br_incentive" to mapOf<String, Any?>(
              "status" to mapOf<String, Any?>(
                "_eq" to "active"
              )
            ),
            "end_time" to mapOf<String, Any?>(
              "_gt" to "now()"
            ),
            "start_time" to mapOf<String, Any?>(
              "_lte" to "now()"
            )
          )
        )
      )
    ))
    .selections(br_incentive_run_qualified_bikers_aggregate)
    .build()
  )
}
