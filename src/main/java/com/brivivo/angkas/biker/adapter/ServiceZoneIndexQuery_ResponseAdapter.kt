/*
 * Converts the JSON of a service-zone query response to ServiceZoneIndexQuery objects and back,
 * for Apollo. Data reads the single "sz_indices" array and hands each element to Sz_index, which
 * reads one "h3_index" string. toJson walks the same path in the other direction. Both readers
 * fill local variables by name and only then build the result, so a missing required field fails
 * at construction rather than while reading.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.ServiceZoneIndexQuery

object ServiceZoneIndexQuery_ResponseAdapter {
  object Data : Adapter<ServiceZoneIndexQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sz_indices"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceZoneIndexQuery.Data {
      var _sz_indices: List<ServiceZoneIndexQuery.Sz_index>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element goes through Sz_index wrapped by _obj; an empty array gives an
          // empty list, and three elements give a list of three Sz_index values.
          0 -> _sz_indices = Adapters._list(Adapters._obj(Sz_index)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "sz_indices" never appeared or was null, _sz_indices is still null and the !! throws
      // NullPointerException.
      return ServiceZoneIndexQuery.Data(
        sz_indices = _sz_indices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceZoneIndexQuery.Data) {
      writer.name("sz_indices")
      Adapters._list(Adapters._obj(Sz_index)).toJson(writer, customScalarAdapters, value.sz_indices)
    }
  }

  object Sz_index : Adapter<ServiceZoneIndexQuery.Sz_index> {
    val RESPONSE_NAMES: List<String> = listOf(
        "h3_index"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceZoneIndexQuery.Sz_index {
      var _h3_index: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _h3_index = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ServiceZoneIndexQuery.Sz_index(
        h3_index = _h3_index!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceZoneIndexQuery.Sz_index) {
      writer.name("h3_index")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.h3_index)
    }
  }
}
