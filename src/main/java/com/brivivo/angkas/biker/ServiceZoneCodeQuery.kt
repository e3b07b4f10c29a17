package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.ServiceZoneCodeQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.ServiceZoneCodeQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.ServiceZoneCodeQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * index fills the non-null String! variable and is compared as a whole string, so its format must
 * match the stored values.
 */
data class ServiceZoneCodeQuery(
  val index: String,
) : Query<ServiceZoneCodeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ServiceZoneCodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ServiceZoneCodeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query_root.type
      ).selections(ServiceZoneCodeQuerySelections.root).build()

  /**
   * Data model of the partial result data to be provied by the client
   * when resolving this query with a `JsonReader`.
   *
   */
  data class Data(
    val sz_indices: List<Sz_index>,
  ) : Query.Data

  /**
   * informational data not mapped in the data model:
   * - name in response: sz_indices
   * - responseName: sz_indices
   * - isConditional: false
   */
  data class Sz_index(
    val sz_service_zone: Sz_service_zone,
  )

  /**
   * informational data not mapped in the data model:
   * - name in response: sz_service_zone
   * - responseName: sz_service_zone
   * - isConditional: false
   */
  data class Sz_service_zone(
    val code: String,
  )

  companion object {
    /**
     * id() returns this, so it must be regenerated whenever OPERATION_DOCUMENT changes to keep the
     * identifier and the text in step.
     */
    const val OPERATION_ID: String =
        "efdef17a39e02c61be367e7806c38917c433e24a89dbff683b79e117cec3bb9b"

    /**
     * Matches the index exactly against h3_index. The list is empty when no row matches, and it
     * may hold several entries, each with its zone code.
     */
    const val OPERATION_DOCUMENT: String =
        "query ServiceZoneCodeQuery(${'$'}index: String!) { sz_indices(where: { h3_index: { _eq: ${'$'}index }  } ) { sz_service_zone { code } } }"

    const val OPERATION_NAME: String = "ServiceZoneCodeQuery"
  }
}
