/*
 * Converts the JSON response of BikerIncentiveRatingsQuery to and from its Kotlin model, with one
 * stateless adapter object per nested type. Data reads a list of bookings through
 * Br_incentive_run_qualified_booking. Each booking may hold a Br_incentive_run_qualified_biker,
 * which holds exactly one Br_biker. Writing walks the same chain. Keys are read in whatever order
 * they arrive and written in RESPONSE_NAMES order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.BikerIncentiveRatingsQuery

@Suppress(
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST"
)
object BikerIncentiveRatingsQuery_ResponseAdapter {

  object Data : Adapter<BikerIncentiveRatingsQuery.Data> {
    /**
     * selectName returns a key's index in this list, and that index picks the when branch, so the
     * list and the branch numbers must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "br_incentive_run_qualified_bookings"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerIncentiveRatingsQuery.Data {
      var _br_incentive_run_qualified_bookings: List<BikerIncentiveRatingsQuery.Br_incentive_run_qualified_booking>? = null
      while (true) {
        // Each pass consumes one key and its value, and any result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array, and obj() makes each element be read as an object by the
          // booking adapter.
          0 -> _br_incentive_run_qualified_bookings = Br_incentive_run_qualified_booking.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing key into a NullPointerException, because the model field is
      // non-null.
      return BikerIncentiveRatingsQuery.Data(
        br_incentive_run_qualified_bookings = _br_incentive_run_qualified_bookings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerIncentiveRatingsQuery.Data,
    ) {
      // Only the key and value are written here; opening and closing the enclosing object is left
      // to the caller.
      writer.name("br_incentive_run_qualified_bookings")
      Br_incentive_run_qualified_booking.obj().list().toJson(writer, customScalarAdapters,
          value.br_incentive_run_qualified_bookings)
    }
  }

  /**
   * Called once per array element by the list adapter built in Data.
   */
  object Br_incentive_run_qualified_booking : Adapter<BikerIncentiveRatingsQuery.Br_incentive_run_qualified_booking> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "acceptance_rate",
      "cancellation_rate",
      "star_rating",
      "br_incentive_run_qualified_biker"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerIncentiveRatingsQuery.Br_incentive_run_qualified_booking {
      var _id: Int? = null
      // The three rate fields go through AnyAdapter, so whatever JSON value arrives (number,
      // string, map or list) is kept as a generic value rather than checked as a number.
      var _acceptance_rate: Any? = null
      var _cancellation_rate: Any? = null
      var _star_rating: Any? = null
      var _br_incentive_run_qualified_biker:
          BikerIncentiveRatingsQuery.Br_incentive_run_qualified_biker? = null
      while (true) {
        // For the key "star_rating", selectName returns 3, and branch 3 stores the value in
        // _star_rating.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _acceptance_rate = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cancellation_rate = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _star_rating = AnyAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null through as Kotlin null, and this field is assigned without
          // !!, so it is the only booking field that may be null or absent.
          4 -> _br_incentive_run_qualified_biker = Br_incentive_run_qualified_biker.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerIncentiveRatingsQuery.Br_incentive_run_qualified_booking(
        id = _id!!,
        acceptance_rate = _acceptance_rate!!,
        cancellation_rate = _cancellation_rate!!,
        star_rating = _star_rating!!,
        br_incentive_run_qualified_biker = _br_incentive_run_qualified_biker
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerIncentiveRatingsQuery.Br_incentive_run_qualified_booking,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("acceptance_rate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.acceptance_rate)
      writer.name("cancellation_rate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.cancellation_rate)
      writer.name("star_rating")
      AnyAdapter.toJson(writer, customScalarAdapters, value.star_rating)
      // A null biker is written as JSON null rather than as an object.
      writer.name("br_incentive_run_qualified_biker")
      Br_incentive_run_qualified_biker.obj().nullable().toJson(writer, customScalarAdapters,
          value.br_incentive_run_qualified_biker)
    }
  }

  /**
   * The br_biker inside is required: its adapter has no nullable() wrapper and its value is forced
   * with !!.
   */
  object Br_incentive_run_qualified_biker : Adapter<BikerIncentiveRatingsQuery.Br_incentive_run_qualified_biker> {
    val RESPONSE_NAMES: List<String> = listOf(
      "br_biker"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerIncentiveRatingsQuery.Br_incentive_run_qualified_biker {
      var _br_biker: BikerIncentiveRatingsQuery.Br_biker? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _br_biker = Br_biker.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BikerIncentiveRatingsQuery.Br_incentive_run_qualified_biker(
        br_biker = _br_biker!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerIncentiveRatingsQuery.Br_incentive_run_qualified_biker,
    ) {
      writer.name("br_biker")
      Br_biker.obj().toJson(writer, customScalarAdapters, value.br_biker)
    }
  }

  /**
   * This is the innermost adapter: it holds only an integer id and calls no other object adapter.
   */
  object Br_biker : Adapter<BikerIncentiveRatingsQuery.Br_biker> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BikerIncentiveRatingsQuery.Br_biker {
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws here, and the exception passes up through every enclosing fromJson and
      // stops parsing of the whole response.
      return BikerIncentiveRatingsQuery.Br_biker(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BikerIncentiveRatingsQuery.Br_biker,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
