/*
 * Converts the JSON response of IncentiveQualifiedTripDetailsQuery into its Data model and back.
 * Data reads the bk_flatten_bookings array and hands each element to Bk_flatten_booking through
 * the obj() and list() wrappers, which open and close the JSON object and array around the
 * per-field code. Both readers collect matched fields in local vars until the name loop ends, then
 * build the model. The writers emit the same names in a fixed order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.IncentiveQualifiedTripDetailsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantSuppression",
    "UNCHECKED_CAST", "USELESS_CAST")
object IncentiveQualifiedTripDetailsQuery_ResponseAdapter {
  object Data : Adapter<IncentiveQualifiedTripDetailsQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns, so entry 0 is handled by
     * the 0 branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("bk_flatten_bookings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IncentiveQualifiedTripDetailsQuery.Data {
      var bk_flatten_bookings: List<IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bk_flatten_bookings = Bk_flatten_booking.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException if bk_flatten_bookings never appeared. An empty array is
      // accepted and gives an empty list.
      return IncentiveQualifiedTripDetailsQuery.Data(
        bk_flatten_bookings = bk_flatten_bookings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IncentiveQualifiedTripDetailsQuery.Data
    ) {
      writer.name("bk_flatten_bookings")
      Bk_flatten_booking.obj().list().toJson(writer, customScalarAdapters, value.bk_flatten_bookings)
    }
  }

  object Bk_flatten_booking : Adapter<IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking> {
    /**
     * Order matters: selectName yields 0 for created_on up to 3 for final_fare, matching the when
     * branches. Adding a field means adding a branch with the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("created_on", "booking_code",
        "service_type_id", "final_fare")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking {
      var created_on: Any? = null
      var booking_code: String? = null
      var service_type_id: Int? = null
      var final_fare: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // created_on and final_fare go through AnyAdapter, so the JSON value stays untyped and
          // callers must cast it.
          0 -> created_on = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> booking_code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> service_type_id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> final_fare = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and a missing one fails here with a NullPointerException. If
      // a name repeats in the JSON, the later value wins because each branch reassigns its var.
      return IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking(
        created_on = created_on!!,
        booking_code = booking_code!!,
        service_type_id = service_type_id!!,
        final_fare = final_fare!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IncentiveQualifiedTripDetailsQuery.Bk_flatten_booking
    ) {
      // Writes name and value pairs only; the enclosing braces come from obj() in Data.toJson.
      writer.name("created_on")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.created_on)
      writer.name("booking_code")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.booking_code)
      writer.name("service_type_id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.service_type_id)
      writer.name("final_fare")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.final_fare)
    }
  }
}
