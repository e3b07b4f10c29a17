/*
 * Defines a GraphQL query, run through the Apollo runtime, that pages through a biker's qualifying
 * incentive runs and counts their bookings. The class carries the three variables, and
 * serializeVariables writes them out. The server receives either the document text or its id, and
 * adapter() decodes the reply into the nested Data classes, which mirror the selection set field
 * for field.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerActiveIncentivesQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerActiveIncentivesQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerActiveIncentivesQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * The three properties feed the required $bikerId, $limit and $offset variables. Rows come back
 * ordered by run end_time, latest first, so limit and offset page through that order.
 */
data class BikerActiveIncentivesQuery(
  val bikerId: Int,
  val limit: Int,
  val offset: Int,
) : Query<BikerActiveIncentivesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated adapter writes each property under its variable name, so renaming a property
   * without regenerating would break the match with the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerActiveIncentivesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BikerActiveIncentivesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under a root field named data of type Query_root, built from the
   * generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(BikerActiveIncentivesQuerySelections.root).build()

  data class Data(
    val br_incentive_run_qualified_bikers: List<Br_incentive_run_qualified_biker>,
  ) : Query.Data

  /**
   * The four count fields alias one bookings aggregate: service_type_id 1, 2 and 3 for the first
   * three, and no filter for the last.
   */
  data class Br_incentive_run_qualified_biker(
    val br_incentive_run: Br_incentive_run,
    val biker_aggregate_count: Biker_aggregate_count,
    val padala_aggregate_count: Padala_aggregate_count,
    val pabili_aggregate_count: Pabili_aggregate_count,
    val br_incentive_run_qualified_bookings_aggregate: Br_incentive_run_qualified_bookings_aggregate,
  )

  /**
   * Fields without a mapped Kotlin type arrive as Any, so callers must cast end_time themselves.
   */
  data class Br_incentive_run(
    val id: Int,
    val end_time: Any,
    val br_incentive: Br_incentive,
  )

  /**
   * qualifiers stays nullable even though the query's where clause asks for non-null qualifiers.
   */
  data class Br_incentive(
    val id: Int,
    val code: String,
    val display_name: String,
    val purpose: String,
    val start_time: Any,
    val end_time: Any,
    val qualifiers: Any?,
  )

  /**
   * Each alias gets its own Aggregate class even though all four have the same shape; both
   * aggregate and count may be null.
   */
  data class Biker_aggregate_count(
    val aggregate: Aggregate?,
  )

  data class Aggregate(
    val count: Int?,
  )

  data class Padala_aggregate_count(
    val aggregate: Aggregate1?,
  )

  data class Aggregate1(
    val count: Int?,
  )

  data class Pabili_aggregate_count(
    val aggregate: Aggregate2?,
  )

  data class Aggregate2(
    val count: Int?,
  )

  data class Br_incentive_run_qualified_bookings_aggregate(
    val aggregate: Aggregate3?,
  )

  data class Aggregate3(
    val count: Int?,
  )

  companion object {
    /**
     * id() returns this value, letting a request name the operation without sending its text.
     */
    const val OPERATION_ID: String =
        "dc58991beef5615dbcda49c8171c1c4e488e8b82c64da791a6e80149c4d994c3"

    /**
     * The ${'$'} pieces produce literal dollar signs for the GraphQL variables.
     */
    val OPERATION_DOCUMENT: String =
        "query BikerActiveIncentivesQuery(${'$'}bikerId: Int!, ${'$'}limit: Int!, ${'$'}offset: Int!) { br_incentive_run_qualified_bikers(where: { br_incentive_run: { br_incentive: { status: { _eq: \"active\" }  qualifiers: { _is_null: false }  }  end_time: { _gt: \"now()\" }  start_time: { _lte: \"now()\" }  }  biker_id: { _eq: ${'$'}bikerId }  } , limit: ${'$'}limit, offset: ${'$'}offset, order_by: [{ br_incentive_run: { end_time: desc }  } ]) { br_incentive_run { id end_time br_incentive { id code display_name purpose start_time end_time qualifiers } } biker_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 1 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } padala_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 2 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } pabili_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 3 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } br_incentive_run_qualified_bookings_aggregate { aggregate { count(columns: [qualified_biker_id]) } } } }"

    const val OPERATION_NAME: String = "BikerActiveIncentivesQuery"
  }
}
