/*
 * Writes the three Int variables of BikerIncentiveRatingsQuery as JSON number fields, in the order
 * incentiveRunId, incentiveId, bikerId, into an object that the caller has already opened.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerIncentiveRatingsQuery

object BikerIncentiveRatingsQuery_VariablesAdapter : Adapter<BikerIncentiveRatingsQuery> {
  /**
   * Always throws IllegalStateException, so this adapter can only write the variables and never
   * read them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerIncentiveRatingsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerIncentiveRatingsQuery) {
    // Each value goes through IntAdapter, which writes a plain JSON number.
    writer.name("incentiveRunId")
    IntAdapter.toJson(writer, customScalarAdapters, value.incentiveRunId)
    writer.name("incentiveId")
    IntAdapter.toJson(writer, customScalarAdapters, value.incentiveId)
    writer.name("bikerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bikerId)
  }
}
