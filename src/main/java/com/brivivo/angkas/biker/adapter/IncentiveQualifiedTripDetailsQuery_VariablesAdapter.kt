/*
 * Serializes the single variable of IncentiveQualifiedTripDetailsQuery, named "list", as a JSON
 * array of numbers.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.brivivo.angkas.biker.IncentiveQualifiedTripDetailsQuery

object IncentiveQualifiedTripDetailsQuery_VariablesAdapter : Adapter<IncentiveQualifiedTripDetailsQuery> {
  /**
   * Always throws IllegalStateException; the adapter writes these variables and never reads them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncentiveQualifiedTripDetailsQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IncentiveQualifiedTripDetailsQuery) {
    writer.name("list")
    // IntAdapter.list() wraps IntAdapter so the whole list becomes one array with each element as
    // a number; an empty list gives an empty array.
    IntAdapter.list().toJson(writer, customScalarAdapters, value.list)
  }
}
