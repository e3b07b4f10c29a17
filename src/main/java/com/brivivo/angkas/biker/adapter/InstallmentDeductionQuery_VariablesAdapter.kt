/*
 * Serializes the bikerId variable of InstallmentDeductionQuery as one JSON number field, writing
 * only the name and the value into an object opened by the caller.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.InstallmentDeductionQuery

object InstallmentDeductionQuery_VariablesAdapter : Adapter<InstallmentDeductionQuery> {
  /**
   * Every call throws IllegalStateException; this adapter supports only the writing direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InstallmentDeductionQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InstallmentDeductionQuery) {
    writer.name("bikerId")
    IntAdapter.toJson(writer, customScalarAdapters, value.bikerId)
  }
}
