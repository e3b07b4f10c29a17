/*
 * Describes a GraphQL query that looks up bikers whose firebase_id equals the given firebaseId and
 * returns their names, phone number, photo URL and numeric id. The Apollo runtime gets the
 * operation text, name and id from the companion constants. It writes firebaseId through the
 * variables adapter and decodes the response into Data through the response adapter. The query
 * filters with a where clause rather than a key lookup, so the result is always a list.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerInfoQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerInfoQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerInfoQuerySelections
import com.brivivo.angkas.biker.type.Query_root

data class BikerInfoQuery(
  val firebaseId: String
) : Query<BikerInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root "data" field is typed as Query_root and carries the selection set that mirrors the
   * fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.Companion.type
  )
    .selections(BikerInfoQuerySelections.root)
    .build()

  override fun adapter(): Adapter<Data> = BikerInfoQuery_ResponseAdapter.Data.obj()

  /**
   * Writes firebaseId as the $firebaseId variable, so that name must stay the same as the one
   * declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = BikerInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * An unknown firebaseId gives an empty list rather than an error, and duplicate firebase_id rows
   * would all appear here.
   */
  data class Data(
    val br_bikers: List<Br_biker>
  ) : Query.Data

  /**
   * Each property is non-null and matches one field selected in OPERATION_DOCUMENT.
   */
  data class Br_biker(
    val firebase_id: String,
    val first_name: String,
    val last_name: String,
    val phone_number: String,
    val photo_url: String,
    val id: Int
  )

  companion object {
    const val OPERATION_ID: String =
        ("76aa1f219fe972f633a6e1aa5ce6a9897a83d63b5715720db0649f90e4762efb")

    const val OPERATION_DOCUMENT: String =
        ("query BikerInfoQuery(\$firebaseId: String!) { br_bikers(where: { firebase_id: { _eq: \$firebaseId }  } ) { firebase_id first_name last_name phone_number photo_url id } }")

    const val OPERATION_NAME: String = "BikerInfoQuery"
  }
}
