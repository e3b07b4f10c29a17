/*
 * Writes the single variable of ServiceZoneCodeQuery, index, as a JSON string field; the object
 * around it is opened and closed by the caller.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.ServiceZoneCodeQuery

object ServiceZoneCodeQuery_VariablesAdapter : Adapter<ServiceZoneCodeQuery> {
  /**
   * Decoding the variables always throws IllegalStateException, so this adapter can only write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceZoneCodeQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceZoneCodeQuery) {
    writer.name("index")
    StringAdapter.toJson(writer, customScalarAdapters, value.index)
  }
}
