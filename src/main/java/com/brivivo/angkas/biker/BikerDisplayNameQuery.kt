/*
 * Defines a GraphQL query that looks up a biker's first and last name by firebase_id. The runtime
 * writes firebaseId through serializeVariables, sends OPERATION_DOCUMENT or OPERATION_ID, and
 * decodes the reply with adapter() into Data. br_bikers is a list rather than a single object: it
 * is empty when no biker matches and could hold several rows if ids repeat. Callers must choose
 * which element to use.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerDisplayNameQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerDisplayNameQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerDisplayNameQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * firebaseId is matched exactly through _eq, and it is the only input to the query.
 */
data class BikerDisplayNameQuery(
  val firebaseId: String
) : Query<BikerDisplayNameQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerDisplayNameQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Data is read as a JSON object holding the br_bikers array, and each element becomes a
   * Br_biker.
   */
  override fun adapter(): Adapter<Data> = BikerDisplayNameQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Query_root.type
    ).selections(BikerDisplayNameQuerySelections.root).build()
  }

  data class Data(
    val br_bikers: List<Br_biker>
  ) : Query.Data

  /**
   * Both names are declared non-null, so the model has no case for a biker without a first or last
   * name.
   */
  data class Br_biker(
    val first_name: String,
    val last_name: String
  )

  companion object {
    const val OPERATION_ID: String = "1205f7d5f6d29192be95ef57aaf8117c3f1e3bc607ab642c8dfab7caf347155c"

    const val OPERATION_NAME: String = "BikerDisplayNameQuery"

    /**
     * Only first_name and last_name are selected, so no other biker fields are available from this
     * query.
     */
    const val OPERATION_DOCUMENT: String =
        "query BikerDisplayNameQuery(\$firebaseId: String!) { br_bikers(where: { firebase_id: { _eq: \$firebaseId }  } ) { first_name last_name } }"
  }
}
