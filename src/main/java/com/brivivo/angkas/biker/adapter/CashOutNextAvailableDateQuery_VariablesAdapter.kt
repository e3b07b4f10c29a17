/*
 * Writes the variables of CashOutNextAvailableDateQuery as two fields: walletId as a JSON number,
 * then currentDate through AnyAdapter.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery

object CashOutNextAvailableDateQuery_VariablesAdapter : Adapter<CashOutNextAvailableDateQuery> {
  /**
   * Every call throws IllegalStateException; the adapter only writes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashOutNextAvailableDateQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashOutNextAvailableDateQuery) {
    writer.name("walletId")
    IntAdapter.toJson(writer, customScalarAdapters, value.walletId)
    writer.name("currentDate")
    // AnyAdapter writes the value in the JSON form that matches its runtime type, so how
    // currentDate appears depends on which object the property holds.
    AnyAdapter.toJson(writer, customScalarAdapters, value.currentDate)
  }
}
