/*
 * Writes the variables of BikerPreviousIncentivesQuery as JSON number fields, in the order
 * bikerId, limit, offset, each as a name followed by the value from IntAdapter.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerPreviousIncentivesQuery

object BikerPreviousIncentivesQuery_VariablesAdapter : Adapter<BikerPreviousIncentivesQuery> {
  /**
   * Reading is unsupported: every call throws IllegalStateException, because the adapter only
   * writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerPreviousIncentivesQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerPreviousIncentivesQuery) {
    // The enclosing JSON object must already be open; only its fields are written here.
    writer.name("bikerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bikerId)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
  }
}
