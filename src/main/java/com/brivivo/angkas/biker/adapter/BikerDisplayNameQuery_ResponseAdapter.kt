/*
 * Converts the JSON reply of BikerDisplayNameQuery to and from Kotlin. Data reads the br_bikers
 * array, and Br_biker reads each element's first_name and last_name strings. Fields are matched by
 * name through selectName, so their order in the reply does not matter. toJson writes them back in
 * RESPONSE_NAMES order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.BikerDisplayNameQuery

object BikerDisplayNameQuery_ResponseAdapter {
  object Data : Adapter<BikerDisplayNameQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("br_bikers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerDisplayNameQuery.Data {
      var _br_bikers: List<BikerDisplayNameQuery.Br_biker>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read as an object by Br_biker. An empty array yields an empty
          // list, while a missing br_bikers field makes the !! below throw.
          0 -> _br_bikers = Adapters.list(Adapters.obj(Br_biker)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return BikerDisplayNameQuery.Data(
        br_bikers = _br_bikers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerDisplayNameQuery.Data,
    ) {
      writer.name("br_bikers")
      Adapters.list(Adapters.obj(Br_biker)).toJson(writer, customScalarAdapters,
          value.br_bikers)
    }
  }

  object Br_biker : Adapter<BikerDisplayNameQuery.Br_biker> {
    val RESPONSE_NAMES: List<String> = listOf("first_name", "last_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerDisplayNameQuery.Br_biker {
      var _first_name: String? = null
      var _last_name: String? = null
      while (true) {
        // Indexes 0 and 1 follow the order of RESPONSE_NAMES, so renaming or reordering that list
        // must be matched here and in the constructor call.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _first_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _last_name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both names are required strings. A missing field throws at !!, and StringAdapter is not
      // wrapped in Adapters.nullable, so a JSON null is not accepted either.
      return BikerDisplayNameQuery.Br_biker(
        first_name = _first_name!!,
        last_name = _last_name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BikerDisplayNameQuery.Br_biker,
    ) {
      writer.name("first_name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.last_name)
    }
  }
}
