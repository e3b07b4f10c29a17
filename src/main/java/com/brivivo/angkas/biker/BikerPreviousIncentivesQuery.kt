/*
 * Fetches one page of a biker's past incentive runs, along with per-run booking counts, as a
 * GraphQL query. The constructor takes bikerId, limit and offset, and serializeVariables writes
 * them out as the query variables. The response adapter decodes the reply into the nested Data
 * classes. The query keeps only runs that ended before now() and whose incentive is active with
 * non-null qualifiers, and it sorts them by run end_time, newest first.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerPreviousIncentivesQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerPreviousIncentivesQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerPreviousIncentivesQuerySelections
import com.brivivo.angkas.biker.type.Query_root

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class BikerPreviousIncentivesQuery(
  val bikerId: Int,
  val limit: Int,
  val offset: Int,
) : Query<BikerPreviousIncentivesQuery.Data> {
  /**
   * Returns OPERATION_ID, the fixed hash string from the companion object.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter and passes this instance as the source of the variable
   * values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerPreviousIncentivesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's data object.
   */
  override fun adapter(): Adapter<Data> = BikerPreviousIncentivesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root selection set of the response, typed as Query_root.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query_root.type)
    .selections(BikerPreviousIncentivesQuerySelections.root)
    .build()

  data class Data(
    val br_incentive_run_qualified_bikers: List<Br_incentive_run_qualified_biker>,
  ) : Query.Data

  /**
   * One qualified run for the biker. The three aliased counts filter bookings by service_type_id
   * 1, 2 and 3 respectively, while the last count covers all of the run's qualified bookings.
   */
  data class Br_incentive_run_qualified_biker(
    val br_incentive_run: Br_incentive_run,
    val biker_aggregate_count: Biker_aggregate_count,
    val padala_aggregate_count: Padala_aggregate_count,
    val pabili_aggregate_count: Pabili_aggregate_count,
    val br_incentive_run_qualified_bookings_aggregate: Br_incentive_run_qualified_bookings_aggregate,
  )

  /**
   * end_time here and the time and qualifiers fields below are typed Any or Any?, so callers have
   * to cast them before use.
   */
  data class Br_incentive_run(
    val id: Int,
    val end_time: Any,
    val br_incentive: Br_incentive,
  )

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
   * Both aggregate and count are nullable, so reading a count needs safe calls such as
   * aggregate?.count.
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
     * id() returns this constant unchanged.
     */
    const val OPERATION_ID: String =
        "8d7e9250452cffce2847cf2d9dcc6b9aaae5b61e211523a046f8bbc827deadba"

    /**
     * The GraphQL query, minified, without the comments, with the fragments inlined
     */
    const val OPERATION_DOCUMENT: String =
        "query BikerPreviousIncentivesQuery(${"$"}bikerId: Int!, ${"$"}limit: Int!, ${"$"}offset: Int!) { br_incentive_run_qualified_bikers(where: { br_incentive_run: { br_incentive: { status: { _eq: \"active\" }  qualifiers: { _is_null: false }  }  end_time: { _lt: \"now()\" }  }  biker_id: { _eq: ${'$'}bikerId }  } , limit: ${'$'}limit, offset: ${'$'}offset, order_by: [{ br_incentive_run: { end_time: desc }  } ]) { br_incentive_run { id end_time br_incentive { id code display_name purpose start_time end_time qualifiers } } biker_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 1 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } padala_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 2 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } pabili_aggregate_count: br_incentive_run_qualified_bookings_aggregate(where: { bk_booking: { service_type_id: { _eq: 3 }  }  } ) { aggregate { count(columns: [qualified_biker_id]) } } br_incentive_run_qualified_bookings_aggregate { aggregate { count(columns: [qualified_biker_id]) } } } }"

    /**
     * Equals the operation name declared inside OPERATION_DOCUMENT, and name() returns it.
     */
    const val OPERATION_NAME: String = "BikerPreviousIncentivesQuery"
  }
}
