/*
 * Maps a trip-history response between JSON and TripHistoryQuery objects. Data reads the
 * "bk_flatten_bookings" array and delegates each element to Bk_flatten_booking. Bk_flatten_booking
 * reads eight booking fields into local variables and then builds one booking from them. toJson
 * emits the same names in a fixed order and nests the bookings inside the list in the same way.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.TripHistoryQuery

object TripHistoryQuery_ResponseAdapter {
  object Data : Adapter<TripHistoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "bk_flatten_bookings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripHistoryQuery.Data {
      var _bk_flatten_bookings: List<TripHistoryQuery.Bk_flatten_booking>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bk_flatten_bookings = Adapters._list(Adapters._obj(Bk_flatten_booking)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TripHistoryQuery.Data(
        bk_flatten_bookings = _bk_flatten_bookings!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripHistoryQuery.Data) {
      writer.name("bk_flatten_bookings")
      Adapters._list(Adapters._obj(Bk_flatten_booking)).toJson(writer, customScalarAdapters, value.bk_flatten_bookings)
    }
  }

  object Bk_flatten_booking : Adapter<TripHistoryQuery.Bk_flatten_booking> {
    /**
     * Positions in this list are the indices selectName returns, and the when branches in fromJson
     * are numbered to match. Reordering or inserting a name without renumbering those branches
     * sends values to the wrong fields; for example, swapping the first two names would route the
     * "id" value into the booking_code branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "booking_code",
        "created_on",
        "booking_status_id",
        "dropoff_address",
        "pickup_address",
        "final_fare",
        "booking_reference"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripHistoryQuery.Bk_flatten_booking {
      var _id: Int? = null
      var _booking_code: String? = null
      // created_on, final_fare and booking_reference are read with AnyAdapter, so they keep
      // whatever JSON shape arrives (string, number, map or list), and callers must cast them.
      var _created_on: Any? = null
      var _booking_status_id: Int? = null
      var _dropoff_address: String? = null
      var _pickup_address: String? = null
      var _final_fare: Any? = null
      var _booking_reference: Any? = null
      // The loop stops on the first selectName result outside 0..7.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _booking_code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _created_on = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _booking_status_id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _dropoff_address = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _pickup_address = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _final_fare = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> _booking_reference = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. A booking that lacks any of the eight, or carries null for one,
      // throws NullPointerException here, and that exception aborts parsing of the whole bookings
      // list.
      return TripHistoryQuery.Bk_flatten_booking(
        id = _id!!,
        booking_code = _booking_code!!,
        created_on = _created_on!!,
        booking_status_id = _booking_status_id!!,
        dropoff_address = _dropoff_address!!,
        pickup_address = _pickup_address!!,
        final_fare = _final_fare!!,
        booking_reference = _booking_reference!!
      )
    }

    /**
     * Writes only names and values; the enclosing object braces come from the _obj wrapper used in
     * Data.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripHistoryQuery.Bk_flatten_booking) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("booking_code")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.booking_code)
      writer.name("created_on")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.created_on)
      writer.name("booking_status_id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.booking_status_id)
      writer.name("dropoff_address")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.dropoff_address)
      writer.name("pickup_address")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.pickup_address)
      writer.name("final_fare")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.final_fare)
      writer.name("booking_reference")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.booking_reference)
    }
  }
}
