/*
 * Selection tree for a query that fetches the rating figures on a biker's most recently accepted
 * qualified booking within one incentive run. Three variables must all match: incentiveRunId on
 * the run, incentiveId on that run's incentive, and bikerId on the qualified biker. Sorting by
 * accepted_at descending with a limit of 1 leaves zero or one row. That row carries
 * acceptance_rate, cancellation_rate and star_rating as non-null Numeric values, plus the owning
 * biker's id. The nested lists are declared before the lists that use them, since object
 * properties initialize in source order.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_bikers
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bikers
import com.brivivo.angkas.biker.type.Br_incentive_run_qualified_bookings
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.Numeric

object BikerIncentiveRatingsQuerySelections {
  /**
   * Selects only the biker's id, which echoes the bikerId used in the filter.
   */
  private val br_biker: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Links the booking to its qualified biker so the biker id can be read back.
   */
  private val br_incentive_run_qualified_biker: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_biker",
      type = Br_bikers.type.notNull()
    )
    .selections(br_biker)
    .build()
  )

  /**
   * The three rates are non-null, but the link to the qualified biker is typed nullable even
   * though the where clause filters through it.
   */
  private val br_incentive_run_qualified_bookings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "acceptance_rate",
      type = Numeric.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cancellation_rate",
      type = Numeric.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "star_rating",
      type = Numeric.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "br_incentive_run_qualified_biker",
      type = Br_incentive_run_qualified_bikers.type
    )
    .selections(br_incentive_run_qualified_biker)
    .build()
  )

  /**
   * With limit 1 and accepted_at sorted descending, only the latest accepted booking is returned.
   * If the run's incentive id is not incentiveId, or the biker has no qualified booking in that
   * run, the list is empty.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_incentive_run_qualified_bookings",
      type = Br_incentive_run_qualified_bookings.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "limit",
        value = 1
      ),
      CompiledArgument(
        name = "order_by",
        value = listOf<Any>(
          mapOf<String, Any?>(
            "accepted_at" to "desc"
          )
        )
      ),
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "br_incentive_run_qualified_biker" to mapOf<String, Any?>(
            "br_incentive_run" to mapOf<String, Any?>(
              "id" to mapOf<String, Any?>(
                "_eq" to CompiledVariable("incentiveRunId")
              ),
              "br_incentive" to mapOf<String, Any?>(
                "id" to mapOf<String, Any?>(
                  "_eq" to CompiledVariable("incentiveId")
                )
              )
            ),
            "br_biker" to mapOf<String, Any?>(
              "id" to mapOf<String, Any?>(
                "_eq" to CompiledVariable("bikerId")
              )
            )
          )
        )
      )
    ))
    .selections(br_incentive_run_qualified_bookings)
    .build()
  )
}
