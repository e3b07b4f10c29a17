/*
 * Writes the single firebaseId variable of BikerProfileQuery as a JSON string field, into an
 * object that the caller has opened and will close.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerProfileQuery

object BikerProfileQuery_VariablesAdapter : Adapter<BikerProfileQuery> {
  /**
   * Decoding the variables always fails with IllegalStateException; this adapter works in the
   * writing direction only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerProfileQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerProfileQuery) {
    writer.name("firebaseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.firebaseId)
  }
}
