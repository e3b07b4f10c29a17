/*
 * Maps a trip-history count response between JSON and TripHistorySummaryQuery objects through
 * three nested adapters. Data reads the "bk_flatten_bookings_aggregate" object,
 * Bk_flatten_bookings_aggregate reads its "aggregate" object, and Aggregate reads the integer
 * "count". Only the outer object is required: aggregate and count may each be null, so Data's !!
 * is the only null check.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.TripHistorySummaryQuery

object TripHistorySummaryQuery_ResponseAdapter {
  object Data : Adapter<TripHistorySummaryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "bk_flatten_bookings_aggregate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripHistorySummaryQuery.Data {
      var _bk_flatten_bookings_aggregate: TripHistorySummaryQuery.Bk_flatten_bookings_aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bk_flatten_bookings_aggregate = Adapters._obj(Bk_flatten_bookings_aggregate).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TripHistorySummaryQuery.Data(
        bk_flatten_bookings_aggregate = _bk_flatten_bookings_aggregate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripHistorySummaryQuery.Data) {
      writer.name("bk_flatten_bookings_aggregate")
      Adapters._obj(Bk_flatten_bookings_aggregate).toJson(writer, customScalarAdapters, value.bk_flatten_bookings_aggregate)
    }
  }

  object Bk_flatten_bookings_aggregate : Adapter<TripHistorySummaryQuery.Bk_flatten_bookings_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "aggregate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripHistorySummaryQuery.Bk_flatten_bookings_aggregate {
      var _aggregate: TripHistorySummaryQuery.Aggregate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // _nullable returns null for a JSON null without calling Aggregate. So {"aggregate":
          // null} yields aggregate = null, while {"aggregate": {"count": 3}} yields an Aggregate
          // whose count is 3.
          0 -> _aggregate = Adapters._nullable(Adapters._obj(Aggregate)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing "aggregate" key also leaves null rather than failing.
      return TripHistorySummaryQuery.Bk_flatten_bookings_aggregate(
        aggregate = _aggregate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripHistorySummaryQuery.Bk_flatten_bookings_aggregate) {
      writer.name("aggregate")
      // A null aggregate is written as an explicit JSON null, so the "aggregate" name is always
      // emitted.
      Adapters._nullable(Adapters._obj(Aggregate)).toJson(writer, customScalarAdapters, value.aggregate)
    }
  }

  object Aggregate : Adapter<TripHistorySummaryQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "count"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripHistorySummaryQuery.Aggregate {
      var _count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, so a count that is present but null stays null
          // instead of throwing.
          0 -> _count = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TripHistorySummaryQuery.Aggregate(
        count = _count
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripHistorySummaryQuery.Aggregate) {
      writer.name("count")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
