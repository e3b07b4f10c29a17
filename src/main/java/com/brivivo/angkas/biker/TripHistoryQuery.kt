/*
 * Fetches one page of a biker's past bookings through Apollo Kotlin's Query contract. The id,
 * limit and offset properties become the $id, $limit and $offset variables. The server filters
 * bk_flatten_bookings on biker_id, sorts them newest first by created_on and returns at most limit
 * rows after skipping offset. The response adapter maps each row into a Bk_flatten_booking inside
 * Data.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.TripHistoryQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.TripHistoryQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.TripHistoryQuerySelections
import com.brivivo.angkas.biker.type.Query_root

data class TripHistoryQuery(
  val id: Int,
  val limit: Int,
  val offset: Int
) : Query<TripHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TripHistoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TripHistoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(TripHistoryQuerySelections.root).build()

  data class Data(
    val bk_flatten_bookings: List<Bk_flatten_booking>
  ) : Query.Data

  /**
   * created_on, final_fare and booking_reference are typed Any, so callers must check their
   * runtime type before using them.
   */
  data class Bk_flatten_booking(
    val id: Int,
    val booking_code: String,
    val created_on: Any,
    val booking_status_id: Int,
    val dropoff_address: String,
    val pickup_address: String,
    val final_fare: Any,
    val booking_reference: Any
  )

  companion object {
    const val OPERATION_ID: String =
        "a3fd0a93e058275eebaf5d00b1f3abc573a0886a0941d2a756b5dd58842a428f"

    /**
     * final_fare is an alias for fare read at path "final_fare", which keeps the JSON key in line
     * with the property name; for paging, limit 20 and offset 40 returns rows 41 to 60 of the
     * newest-first list.
     */
    const val OPERATION_DOCUMENT: String =
        "query TripHistoryQuery(${'$'}id: Int!, ${'$'}limit: Int!, ${'$'}offset: Int!) { bk_flatten_bookings(where: { biker_id: { _eq: ${'$'}id }  } , limit: ${'$'}limit, offset: ${'$'}offset, order_by: [{ created_on: desc } ]) { id booking_code created_on booking_status_id dropoff_address pickup_address final_fare: fare(path: \"final_fare\") booking_reference } }"

    const val OPERATION_NAME: String = "TripHistoryQuery"
  }
}
