/*
 * Serializes the walletId variable of CashOutPendingBalanceQuery as a single JSON number field,
 * writing only the name and value into an object the caller has opened.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.CashOutPendingBalanceQuery

object CashOutPendingBalanceQuery_VariablesAdapter : Adapter<CashOutPendingBalanceQuery> {
  /**
   * Decoding is unsupported: every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashOutPendingBalanceQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CashOutPendingBalanceQuery) {
    writer.name("walletId")
    IntAdapter.toJson(writer, customScalarAdapters, value.walletId)
  }
}
