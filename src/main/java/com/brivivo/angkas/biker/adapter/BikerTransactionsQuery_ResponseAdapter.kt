/*
 * Converts the JSON response of the biker transactions query into BikerTransactionsQuery.Data and
 * back. Data reads the array under bw_flatten_transactions, and each element goes to the
 * Bw_flatten_transaction adapter through obj() and list(). Each element's keys may arrive in any
 * order and are held in locals until the object ends. Six of the eight fields are then checked
 * with !!, while transaction_type and transaction_reference may be absent or null. Writing emits
 * all eight keys in list order.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.BikerTransactionsQuery

object BikerTransactionsQuery_ResponseAdapter {
  /**
   * data adapter
   */
  object Data : Adapter<BikerTransactionsQuery.Data> {
    /**
     * Index 0 from selectName maps to this single key.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "bw_flatten_transactions",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerTransactionsQuery.Data {
      var bw_flatten_transactions_Value : List<BikerTransactionsQuery.Bw_flatten_transaction>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Every element of the array is parsed with the same element adapter; an empty array
          // yields an empty list.
          0 -> bw_flatten_transactions_Value = Bw_flatten_transaction.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException when the response lacks bw_flatten_transactions.
      return BikerTransactionsQuery.Data(
        bw_flatten_transactions = bw_flatten_transactions_Value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerTransactionsQuery.Data) {
      writer.name("bw_flatten_transactions")
      Bw_flatten_transaction.obj().list().toJson(writer, customScalarAdapters, value.bw_flatten_transactions)
    }
  }

  object Bw_flatten_transaction : Adapter<BikerTransactionsQuery.Bw_flatten_transaction> {
    /**
     * selectName returns the key's position here; for example, amount gives 3 and is read with
     * AnyAdapter in branch 3.
     */
    val RESPONSE_NAMES : List<String> = listOf(
      "id",
      "transaction_id",
      "action_type",
      "amount",
      "ending_balance",
      "transaction_time",
      "transaction_type",
      "transaction_reference"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BikerTransactionsQuery.Bw_flatten_transaction {
      var id_Value : Int? = null
      var transaction_id_Value : Int? = null
      // These four values stay untyped because AnyAdapter keeps the JSON value as read, whether
      // number, string, list or map.
      var action_type_Value : Any? = null
      var amount_Value : Any? = null
      var ending_balance_Value : Any? = null
      var transaction_time_Value : Any? = null
      var transaction_type_Value : String? = null
      var transaction_reference_Value : Any? = null

      // Runs until selectName gives a result outside 0 to 7, so duplicate keys simply overwrite
      // the earlier value.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> transaction_id_Value = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> action_type_Value = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> amount_Value = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> ending_balance_Value = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> transaction_time_Value = AnyAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept a JSON null, so these two locals can end up null even
          // when their key is present.
          6 -> transaction_type_Value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> transaction_reference_Value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Only the first six fields use !!; if transaction_type or transaction_reference never
      // appeared, they pass through as null without an error.
      return BikerTransactionsQuery.Bw_flatten_transaction(
        id = id_Value!!,
        transaction_id = transaction_id_Value!!,
        action_type = action_type_Value!!,
        amount = amount_Value!!,
        ending_balance = ending_balance_Value!!,
        transaction_time = transaction_time_Value!!,
        transaction_type = transaction_type_Value,
        transaction_reference = transaction_reference_Value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BikerTransactionsQuery.Bw_flatten_transaction) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("transaction_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.transaction_id)

      writer.name("action_type")
      AnyAdapter.toJson(writer, customScalarAdapters, value.action_type)

      writer.name("amount")
      AnyAdapter.toJson(writer, customScalarAdapters, value.amount)

      writer.name("ending_balance")
      AnyAdapter.toJson(writer, customScalarAdapters, value.ending_balance)

      writer.name("transaction_time")
      AnyAdapter.toJson(writer, customScalarAdapters, value.transaction_time)

      writer.name("transaction_type")
      // A null value is written as a JSON null rather than leaving the key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction_type)

      writer.name("transaction_reference")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.transaction_reference)
    }
  }
}
