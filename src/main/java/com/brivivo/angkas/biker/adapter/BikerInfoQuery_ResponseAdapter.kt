/*
 * Converts the JSON response of BikerInfoQuery to and from its model: Data holds a list of bikers,
 * and Br_biker reads and writes each one. All six biker fields are required, so a response missing
 * any of them fails when the model is built.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.BikerInfoQuery

@Suppress(
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST"
)
object BikerInfoQuery_ResponseAdapter {

  object Data : Adapter<BikerInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "br_bikers"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerInfoQuery.Data {
      var _br_bikers: List<BikerInfoQuery.Br_biker>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read as an object by Br_biker through obj(), then collected by
          // list().
          0 -> _br_bikers = Br_biker.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerInfoQuery.Data(
        br_bikers = _br_bikers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerInfoQuery.Data,
    ) {
      writer.name("br_bikers")
      Br_biker.obj().list().toJson(writer, customScalarAdapters, value.br_bikers)
    }
  }

  object Br_biker : Adapter<BikerInfoQuery.Br_biker> {
    /**
     * A key's position here is its branch number in fromJson. For example, "photo_url" gives 4 and
     * lands in _photo_url, and "id" gives 5 and is read as an Int, while the other five keys are
     * read as Strings.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "firebase_id",
      "first_name",
      "last_name",
      "phone_number",
      "photo_url",
      "id"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerInfoQuery.Br_biker {
      var _firebase_id: String? = null
      var _first_name: String? = null
      var _last_name: String? = null
      var _phone_number: String? = null
      var _photo_url: String? = null
      var _id: Int? = null
      // Reads one key per pass, in whatever order the keys arrive, until selectName returns
      // something other than 0 to 5.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firebase_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _first_name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _last_name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _phone_number = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _photo_url = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared, since none of these model
      // fields accept null.
      return BikerInfoQuery.Br_biker(
        firebase_id = _firebase_id!!,
        first_name = _first_name!!,
        last_name = _last_name!!,
        phone_number = _phone_number!!,
        photo_url = _photo_url!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerInfoQuery.Br_biker,
    ) {
      // Keys are written in RESPONSE_NAMES order; the surrounding braces come from the obj()
      // wrapper that calls this adapter.
      writer.name("firebase_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.firebase_id)
      writer.name("first_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("phone_number")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
      writer.name("photo_url")
      StringAdapter.toJson(writer, customScalarAdapters, value.photo_url)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
