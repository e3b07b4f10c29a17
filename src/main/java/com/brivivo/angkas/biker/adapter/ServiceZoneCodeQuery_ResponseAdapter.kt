/*
 * Converts the JSON response of ServiceZoneCodeQuery into its Data model and back. Data reads the
 * sz_indices array, each element is an Sz_index holding one sz_service_zone object, and that
 * object holds a code string. Adapters pass control downward with obj() and list(), each
 * collecting its field during the selectName loop and building the model afterwards. toJson writes
 * the same fields in the same nesting.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.ServiceZoneCodeQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantSuppression",
    "UNCHECKED_CAST", "USELESS_CAST")
object ServiceZoneCodeQuery_ResponseAdapter {
  object Data : Adapter<ServiceZoneCodeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sz_indices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServiceZoneCodeQuery.Data {
      var sz_indices: List<ServiceZoneCodeQuery.Sz_index>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sz_indices = Sz_index.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty sz_indices array is valid and gives an empty list; only a missing key fails at
      // the !!.
      return ServiceZoneCodeQuery.Data(
        sz_indices = sz_indices!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServiceZoneCodeQuery.Data
    ) {
      writer.name("sz_indices")
      Sz_index.obj().list().toJson(writer, customScalarAdapters, value.sz_indices)
    }
  }

  object Sz_index : Adapter<ServiceZoneCodeQuery.Sz_index> {
    val RESPONSE_NAMES: List<String> = listOf("sz_service_zone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServiceZoneCodeQuery.Sz_index {
      var sz_service_zone: ServiceZoneCodeQuery.Sz_service_zone? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not wrapped in nullable(), so every index entry needs a zone object. The !! below
          // turns a missing one into a NullPointerException that aborts decoding of the whole
          // list.
          0 -> sz_service_zone = Sz_service_zone.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ServiceZoneCodeQuery.Sz_index(
        sz_service_zone = sz_service_zone!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServiceZoneCodeQuery.Sz_index
    ) {
      writer.name("sz_service_zone")
      Sz_service_zone.obj().toJson(writer, customScalarAdapters, value.sz_service_zone)
    }
  }

  object Sz_service_zone : Adapter<ServiceZoneCodeQuery.Sz_service_zone> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServiceZoneCodeQuery.Sz_service_zone {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is a required string: {"code": "X"} gives Sz_service_zone(code = "X"), while a
          // missing code fails at the !!.
          0 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ServiceZoneCodeQuery.Sz_service_zone(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServiceZoneCodeQuery.Sz_service_zone
    ) {
      // Writes only the field pair; the braces around it come from obj() in Sz_index.toJson.
      writer.name("code")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
