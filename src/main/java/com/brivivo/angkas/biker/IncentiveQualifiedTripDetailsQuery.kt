/*
 * Fetches booking rows for a list of booking ids as an Apollo GraphQL query. serializeVariables
 * hands the instance to the variables adapter, which writes the ids as $list, and adapter() parses
 * the reply into Data. rootField and OPERATION_DOCUMENT describe the same selection set, one as a
 * compiled field tree and the other as the text sent to the server.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.IncentiveQualifiedTripDetailsQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.IncentiveQualifiedTripDetailsQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.IncentiveQualifiedTripDetailsQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * Both the list and each element are non-null, which matches the [Int!]! type of $list in the
 * document.
 */
data class IncentiveQualifiedTripDetailsQuery(val list: List<Int>) : Query<IncentiveQualifiedTripDetailsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IncentiveQualifiedTripDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = IncentiveQualifiedTripDetailsQuery_ResponseAdapter.Data.obj()
  override fun rootField() = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(
    IncentiveQualifiedTripDetailsQuerySelections.root
  )
  .build()

  override fun document() = 
    OPERATION_DOCUMENT

  override fun name() = "IncentiveQualifiedTripDetailsQuery"

  override fun id() = "7c665854d46dd55aecf0477c745fee6cb95fc9c16514ce993d5595ce20381711"

  companion object {
    const val OPERATION_DOCUMENT = "query IncentiveQualifiedTripDetailsQuery(\$list: [Int!]!) { bk_flatten_bookings(where: { booking_id: { _in: \$list }  } ) { created_on booking_code service_type_id final_fare: fare(path: \"final_fare\") } }"

    const val OPERATION_ID = "7c665854d46dd55aecf0477c745fee6cb95fc9c16514ce993d5595ce20381711"

    const val OPERATION_NAME = "IncentiveQualifiedTripDetailsQuery"
  }

  data class Data(
    val bk_flatten_bookings: List<Bk_flatten_booking>
  ) : Query.Data

  /**
   * created_on and final_fare are typed Any, so callers must cast them. final_fare is filled from
   * the aliased fare(path: "final_fare") field, not from a column of that name.
   */
  data class Bk_flatten_booking(
    val created_on: Any,
    val booking_code: String,
    val service_type_id: Int,
    val final_fare: Any
  )
}
