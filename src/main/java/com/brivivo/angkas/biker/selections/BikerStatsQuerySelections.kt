/*
 * Describes the biker stats query: the br_biker_performance_statistics rows filtered by biker_id,
 * each with rating totals and weekly booking counts. The column list is declared before root,
 * which attaches it through selections.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_biker_performance_statistics
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.Numeric

public object BikerStatsQuerySelections {
  /**
   * All six columns are non-null; star_rating_average uses the Numeric custom scalar while the
   * counts are Int.
   */
  private val br_biker_performance_statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total_star_rating_count",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "star_rating_average",
      type = Numeric.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "weekly_accepted_bookings",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "weekly_cancelled_bookings",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "weekly_ignored_bookings",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "weekly_received_bookings",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The filter binds biker_id to the variable named id, not bikerId as in the incentives query, so
   * callers must supply it under that name. Because the result is a non-null list, a biker without
   * statistics rows gets an empty list.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_biker_performance_statistics",
      type = Br_biker_performance_statistics.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "biker_id" to mapOf<String, Any?>(
            "_eq" to CompiledVariable("id")
          )
        )
      )
    )).selections(br_biker_performance_statistics).build()
  )
}
