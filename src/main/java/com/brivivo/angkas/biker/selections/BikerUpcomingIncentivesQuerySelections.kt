/*
 * Describes the selection tree of a paged query for one biker's rows in
 * br_incentive_run_qualified_bikers, limited to upcoming incentive runs. The root's filter and
 * sort pick the rows, and each row's shape is built bottom-up: br_incentive nests inside
 * br_incentive_run, and four aggregate blocks each wrap a count. The same bookings aggregate field
 * is requested four times, three times under an alias with a service_type_id filter and once
 * plain. Private lists must be declared above the lists that use them, because object properties
 * initialise in textual order.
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

internal object BikerUpcomingIncentivesQuerySelections {
  /**
   * These are the incentive details. Only qualifiers is nullable, though the root filter already
   * excludes incentives whose qualifiers are null.
   */
  private val br_incentive: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLInt.type.notNull())
      .build(),
      CompiledField.Builder("code", GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder("display_name", GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder("purpose", GraphQLString.type.notNull())
      .build(),
      CompiledField.Builder("start_time", Timestamptz.type.notNull())
      .build(),
      CompiledField.Builder("end_time", Timestamptz.type.notNull())
      .build(),
      CompiledField.Builder("qualifiers", Jsonb.type)
      .build()
  )

  /**
   * Per-run data for each row; the run's end_time read here is also the root's sort key.
   */
  private val br_incentive_run: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLInt.type.notNull())
      .build(),
      CompiledField.Builder("end_time", Timestamptz.type.notNull())
      .build(),
      CompiledField.Builder("br_incentive", Br_incentives.type.notNull())
      .selections(br_incentive)
      .build()
  )

  /**
   * Counts over the qualified_biker_id column; both count and its aggregate wrapper are nullable.
   */
  private val aggregate: List<CompiledSelection> = listOf(
      CompiledField.Builder("count", GraphQLInt.type)
      .arguments(listOf(
        CompiledArgument("columns", listOf("qualified_biker_id"))
      ))
      .build()
  )

  /**
   * This is the count block for the alias filtered to service_type_id 1.
   */
  private val biker_aggregate_count: List<CompiledSelection> = listOf(
      CompiledField.Builder("aggregate", Br_incentive_run_qualified_bookings_aggregate_fields.type)
      .selections(aggregate)
      .build()
  )

  /**
   * It has the same content as aggregate but is a separate list, so editing one leaves the other
   * unchanged.
   */
  private val aggregate1: List<CompiledSelection> = listOf(
      CompiledField.Builder("count", GraphQLInt.type)
      .arguments(listOf(
        CompiledArgument("columns", listOf("qualified_biker_id"))
      ))
      .build()
  )

  /**
   * This is the count block for the alias filtered to service_type_id 2.
   */
  private val padala_aggregate_count: List<CompiledSelection> = listOf(
      CompiledField.Builder("aggregate", Br_incentive_run_qualified_bookings_aggregate_fields.type)
      .selections(aggregate1)
      .build()
  )

  /**
   * It has the same shape again, here for service_type_id 3.
   */
  private val aggregate2: List<CompiledSelection> = listOf(
      CompiledField.Builder("count", GraphQLInt.type)
      .arguments(listOf(
        CompiledArgument("columns", listOf("qualified_biker_id"))
      ))
      .build()
  )

  /**
   * This is the count block for the alias filtered to service_type_id 3.
   */
  private val pabili_aggregate_count: List<CompiledSelection> = listOf(
      CompiledField.Builder("aggregate", Br_incentive_run_qualified_bookings_aggregate_fields.type)
      .selections(aggregate2)
      .build()
  )

  /**
   * This is the fourth copy of the count, used by the unaliased aggregate field.
   */
  private val aggregate3: List<CompiledSelection> = listOf(
      CompiledField.Builder("count", GraphQLInt.type)
      .arguments(listOf(
        CompiledArgument("columns", listOf("qualified_biker_id"))
      ))
      .build()
  )

  /**
   * The plain aggregate field has no where argument, so its count spans every service type,
   * including any outside 1 to 3.
   */
  private val br_incentive_run_qualified_bookings_aggregate: List<CompiledSelection> = listOf(
      CompiledField.Builder("aggregate", Br_incentive_run_qualified_bookings_aggregate_fields.type)
      .selections(aggregate3)
      .build()
  )

  /**
   * The aliases are needed because GraphQL forbids one response key carrying the same field with
   * different arguments, so without them the three filtered requests would clash. The aliases
   * biker, padala and pabili map to service_type_id 1, 2 and 3 in that order.
   */
  private val br_incentive_run_qualified_bikers: List<CompiledSelection> = listOf(
      CompiledField.Builder("br_incentive_run", Br_incentive_runs.type.notNull())
      .selections(br_incentive_run)
      .build(),
      CompiledField.Builder("br_incentive_run_qualified_bookings_aggregate",
          Br_incentive_run_qualified_bookings_aggregate.type.notNull())
      .alias("biker_aggregate_count")
      .arguments(listOf(
        CompiledArgument("where", mapOf("bk_booking" to mapOf("service_type_id" to mapOf("_eq" to 1))))
      ))
      .selections(biker_aggregate_count)
      .build(),
      CompiledField.Builder("br_incentive_run_qualified_bookings_aggregate",
          Br_incentive_run_qualified_bookings_aggregate.type.notNull())
      .alias("padala_aggregate_count")
      .arguments(listOf(
        CompiledArgument("where", mapOf("bk_booking" to mapOf("service_type_id" to mapOf("_eq" to 2))))
      ))
      .selections(padala_aggregate_count)
      .build(),
      CompiledField.Builder("br_incentive_run_qualified_bookings_aggregate",
          Br_incentive_run_qualified_bookings_aggregate.type.notNull())
      .alias("pabili_aggregate_count")
      .arguments(listOf(
        CompiledArgument("where", mapOf("bk_booking" to mapOf("service_type_id" to mapOf("_eq" to 3))))
      ))
      .selections(pabili_aggregate_count)
      .build(),
      CompiledField.Builder("br_incentive_run_qualified_bookings_aggregate",
          Br_incentive_run_qualified_bookings_aggregate.type.notNull())
      .selections(br_incentive_run_qualified_bookings_aggregate)
      .build()
  )

  /**
   * The filter requires biker_id to equal the bikerId variable, the incentive to be active with
   * non-null qualifiers, and the run's start_time to be greater than the literal string now(), so
   * the client supplies no time. Rows are ordered by run end_time descending, then paged by limit
   * and offset.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder("br_incentive_run_qualified_bikers",
          Br_incentive_run_qualified_bikers.type.notNull().list().notNull())
      .arguments(listOf(
        CompiledArgument("limit", CompiledVariable("limit")),
        CompiledArgument("offset", CompiledVariable("offset")),
        CompiledArgument("order_by", listOf(mapOf("br_incentive_run" to mapOf("end_time" to
            "desc")))),
        CompiledArgument("where", mapOf("br_incentive_run" to mapOf("br_incentive" to
            mapOf("status" to mapOf("_eq" to "active"), "qualifiers" to mapOf("_is_null" to false)),
            "start_time" to mapOf("_gt" to "now()")), "biker_id" to mapOf("_eq" to
            CompiledVariable("bikerId"))))
      ))
      .selections(br_incentive_run_qualified_bikers)
      .build()
  )
}
