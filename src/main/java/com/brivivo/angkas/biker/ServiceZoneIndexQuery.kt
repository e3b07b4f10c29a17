/*
 * Looks up service-zone rows whose h3_index exactly equals a given string, through Apollo Kotlin's
 * Query contract. The index property is written as the $index variable by the variables adapter,
 * and the fixed document string goes out with it. The response adapter turns the returned JSON
 * into Data, with one Sz_index per matching row. An empty list means no row matched.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.ServiceZoneIndexQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.ServiceZoneIndexQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.ServiceZoneIndexQuerySelections
import com.brivivo.angkas.biker.type.Query_root

data class ServiceZoneIndexQuery(
  val index: String
) : Query<ServiceZoneIndexQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ServiceZoneIndexQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ServiceZoneIndexQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(ServiceZoneIndexQuerySelections.root).build()

  data class Data(
    val sz_indices: List<Sz_index>
  ) : Query.Data

  data class Sz_index(
    val h3_index: String
  )

  companion object {
    const val OPERATION_ID: String =
        "b6f597cf79ac82442f2fe5ad24e46fd0dea56fb8bd76f642396d7cb42d3a9f03"

    /**
     * The filter is an exact _eq match, so callers get either matching rows or an empty list;
     * ${'$'} puts a literal dollar sign into the Kotlin string.
     */
    const val OPERATION_DOCUMENT: String =
        "query ServiceZoneIndexQuery(${'$'}index: String!) { sz_indices(where: { h3_index: { _eq: ${'$'}index }  } ) { h3_index } }"

    const val OPERATION_NAME: String = "ServiceZoneIndexQuery"
  }
}
