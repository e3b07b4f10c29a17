/*
 * Converts the JSON response of CashOutNextAvailableDateQuery to and from its Kotlin model, with
 * one Apollo adapter object per model type. Data reads three top-level arrays, promos, cashless
 * and override, and passes each element to Promo, Cashless or Override. Each of those reads one
 * array of transaction objects, and each transaction object holds a single available_on value.
 * Every nested adapter is wrapped with obj() and list(), so those wrappers handle the array and
 * object brackets while each fromJson or toJson here handles only field names and values. No
 * object keeps state between calls.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.CashOutNextAvailableDateQuery

object CashOutNextAvailableDateQuery_ResponseAdapter {
  object Data : Adapter<CashOutNextAvailableDateQuery.Data> {
    /**
     * The list order sets the index that selectName returns: "promos" gives 0, "cashless" 1 and
     * "override" 2, which are the branches of the when below.
     */
    val RESPONSE_NAMES = listOf("promos", "cashless", "override")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Data {
      var promos:
          List<CashOutNextAvailableDateQuery.Promo>? = null
      var cashless:
          List<CashOutNextAvailableDateQuery.Cashless>? = null
      var `override`:
          List<CashOutNextAvailableDateQuery.Override>? = null
      // The loop runs until selectName returns an index outside 0..2. If a key appears twice, it
      // is parsed twice and the later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promos = Promo.obj().list().fromJson(reader,
              customScalarAdapters)
          1 -> cashless =
              Cashless.obj().list().fromJson(reader,
              customScalarAdapters)
          2 -> `override` =
              Override.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each list is required. If its key never appeared, the variable is still null and !! throws
      // NullPointerException, so a partial response fails instead of producing a Data.
      return CashOutNextAvailableDateQuery.Data(
        promos = promos!!,
        cashless = cashless!!,
        `override` = `override`!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Data
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, so output read back through fromJson
      // meets the names in index order 0, 1, 2.
      writer.name("promos")
      Promo.obj().list().toJson(writer, customScalarAdapters, value.promos)
      writer.name("cashless")
      Cashless.obj().list().toJson(writer, customScalarAdapters,
          value.cashless)
      writer.name("override")
      Override.obj().list().toJson(writer, customScalarAdapters,
          value.`override`)
    }
  }

  object Promo : Adapter<CashOutNextAvailableDateQuery.Promo> {
    /**
     * With a single name, selectName returning 0 means this key matched, and any other result ends
     * the loop below.
     */
    val RESPONSE_NAMES = listOf("bw_promotion_transactions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Promo {
      var bw_promotion_transactions:
          List<CashOutNextAvailableDateQuery.Bw_promotion_transaction>? = null
      // Unlike Data, this loop stops on the first non-match instead of using a when. A repeated
      // key is still re-read, and the last value wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        bw_promotion_transactions =
            Bw_promotion_transaction.obj().list().fromJson(reader, customScalarAdapters)
      }
      // As in Data, a missing bw_promotion_transactions key leaves the variable null, and !!
      // throws.
      return CashOutNextAvailableDateQuery.Promo(
        bw_promotion_transactions = bw_promotion_transactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Promo
    ) {
      writer.name("bw_promotion_transactions")
      Bw_promotion_transaction.obj().list().toJson(writer,
          customScalarAdapters, value.bw_promotion_transactions)
    }
  }

  object Bw_promotion_transaction : Adapter<CashOutNextAvailableDateQuery.Bw_promotion_transaction>
      {
    val RESPONSE_NAMES = listOf("available_on")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Bw_promotion_transaction {
      // This value starts null and is never forced non-null. A missing key and an explicit JSON
      // null both yield available_on = null.
      var available_on: Any? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // NullableAnyAdapter accepts any JSON value, whether a string, number, boolean, object,
        // array or null, and leaves it untyped as Any?.
        available_on = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      }
      return CashOutNextAvailableDateQuery.Bw_promotion_transaction(
        available_on = available_on
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Bw_promotion_transaction
    ) {
      // The key is always written, so a null available_on comes out as a JSON null rather than
      // being left out.
      writer.name("available_on")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }

  /**
   * Same shape as Promo: one required array, here holding Bw_cashless_fare_transaction elements.
   */
  object Cashless : Adapter<CashOutNextAvailableDateQuery.Cashless> {
    val RESPONSE_NAMES = listOf("bw_cashless_fare_transactions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Cashless {
      var bw_cashless_fare_transactions:
          List<CashOutNextAvailableDateQuery.Bw_cashless_fare_transaction>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        bw_cashless_fare_transactions =
            Bw_cashless_fare_transaction.obj().list().fromJson(reader, customScalarAdapters)
      }
      // Throws through !! when bw_cashless_fare_transactions was absent from the object.
      return CashOutNextAvailableDateQuery.Cashless(
        bw_cashless_fare_transactions = bw_cashless_fare_transactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Cashless
    ) {
      writer.name("bw_cashless_fare_transactions")
      Bw_cashless_fare_transaction.obj().list().toJson(writer, customScalarAdapters,
          value.bw_cashless_fare_transactions)
    }
  }

  /**
   * Identical in behaviour to Bw_promotion_transaction: it reads only available_on as an untyped,
   * optional value.
   */
  object Bw_cashless_fare_transaction : Adapter<CashOutNextAvailableDateQuery.Bw_cashless_fare_transaction>
      {
    val RESPONSE_NAMES = listOf("available_on")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Bw_cashless_fare_transaction {
      var available_on: Any? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // A null or missing value is allowed here and gives available_on = null.
        available_on = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      }
      return CashOutNextAvailableDateQuery.Bw_cashless_fare_transaction(
        available_on = available_on
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Bw_cashless_fare_transaction
    ) {
      writer.name("available_on")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }

  /**
   * Same shape as Promo and Cashless, holding the required bw_override_transactions array.
   */
  object Override : Adapter<CashOutNextAvailableDateQuery.Override> {
    val RESPONSE_NAMES = listOf("bw_override_transactions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Override {
      var bw_override_transactions:
          List<CashOutNextAvailableDateQuery.Bw_override_transaction>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        bw_override_transactions =
            Bw_override_transaction.obj().list().fromJson(reader, customScalarAdapters)
      }
      // Throws through !! when bw_override_transactions never appeared in the object.
      return CashOutNextAvailableDateQuery.Override(
        bw_override_transactions = bw_override_transactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Override
    ) {
      writer.name("bw_override_transactions")
      Bw_override_transaction.obj().list().toJson(writer,
          customScalarAdapters, value.bw_override_transactions)
    }
  }

  /**
   * Reads and writes only available_on, in the same way as the other two transaction adapters.
   */
  object Bw_override_transaction : Adapter<CashOutNextAvailableDateQuery.Bw_override_transaction> {
    val RESPONSE_NAMES = listOf("available_on")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutNextAvailableDateQuery.Bw_override_transaction {
      var available_on: Any? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Any JSON value is accepted and stored as Any?. If the key is absent, available_on stays
        // null.
        available_on = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      }
      return CashOutNextAvailableDateQuery.Bw_override_transaction(
        available_on = available_on
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutNextAvailableDateQuery.Bw_override_transaction
    ) {
      writer.name("available_on")
      // Writes the key even for a null value, matching the other transaction adapters.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }
}
