/*
 * Defines a GraphQL query that counts the rows in br_incentive_run_qualified_bikers_aggregate for
 * one biker. It only counts runs whose incentive status is "active", whose start_time is at or
 * before "now()" and whose end_time is after it. The Apollo runtime uses serializeVariables to
 * write bikerId, sends the document or its id, and parses the reply with adapter() into the nested
 * Data, Br_incentive_run_qualified_bikers_aggregate and Aggregate classes. Both aggregate and
 * count are nullable, so callers must handle a missing count.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerActiveIncentivesCountQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerActiveIncentivesCountQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerActiveIncentivesCountQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * bikerId is the only variable, so two instances with the same bikerId are equal and describe the
 * same request.
 */
data class BikerActiveIncentivesCountQuery(
  val bikerId: Int
) : Query<BikerActiveIncentivesCountQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter does the writing and fills the $bikerId declared in
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerActiveIncentivesCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = BikerActiveIncentivesCountQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the top-level "data" field as Query_root and attaches the compiled selections that
   * match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Query_root.type
    ).selections(BikerActiveIncentivesCountQuerySelections.root).build()
  }

  data class Data(
    val br_incentive_run_qualified_bikers_aggregate: Br_incentive_run_qualified_bikers_aggregate
  ) : Query.Data

  data class Br_incentive_run_qualified_bikers_aggregate(
    val aggregate: Aggregate?
  )

  /**
   * count is the number of matching rows, for example 3 when the biker qualifies for three current
   * active runs.
   */
  data class Aggregate(
    val count: Int?
  )

  companion object {
    const val OPERATION_ID: String = "b8c3c64c5350dc24760975e145be4d5bc786483e3ecde8e07e050ff8e79f9ef6"

    const val OPERATION_NAME: String = "BikerActiveIncentivesCountQuery"

    /**
     * All conditions in the where clause must hold together, and the time bounds are passed as the
     * string "now()".
     */
    const val OPERATION_DOCUMENT: String =
        "query BikerActiveIncentivesCountQuery(\$bikerId: Int!) { br_incentive_run_qualified_bikers_aggregate(where: { biker_id: { _eq: \$bikerId }  br_incentive_run: { br_incentive: { status: { _eq: \"active\" }  }  end_time: { _gt: \"now()\" }  start_time: { _lte: \"now()\" }  }  } ) { aggregate { count } } }"
  }
}
