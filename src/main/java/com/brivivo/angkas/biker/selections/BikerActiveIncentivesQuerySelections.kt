/*
 * Selection tree for a paged query listing one biker's qualification rows in live incentive runs
 * that have qualifiers. Each row returns its run's id and end_time, the nested incentive's
 * details, and four counts of qualified bookings. Three of those counts are aliased and filtered
 * by a booking service_type_id of 1, 2 or 3. The fourth is unaliased and unfiltered. The private
 * lists are declared leaf-first, because object properties initialize in source order and every
 * list must exist before a later list passes it to selections.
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

object BikerActiveIncentivesQuerySelections {
  /**
   * Incentive details. Every field is non-null except qualifiers, which is typed nullable here
   * even though the root filter only admits incentives whose qualifiers are not null.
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
   * The run's end_time is selected and is also the sort key in root, so the rows arrive in the
   * order of the values they carry.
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
    )
    .selections(br_incentive)
    .build()
  )

  /**
   * Count for service_type_id 1. It has the same shape as padalaCount, pabiliCount and
   * bookingsCount: a nullable Int count called with columns set to qualified_biker_id.
   */
  private val bikerCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf(
          "qualified_biker_id"
        )
      )
    ))
    .build()
  )

  /**
   * Aggregate wrapper placed under the biker_aggregate_count alias.
   */
  private val biker_aggregate_count: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    )
    .selections(bikerCount)
    .build()
  )

  /**
   * Count for service_type_id 2, placed under the padala_aggregate_count alias.
   */
  private val padalaCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf(
          "qualified_biker_id"
        )
      )
    ))
    .build()
  )

  /**
   * Aggregate wrapper placed under the padala_aggregate_count alias.
   */
  private val padala_aggregate_count: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    )
    .selections(padalaCount)
    .build()
  )

  /**
   * Count for service_type_id 3, placed under the pabili_aggregate_count alias.
   */
  private val pabiliCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf(
          "qualified_biker_id"
        )
      )
    ))
    .build()
  )

  /**
   * Aggregate wrapper placed under the pabili_aggregate_count alias.
   */
  private val pabili_aggregate_count: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    )
    .selections(pabiliCount)
    .build()
  )

  /**
   * Count for the unaliased aggregate, which takes no where argument.
   */
  private val bookingsCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "columns",
        value = listOf(
          "qualified_biker_id"
        )
      )
    ))
    .build()
  )

  /**
   * Aggregate wrapper for the unfiltered booking count, read back under the field's own name.
   */
  private val br_incentive_run_qualified_bookings_aggregate: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate_fields.type
    )
    .selections(bookingsCount)
    .build()
  )

  /**
   * The same aggregate field appears four times with different arguments. Three copies get
   * distinct aliases so each result has its own response key, and only the last copy keeps the
   * plain name. Removing an alias would leave two copies with the same key but different
   * arguments. A row therefore carries biker, padala and pabili counts filtered by service_type_id
   * 1, 2 and 3, plus one count with no service type filter.
   */
  private val br_incentive_run_qualified_bikers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run",
      type = Br_incentive_runs.type.notNull()
    )
    .selections(br_incentive_run)
    .build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    )
    .alias("biker_aggregate_count")
    .arguments(listOf(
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
    ))
    .selections(biker_aggregate_count)
    .build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    )
    .alias("padala_aggregate_count")
    .arguments(listOf(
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
    ))
    .selections(padala_aggregate_count)
    .build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    )
    .alias("pabili_aggregate_count")
    .arguments(listOf(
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
    ))
    .selections(pabili_aggregate_count)
    .build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings_aggregate",
      type = Br_incentive_run_qualified_bookings_aggregate.type.notNull()
    )
    .selections(br_incentive_run_qualified_bookings_aggregate)
    .build()
  )

  /**
   * Paging comes from the limit and offset variables over rows sorted by the run's end_time,
   * latest first. For example, limit 10 and offset 20 return the third page of ten. The filter
   * keeps only rows for bikerId whose incentive is active with non-null qualifiers and whose run
   * window contains now().
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bikers",
      type = Br_incentive_run_qualified_bikers.type.notNull().list().notNull()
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
        value = listOf<Any>(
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
              "_gt" to "now()"
            ),
            "start_time" to mapOf<String, Any?>(
              "_lte" to "now()"
            )
          ),
          "biker_id" to mapOf<String, Any?>(
            "_eq" to CompiledVariable("bikerId")
          )
        )
      )
    ))
    .selections(br_incentive_run_qualified_bikers)
    .build()
  )
}
