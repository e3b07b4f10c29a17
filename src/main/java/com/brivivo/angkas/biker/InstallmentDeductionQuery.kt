package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.InstallmentDeductionQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.InstallmentDeductionQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.InstallmentDeductionQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * bikerId fills the non-null Int! variable, so it can never be null.
 */
data class InstallmentDeductionQuery(
  val bikerId: Int,
) : Query<InstallmentDeductionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = InstallmentDeductionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = InstallmentDeductionQuery_ResponseAdapter.Data.obj()

  /**
   * These selections drive reading the response under the "data" root, so they must match the
   * fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query_root.type
      ).selections(InstallmentDeductionQuerySelections.root).build()

  /**
   * Data model of the partial result data to be provied by the client
   * when resolving this query with a `JsonReader`.
   *
   */
  data class Data(
    val bw_installment_plans_aggregate: Bw_installment_plans_aggregate,
  ) : Query.Data

  /**
   * informational data not mapped in the data model:
   * - name in response: bw_installment_plans_aggregate
   * - responseName: bw_installment_plans_aggregate
   * - isConditional: false
   */
  data class Bw_installment_plans_aggregate(
    val aggregate: Aggregate?,
  )

  /**
   * informational data not mapped in the data model:
   * - name in response: aggregate
   * - responseName: aggregate
   * - isConditional: false
   */
  data class Aggregate(
    val sum: Sum?,
  )

  /**
   * informational data not mapped in the data model:
   * - name in response: sum
   * - responseName: sum
   * - isConditional: false
   */
  data class Sum(
    val deductible: Any?,
  )

  companion object {
    /**
     * id() returns this so the operation can be matched by identifier, so it must be regenerated
     * whenever OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "580f3385ba06dffd9b8b193f41d3fa80559a93aaf0f9d75bab731fdd9b8c5e92"

    /**
     * Sums deductible over the biker's plans that are active and have remaining_balance above "0".
     * ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template.
     */
    const val OPERATION_DOCUMENT: String =
        "query InstallmentDeductionQuery(${'$'}bikerId: Int!) { bw_installment_plans_aggregate(where: { biker_id: { _eq: ${'$'}bikerId }  remaining_balance: { _gt: \"0\" }  status: { _eq: \"active\" }  } ) { aggregate { sum { deductible } } } }"

    const val OPERATION_NAME: String = "InstallmentDeductionQuery"
  }
}
