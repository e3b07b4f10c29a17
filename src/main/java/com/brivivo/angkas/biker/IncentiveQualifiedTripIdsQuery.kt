/*
 * Looks up which bookings qualified a biker for a given incentive run, as an Apollo GraphQL query.
 * bikerId and runId go through the variables adapter as $bikerId and $runId, and the reply is
 * parsed into Data, a list of rows that hold only booking_id. Both conditions sit inside the
 * br_incentive_run_qualified_biker relation filter, so they must hold for the same related record.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.IncentiveQualifiedTripIdsQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.IncentiveQualifiedTripIdsQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.IncentiveQualifiedTripIdsQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * Both ids are non-null Ints, which matches the Int! declarations in the document.
 */
data class IncentiveQualifiedTripIdsQuery(
  val bikerId: Int,
  val runId: Int
) : Query<IncentiveQualifiedTripIdsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    IncentiveQualifiedTripIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = IncentiveQualifiedTripIdsQuery_ResponseAdapter.Data.obj()
  override fun rootField() = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(
    IncentiveQualifiedTripIdsQuerySelections.root
  )
  .build()

  override fun document() = 
    OPERATION_DOCUMENT

  override fun name() = "IncentiveQualifiedTripIdsQuery"

  override fun id() = "ef0a2792507f39e442986907490abb4a52cd2e5b4d8ce9e7ad836ffdc6816380"

  companion object {
    const val OPERATION_DOCUMENT = "query IncentiveQualifiedTripIdsQuery(\$bikerId: Int!, \$runId: Int!) { br_incentive_run_qualified_bookings(where: { br_incentive_run_qualified_biker: { biker_id: { _eq: \$bikerId }  incentive_run_id: { _eq: \$runId }  }  } ) { booking_id } }"

    const val OPERATION_ID = "ef0a2792507f39e442986907490abb4a52cd2e5b4d8ce9e7ad836ffdc6816380"

    const val OPERATION_NAME = "IncentiveQualifiedTripIdsQuery"
  }

  data class Data(
    val br_incentive_run_qualified_bookings: List<Br_incentive_run_qualified_booking>
  ) : Query.Data

  /**
   * booking_id may be null, while IncentiveQualifiedTripDetailsQuery takes a List<Int>. Any null
   * ids must be dropped before these values can be passed to it.
   */
  data class Br_incentive_run_qualified_booking(
    val booking_id: Int?
  )
}
