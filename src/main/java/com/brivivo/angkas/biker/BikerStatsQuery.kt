/*
 * Describes a GraphQL query that fetches performance-statistics rows for one biker. Each row holds
 * a star-rating count and average plus weekly accepted, cancelled, ignored and received booking
 * counts. The Apollo runtime gets the operation text, name and id from the companion constants. It
 * serializes the Int id through the variables adapter and decodes the reply into Data through the
 * response adapter. The id has the same type as BikerInfoQuery.Br_biker.id, and the document
 * compares it against biker_id.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerStatsQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerStatsQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerStatsQuerySelections
import com.brivivo.angkas.biker.type.Query_root

data class BikerStatsQuery(
  val id: Int
) : Query<BikerStatsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.Companion.type
  )
    .selections(BikerStatsQuerySelections.root)
    .build()

  override fun adapter(): Adapter<Data> = BikerStatsQuery_ResponseAdapter.Data.obj()

  /**
   * Writes id as the $id variable that the document declares as Int!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = BikerStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The list is empty when no statistics row matches the biker, so callers should not assume the
   * first element exists.
   */
  data class Data(
    val br_biker_performance_statistics: List<Br_biker_performance_statistic>
  ) : Query.Data

  data class Br_biker_performance_statistic(
    val total_star_rating_count: Int,
    val star_rating_average: Any,
    val weekly_accepted_bookings: Int,
    val weekly_cancelled_bookings: Int,
    val weekly_ignored_bookings: Int,
    val weekly_received_bookings: Int
  )

  companion object {
    const val OPERATION_ID: String =
        ("10e012a63724045c8b876d420b0f3f02c516963bae22b499bf93874a6725ccbd")

    /**
     * The filter is on biker_id, so the id passed in identifies the biker, not the statistics row
     * itself.
     */
    const val OPERATION_DOCUMENT: String =
        ("query BikerStatsQuery(\$id: Int!) { br_biker_performance_statistics(where: { biker_id: { _eq: \$id }  } ) { total_star_rating_count star_rating_average weekly_accepted_bookings weekly_cancelled_bookings weekly_ignored_bookings weekly_received_bookings } }")

    const val OPERATION_NAME: String = "BikerStatsQuery"
  }
}
