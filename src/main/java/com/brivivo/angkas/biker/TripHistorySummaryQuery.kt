/*
 * Describes a query that counts a biker's completed bookings within a date range, carrying the
 * biker id and the two range bounds as its variables. The client sends them through the variables
 * adapter and reads the JSON reply through the response adapter into the nested Data,
 * Bk_flatten_bookings_aggregate and Aggregate classes. rootField, with its selections, describes
 * that same response shape.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.brivivo.angkas.biker.adapter.Adapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.adapter.TripHistorySummaryQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.TripHistorySummaryQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.TripHistorySummaryQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * startDate and endDate are typed Any because the document declares them as timestamptz. Both
 * bounds are inclusive (_gte and _lte), so a booking completed exactly at either bound is counted.
 */
data class TripHistorySummaryQuery(
  val id: Int,
  val startDate: Any,
  val endDate: Any
) : Query<TripHistorySummaryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TripHistorySummaryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Adapters.obj(TripHistorySummaryQuery_ResponseAdapter.Data)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
    .selections(TripHistorySummaryQuerySelections.root)
    .build()

  data class Data(
    val bk_flatten_bookings_aggregate: Bk_flatten_bookings_aggregate
  ) : Query.Data

  data class Bk_flatten_bookings_aggregate(
    val aggregate: Aggregate?
  )

  /**
   * Both aggregate and count are nullable, so a reply with no count reaches callers as null rather
   * than as 0.
   */
  data class Aggregate(
    val count: Int?
  )

  companion object {
    const val OPERATION_ID: String =
        "0e6f5569444e7163cf78e6ab0002e085edfc4dc5a37ddaa6d1e7e9b31254b427"

    const val OPERATION_DOCUMENT: String =
        "query TripHistorySummaryQuery(${'$'}id: Int!, ${'$'}startDate: timestamptz!, ${'$'}endDate: timestamptz!) { bk_flatten_bookings_aggregate(where: { completed_on: { _gte: ${'$'}startDate _lte: ${'$'}endDate }  biker_id: { _eq: ${'$'}id }  } ) { aggregate { count(distinct: true) } } }"

    const val OPERATION_NAME: String = "TripHistorySummaryQuery"
  }
}
