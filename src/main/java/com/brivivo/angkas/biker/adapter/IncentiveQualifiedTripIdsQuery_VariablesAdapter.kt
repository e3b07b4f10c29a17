/*
 * Writes the two Int variables of IncentiveQualifiedTripIdsQuery, bikerId and then runId, as JSON
 * number fields. Only the fields are written, so the caller must have opened the object that holds
 * them.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.IncentiveQualifiedTripIdsQuery

object IncentiveQualifiedTripIdsQuery_VariablesAdapter : Adapter<IncentiveQualifiedTripIdsQuery> {
  /**
   * Reading the variables from JSON is not supported; each call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncentiveQualifiedTripIdsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IncentiveQualifiedTripIdsQuery) {
    writer.name("bikerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bikerId)
    writer.name("runId")
    IntAdapter.toJson(writer, customScalarAdapters, value.runId)
  }
}
