/*
 * Serializes the variables of BikerActiveIncentivesCountQuery for a GraphQL request by writing the
 * single bikerId as a JSON number field, inside an object that the caller has already opened.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerActiveIncentivesCountQuery

object BikerActiveIncentivesCountQuery_VariablesAdapter : Adapter<BikerActiveIncentivesCountQuery> {
  /**
   * Only writing is supported, so reading these variables back from JSON always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerActiveIncentivesCountQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerActiveIncentivesCountQuery) {
    writer.name("bikerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bikerId)
  }
}
