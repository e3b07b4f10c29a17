/*
 * Defines an Apollo GraphQL query operation that looks up one qualified booking for a given
 * incentive run, incentive and biker. The three Int constructor values are written out as the
 * query's variables by serializeVariables. The JSON response is parsed by the response adapter
 * into nested Data classes. Those classes follow the shape of the selection set in
 * OPERATION_DOCUMENT.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerIncentiveRatingsQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerIncentiveRatingsQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerIncentiveRatingsQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * Queries the acceptance rate, cancellation rate and star rating of the latest
 * accepted qualified booking of a specific biker for an incentive run
 */
data class BikerIncentiveRatingsQuery(
  val incentiveRunId: Int,
  val incentiveId: Int,
  val bikerId: Int
) : Query<BikerIncentiveRatingsQuery.Data> {

  /**
   * Holds at most one booking, because the query uses limit 1; the list is empty when nothing
   * matches.
   */
  data class Data(
    val br_incentive_run_qualified_bookings: List<Br_incentive_run_qualified_booking>,
  ) : Query.Data

  /**
   * The three rate fields are typed Any, so callers must check the runtime type before using them;
   * the biker link may be null.
   */
  data class Br_incentive_run_qualified_booking(
    val id: Int,
    val acceptance_rate: Any,
    val cancellation_rate: Any,
    val star_rating: Any,
    val br_incentive_run_qualified_biker: Br_incentive_run_qualified_biker?,
  )

  data class Br_incentive_run_qualified_biker(
    val br_biker: Br_biker,
  )

  data class Br_biker(
    val id: Int,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
    .selections(BikerIncentiveRatingsQuerySelections.root)
    .build()

  override fun adapter(): Adapter<Data> = BikerIncentiveRatingsQuery_ResponseAdapter.Data.obj()

  /**
   * Variable names written here must match the $incentiveRunId, $incentiveId and $bikerId names
   * declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerIncentiveRatingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String =
        "f4c67638a885128e6284d348029a9f7234ff66f62e9f5a2caa954796ea05e9a9"

    const val OPERATION_NAME: String = "BikerIncentiveRatingsQuery"

    /**
     * Filters by run, incentive and biker, then sorts by accepted_at descending, so the single row
     * returned is the most recently accepted booking.
     */
    const val OPERATION_DOCUMENT: String =
        "query BikerIncentiveRatingsQuery(${'$'}incentiveRunId: Int!, ${'$'}incentiveId: Int!, ${'$'}bikerId: Int!) { br_incentive_run_qualified_bookings(where: { br_incentive_run_qualified_biker: { br_incentive_run: { id: { _eq: ${'$'}incentiveRunId }  br_incentive: { id: { _eq: ${'$'}incentiveId }  }  }  br_biker: { id: { _eq: ${'$'}bikerId }  }  }  } , limit: 1, order_by: [{ accepted_at: desc } ]) { id acceptance_rate cancellation_rate star_rating br_incentive_run_qualified_biker { br_biker { id } } } }"
  }
}
