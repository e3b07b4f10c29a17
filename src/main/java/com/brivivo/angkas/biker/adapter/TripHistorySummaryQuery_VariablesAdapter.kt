/*
 * Writes the variables of TripHistorySummaryQuery: id as a JSON number, then startDate and endDate
 * through AnyAdapter, all into an object the caller has opened.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.TripHistorySummaryQuery

object TripHistorySummaryQuery_VariablesAdapter : Adapter<TripHistorySummaryQuery> {
  /**
   * Every call throws IllegalStateException; only the writing direction is supported.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripHistorySummaryQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripHistorySummaryQuery) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("startDate")
    // AnyAdapter writes each date in the JSON form of its runtime type, so what is sent depends on
    // the objects the two properties hold.
    AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    AnyAdapter.toJson(writer, customScalarAdapters, value.endDate)
  }
}
