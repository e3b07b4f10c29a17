/*
 * Lays out the selection tree for the previous incentives query: a page of
 * br_incentive_run_qualified_bikers rows for one biker, each with its incentive run, that run's
 * incentive and four booking counts. Leaf lists are declared first and passed into their parents
 * through selections, ending at root, which also holds the paging, ordering and filter arguments.
 * Kotlin initialises object properties in declaration order, so a child list must stay above any
 * list that uses it.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bikers
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bookings_aggregate
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bookings_aggregate_fields
import com.brivivo.angkas.biker.type.Br_incentive_runs
import com.brivivo.angkas.biker.type.Br_incentives
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.GraphQLString
import com.brivivo.angkas.biker.type.Jsonb
import com.brivivo.angkas.biker.type.Timestamptz

public object BikerPreviousIncentivesQuerySelections {
  /**
   * qualifiers is the only nullable column here; root's filter asks for qualifiers with _is_null
   * false, yet the selected type still allows null.
   */
  private val br_incentive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "display_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "purpose",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start_time",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end_time",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "qualifiers",
      type = Jsonb.type
    ).build()
  )

  /**
   * The run's end_time is also the column root sorts and filters on, and the incentive is nested
   * through selections(br_incentive).
   */
  private val br_incentive_run: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end_time",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "br_incentive",
      type = Br_incentives.type.notNull()
    ).selections(br_incentive).build()
  )

  /**
   * Requests count with columns set to qualified_biker_id; count and its parent aggregate are both
   * nullable, so a missing number has to be handled. aggregate1 to aggregate3 are separate copies
   * of this same list, so changing the counted column here leaves the other three as they are.
   */
  private val aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf("qualified_biker_id")
      )
    )).build()
  )

  /**
   * Wraps the count for the aggregate whose where compares service_type_id to 1, returned under
   * the biker_aggregate_count alias.
   */
  private val biker_aggregate_count: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    ).selections(aggregate).build()
  )

  private val aggregate1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf("qualified_biker_id")
      )
    )).build()
  )

  /**
   * Wraps the count for the aggregate filtered to service_type_id 2, returned under the
   * padala_aggregate_count alias.
   */
  private val padala_aggregate_count: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    ).selections(aggregate1).build()
  )

  private val aggregate2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf("qualified_biker_id")
      )
    )).build()
  )

  /**
   * Wraps the count for the aggregate filtered to service_type_id 3, returned under the
   * pabili_aggregate_count alias.
   */
  private val pabili_aggregate_count: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    ).selections(aggregate2).build()
  )

  private val aggregate3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf("qualified_biker_id")
      )
    )).build()
  )

  /**
   * Wraps the count for the plain aggregate field, which has no where argument, so its count is
   * not narrowed by service_type_id.
   */
  private val br_incentive_run_qualified_bookings_aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    ).selections(aggregate3).build()
  )

  /**
   * Requests br_incentive_run_qualified_bookings_aggregate four times; GraphQL does not allow one
   * response key with differing arguments, so the three filtered copies carry aliases and each
   * result lands under its alias, while the unfiltered copy keeps the field name. For example, the
   * entry comparing bk_booking.service_type_id to 2 is read back as padala_aggregate_count.
   * Dropping an alias would make two entries clash under the same key.
   */
  private val br_incentive_run_qualified_bikers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run",
      type = Br_incentive_runs.type.notNull()
    ).selections(br_incentive_run).build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    ).alias("biker_aggregate_count").arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "bk_booking" to mapOf<String, Any?>(
            "service_type_id" to mapOf<String, Any?>(
              "_eq" to 1
            )
          )
        )
      )
    )).selections(biker_aggregate_count).build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    ).alias("padala_aggregate_count").arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "bk_booking" to mapOf<String, Any?>(
            "service_type_id" to mapOf<String, Any?>(
              "_eq" to 2
            )
          )
        )
      )
    )).selections(padala_aggregate_count).build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    ).alias("pabili_aggregate_count").arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "bk_booking" to mapOf<String, Any?>(
            "service_type_id" to mapOf<String, Any?>(
              "_eq" to 3
            )
          )
        )
      )
    )).selections(pabili_aggregate_count).build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    ).selections(br_incentive_run_qualified_bookings_aggregate).build()
  )

  /**
   * limit and offset come from variables, so offset 10 with limit 10 returns the second page of
   * ten. order_by sorts on the run's end_time descending, putting the latest run first. The where
   * map requires the incentive status to equal active, qualifiers to be non-null, end_time to be
   * less than the value sent as now(), and biker_id to equal the bikerId variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bikers",
      type = Br_incentive_run_qualified_bikers.type.notNull().list().notNull()
    ).arguments(listOf(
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
        value = listOf(
          mapOf<String, Any?>(
            "br_incentive_run" to mapOf<String, Any?>(
              "end_time" to "desc"
            )
          )
        )
      ), 
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "br_incentive_run" to mapOf<String, Any?>(
            "br_incentive" to mapOf<String, Any?>(
              "status" to mapOf<String, Any?>(
                "_eq" to "active"
              ),
              "qualifiers" to mapOf<String, Any?>(
                "_is_null" to false
              )
            ),
            "end_time" to mapOf<String, Any?>(
              "_lt" to "now()"
            )
          ),
          "biker_id" to mapOf<String, Any?>(
            "_eq" to CompiledVariable("bikerId")
          )
        )
      )
    )).selections(br_incentive_run_qualified_bikers).build()
  )
}
