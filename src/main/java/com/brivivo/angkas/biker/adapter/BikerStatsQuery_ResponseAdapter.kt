/*
 * Converts the JSON response of the biker statistics query into BikerStatsQuery.Data and back.
 * Data reads the array under br_biker_performance_statistics and passes each element to the
 * Br_biker_performance_statistic adapter, with obj() handling each element's braces and list()
 * handling the array. Keys are read in whatever order they arrive into locals, and the result is
 * built only after the object ends, so a missing required key fails at construction. Writing emits
 * the keys in a fixed order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.BikerStatsQuery

object BikerStatsQuery_ResponseAdapter {
  /**
   * data adapter
   */
  object Data : Adapter<BikerStatsQuery.Data> {
    /**
     * A key's position in this list is the index selectName returns, so branch 0 below handles
     * this key.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "br_biker_performance_statistics",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerStatsQuery.Data {
      var br_biker_performance_statistics_Value : List<BikerStatsQuery.Br_biker_performance_statistic>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() applies the element adapter once per array element, so an empty JSON array
          // gives an empty list.
          0 -> br_biker_performance_statistics_Value = Br_biker_performance_statistic.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException if the key never appeared, so no Data is built
      // without this array.
      return BikerStatsQuery.Data(
        br_biker_performance_statistics = br_biker_performance_statistics_Value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerStatsQuery.Data) {
      writer.name("br_biker_performance_statistics")
      // Only the name is written here; list() and obj() write the array brackets and each
      // element's braces.
      Br_biker_performance_statistic.obj().list().toJson(writer, customScalarAdapters, value.br_biker_performance_statistics)
    }
  }

  object Br_biker_performance_statistic : Adapter<BikerStatsQuery.Br_biker_performance_statistic> {
    /**
     * Order matters: when the reader meets weekly_ignored_bookings, selectName returns 4, and
     * branch 4 stores it as an Int.
     */
    val RESPONSE_NAMES : List<String> = listOf(
      "total_star_rating_count",
      "star_rating_average",
      "weekly_accepted_bookings",
      "weekly_cancelled_bookings",
      "weekly_ignored_bookings",
      "weekly_received_bookings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerStatsQuery.Br_biker_performance_statistic {
      var total_star_rating_count_Value : Int? = null
      // Kept as Any because AnyAdapter returns whatever JSON value is present without converting
      // it.
      var star_rating_average_Value : Any? = null
      var weekly_accepted_bookings_Value : Int? = null
      var weekly_cancelled_bookings_Value : Int? = null
      var weekly_ignored_bookings_Value : Int? = null
      var weekly_received_bookings_Value : Int? = null

      // The loop stops on the first selectName result outside 0 to 5.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> total_star_rating_count_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> star_rating_average_Value = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> weekly_accepted_bookings_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> weekly_cancelled_bookings_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> weekly_ignored_bookings_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> weekly_received_bookings_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All six fields are required, so a single missing key makes its !! throw even if every
      // other field was read.
      return BikerStatsQuery.Br_biker_performance_statistic(
        total_star_rating_count = total_star_rating_count_Value!!,
        star_rating_average = star_rating_average_Value!!,
        weekly_accepted_bookings = weekly_accepted_bookings_Value!!,
        weekly_cancelled_bookings = weekly_cancelled_bookings_Value!!,
        weekly_ignored_bookings = weekly_ignored_bookings_Value!!,
        weekly_received_bookings = weekly_received_bookings_Value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerStatsQuery.Br_biker_performance_statistic) {
      writer.name("total_star_rating_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.total_star_rating_count)

      writer.name("star_rating_average")
      AnyAdapter.toJson(writer, customScalarAdapters, value.star_rating_average)

      writer.name("weekly_accepted_bookings")
      IntAdapter.toJson(writer, customScalarAdapters, value.weekly_accepted_bookings)

      writer.name("weekly_cancelled_bookings")
      IntAdapter.toJson(writer, customScalarAdapters, value.weekly_cancelled_bookings)

      writer.name("weekly_ignored_bookings")
      IntAdapter.toJson(writer, customScalarAdapters, value.weekly_ignored_bookings)

      writer.name("weekly_received_bookings")
      IntAdapter.toJson(writer, customScalarAdapters, value.weekly_received_bookings)
    }
  }
}
