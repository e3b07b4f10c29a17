/*
 * Converts the JSON response of IncentiveQualifiedTripIdsQuery into its Data model and back. Data
 * reads the required br_incentive_run_qualified_bookings array and decodes each element with
 * Br_incentive_run_qualified_booking, wrapped by obj() for the object braces and list() for the
 * array. Each reader keeps matched fields in local vars until selectName reports no further listed
 * name, then constructs the model.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.IncentiveQualifiedTripIdsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantSuppression",
    "UNCHECKED_CAST", "USELESS_CAST")
object IncentiveQualifiedTripIdsQuery_ResponseAdapter {
  object Data : Adapter<IncentiveQualifiedTripIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("br_incentive_run_qualified_bookings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IncentiveQualifiedTripIdsQuery.Data {
      var br_incentive_run_qualified_bookings:
          List<IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> br_incentive_run_qualified_bookings =
              Br_incentive_run_qualified_booking.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The array itself is required and fails with a NullPointerException when absent, even
      // though entries inside it may carry a null id.
      return IncentiveQualifiedTripIdsQuery.Data(
        br_incentive_run_qualified_bookings = br_incentive_run_qualified_bookings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IncentiveQualifiedTripIdsQuery.Data
    ) {
      writer.name("br_incentive_run_qualified_bookings")
      Br_incentive_run_qualified_booking.obj().list().toJson(writer, customScalarAdapters,
          value.br_incentive_run_qualified_bookings)
    }
  }

  object Br_incentive_run_qualified_booking :
      Adapter<IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking> {
    val RESPONSE_NAMES: List<String> = listOf("booking_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking {
      var booking_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null, and an absent booking_id also leaves the var
          // null. Either way the element gets a null booking_id rather than an error, so {}
          // becomes one entry with no id.
          0 -> booking_id = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking(
        booking_id = booking_id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IncentiveQualifiedTripIdsQuery.Br_incentive_run_qualified_booking
    ) {
      // A null booking_id is written as an explicit JSON null, so the key stays present on output.
      writer.name("booking_id")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.booking_id)
    }
  }
}
