/*
 * Serializes the id variable of BikerStatsQuery as a JSON number field named "id". Nothing else is
 * written, and the surrounding object belongs to the caller.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerStatsQuery

object BikerStatsQuery_VariablesAdapter : Adapter<BikerStatsQuery> {
  /**
   * Always throws IllegalStateException, since this adapter never decodes the variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerStatsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerStatsQuery) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
