/*
 * Reads and writes one GraphQL response of the Apollo Kotlin adapter kind: a root object holding
 * four lists of records, each record with an integer id, an untyped amount and a nested list of
 * entries that carry only a nullable available_on value. Data is the entry point: each of its four
 * fields goes through a list adapter wrapping one record adapter, which in turn wraps the adapter
 * for its nested entries, so reading and writing walk the same three-level tree. Every adapter
 * reads and writes field names and values only and never opens or closes the surrounding JSON
 * object, so the wrapping list/object adapters or the caller must do that. The objects hold no
 * mutable state beyond the locals of each call.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.CashOutPendingTransactionsQuery

/**
 * Groups one stateless adapter object per level of the response tree. The record adapters are
 * referenced by full name inside _obj so the wrappers resolve these nested objects rather than the
 * model classes that share their simple names.
 */
object CashOutPendingTransactionsQuery_ResponseAdapter {
  object Data : Adapter<CashOutPendingTransactionsQuery.Data> {
    /**
     * Index i of this list is the branch i in fromJson, so reordering or inserting names here
     * without renumbering those branches would store a field's value in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "promos",
      "cashless",
      "override",
      "topup"
    )

    /**
     * Fields are taken in whatever order the reader yields them, because each selectName result
     * picks the variable to fill; a name that appears twice keeps its last value. After the loop
     * all four lists must be present, so a response missing any of them fails with a
     * NullPointerException from the !! checks instead of producing a partial Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashOutPendingTransactionsQuery.Data {
      var promos: List<CashOutPendingTransactionsQuery.Promo>? = null
      var cashless: List<CashOutPendingTransactionsQuery.Cashless>? = null
      var override: List<CashOutPendingTransactionsQuery.Override>? = null
      var topup: List<CashOutPendingTransactionsQuery.Topup>? = null
      // The loop runs until selectName gives a result other than 0 to 3, which the else branch
      // treats as the end of this object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> promos = Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Promo)).fromJson(reader, customScalarAdapters)
          1 -> cashless = Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Cashless)).fromJson(reader, customScalarAdapters)
          2 -> override = Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Override)).fromJson(reader, customScalarAdapters)
          3 -> topup = Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Topup)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON array passes the !! check as an empty list; only an absent list fails.
      return CashOutPendingTransactionsQuery.Data(
        promos = promos!!,
        cashless = cashless!!,
        override = override!!,
        topup = topup!!
      )
    }

    /**
     * Writes the four fields in the fixed order promos, cashless, override, topup, each as a name
     * followed by its array, without the enclosing braces, which the caller must write around this
     * call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Data
    ) {
      // The names written here are literal strings, so they must stay equal to the matching
      // RESPONSE_NAMES entries for a written response to be read back by fromJson.
      writer.name("promos")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Promo)).toJson(writer,
          customScalarAdapters, value.promos)
      writer.name("cashless")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Cashless)).toJson(writer,
          customScalarAdapters, value.cashless)
      writer.name("override")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Override)).toJson(writer,
          customScalarAdapters, value.override)
      writer.name("topup")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Topup)).toJson(writer,
          customScalarAdapters, value.topup)
    }
  }

  object Promo : Adapter<CashOutPendingTransactionsQuery.Promo> {
    /**
     * Five names, so selectName can yield 0 to 4 here; the branches in fromJson cover exactly that
     * range.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "amount",
      "status",
      "created_on",
      "bw_promotion_transactions"
    )

    /**
     * Same read pattern as Data: id goes through the integer adapter, amount, status and
     * created_on are kept as untyped values from the any-adapter, and all five fields are required
     * by the !! checks, so a promo lacking, for example, created_on fails the whole read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashOutPendingTransactionsQuery.Promo {
      var id: Int? = null
      // Left as Any because the any-adapter returns whatever JSON value it finds (number, string,
      // map or list), and toJson writes it back through the same adapter.
      var amount: Any? = null
      var status: Any? = null
      var created_on: Any? = null
      var bw_promotion_transactions:
          List<CashOutPendingTransactionsQuery.Bw_promotion_transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> status = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> created_on = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          // Each promo carries its own nested list of entries, read through the
          // Bw_promotion_transaction adapter below.
          4 -> bw_promotion_transactions =
              Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_promotion_transaction)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Promo(
        id = id!!,
        amount = amount!!,
        status = status!!,
        created_on = created_on!!,
        bw_promotion_transactions = bw_promotion_transactions!!
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order; the nested entries are written as an array
     * through the same list adapter fromJson reads them with.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Promo
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("status")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("created_on")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.created_on)
      writer.name("bw_promotion_transactions")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_promotion_transaction)).toJson(writer,
          customScalarAdapters, value.bw_promotion_transactions)
    }
  }

  /**
   * Unlike the record adapters, this one never throws on a missing field: available_on stays null
   * when the key is absent and when its JSON value is null, so both cases yield an entry with a
   * null available_on.
   */
  object Bw_promotion_transaction : Adapter<CashOutPendingTransactionsQuery.Bw_promotion_transaction>
      {
    val RESPONSE_NAMES: List<String> = listOf(
      "available_on"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Bw_promotion_transaction {
      var available_on: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable any-adapter is used because a JSON null is a valid value here, whereas
          // the non-null any-adapter used for amount expects a value to be present.
          0 -> available_on = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Bw_promotion_transaction(
        available_on = available_on
      )
    }

    /**
     * Always writes the available_on key, with a JSON null when the value is null, so a read of an
     * entry with the key absent and a later write produce an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Bw_promotion_transaction
    ) {
      writer.name("available_on")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }

  /**
   * Same three-field shape as Override and Topup: required integer id, required untyped amount and
   * a required nested list; only the nested entry type and the key name differ.
   */
  object Cashless : Adapter<CashOutPendingTransactionsQuery.Cashless> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "amount",
      "bw_cashless_fare_transactions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Cashless {
      var id: Int? = null
      var amount: Any? = null
      var bw_cashless_fare_transactions:
          List<CashOutPendingTransactionsQuery.Bw_cashless_fare_transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bw_cashless_fare_transactions =
              Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_cashless_fare_transaction)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an element with "id": 7 and "amount": 120 but no bw_cashless_fare_transactions
      // key leaves that variable null, so this line throws and the whole Data read fails with it.
      return CashOutPendingTransactionsQuery.Cashless(
        id = id!!,
        amount = amount!!,
        bw_cashless_fare_transactions = bw_cashless_fare_transactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Cashless
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("bw_cashless_fare_transactions")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_cashless_fare_transaction)).toJson(writer,
          customScalarAdapters, value.bw_cashless_fare_transactions)
    }
  }

  /**
   * Same single optional field and same handling as Bw_promotion_transaction, bound to the
   * cashless entry model.
   */
  object Bw_cashless_fare_transaction : Adapter<CashOutPendingTransactionsQuery.Bw_cashless_fare_transaction>
      {
    val RESPONSE_NAMES: List<String> = listOf(
      "available_on"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Bw_cashless_fare_transaction {
      var available_on: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> available_on = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Bw_cashless_fare_transaction(
        available_on = available_on
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Bw_cashless_fare_transaction
    ) {
      writer.name("available_on")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }

  /**
   * The field written as override compiles here as an ordinary identifier because override is only
   * a modifier keyword in Kotlin, not a reserved word.
   */
  object Override : Adapter<CashOutPendingTransactionsQuery.Override> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "amount",
      "bw_override_transactions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Override {
      var id: Int? = null
      var amount: Any? = null
      var bw_override_transactions:
          List<CashOutPendingTransactionsQuery.Bw_override_transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bw_override_transactions =
              Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_override_transaction)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Override(
        id = id!!,
        amount = amount!!,
        bw_override_transactions = bw_override_transactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Override
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("bw_override_transactions")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_override_transaction)).toJson(writer,
          customScalarAdapters, value.bw_override_transactions)
    }
  }

  /**
   * Entry adapter for the override records, reading and writing available_on with the same null
   * rules as the other entry adapters.
   */
  object Bw_override_transaction : Adapter<CashOutPendingTransactionsQuery.Bw_override_transaction>
      {
    val RESPONSE_NAMES: List<String> = listOf(
      "available_on"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Bw_override_transaction {
      var available_on: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> available_on = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Bw_override_transaction(
        available_on = available_on
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Bw_override_transaction
    ) {
      writer.name("available_on")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }

  /**
   * Handles the topup records, whose nested key is bw_voucher_transactions; everything else
   * matches the Cashless and Override adapters.
   */
  object Topup : Adapter<CashOutPendingTransactionsQuery.Topup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "amount",
      "bw_voucher_transactions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Topup {
      var id: Int? = null
      var amount: Any? = null
      var bw_voucher_transactions:
          List<CashOutPendingTransactionsQuery.Bw_voucher_transaction>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> bw_voucher_transactions =
              Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_voucher_transaction)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Topup(
        id = id!!,
        amount = amount!!,
        bw_voucher_transactions = bw_voucher_transactions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Topup
    ) {
      writer.name("id")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("bw_voucher_transactions")
      Adapters._list(Adapters._obj(com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter.Bw_voucher_transaction)).toJson(writer,
          customScalarAdapters, value.bw_voucher_transactions)
    }
  }

  /**
   * Last entry adapter, following the same rules as the other three: one optional available_on,
   * never a failure on absence.
   */
  object Bw_voucher_transaction : Adapter<CashOutPendingTransactionsQuery.Bw_voucher_transaction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "available_on"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingTransactionsQuery.Bw_voucher_transaction {
      // Starts as null, so an entry object with no fields at all still yields a valid model with a
      // null available_on.
      var available_on: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> available_on = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingTransactionsQuery.Bw_voucher_transaction(
        available_on = available_on
      )
    }

    /**
     * Writes only the name and value; the enclosing object is opened and closed by whatever wraps
     * this adapter inside the voucher list.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CashOutPendingTransactionsQuery.Bw_voucher_transaction
    ) {
      writer.name("available_on")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.available_on)
    }
  }
}
