/*
 * Converts the JSON response of CashOutPendingBalanceQuery to and from its Kotlin model, with one
 * Adapter object for each level of the response. Data reads four top-level totals. Each total
 * holds an optional aggregate, the aggregate holds an optional sum, and the sum holds one untyped
 * amount, so a value is reached by walking Data, then a total, then AggregateN, then SumN, then
 * amount. Nested objects go through obj(), which opens and closes the JSON object around the inner
 * adapter. Optional levels also go through nullable(), which maps JSON null to Kotlin null. None
 * of the adapters keeps state between calls.
 */
package com.brivivo.angkas.biker.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.CashOutPendingBalanceQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantExplicitType")
/**
 * The numeric suffixes (Aggregate1, Sum2 and so on) keep apart shapes that are otherwise identical
 * under each top-level total. Each total has its own chain: Promos_aggregate uses Aggregate and
 * Sum, Cashless_aggregate uses 1, Override_aggregate uses 2 and Topup_aggregate uses 3.
 */
object CashOutPendingBalanceQuery_ResponseAdapter {
  /**
   * Unlike the nested adapters, Data is not wrapped in obj() here. The caller must already be
   * inside the response object before calling fromJson, and must open and close that object around
   * toJson.
   */
  object Data : Adapter<CashOutPendingBalanceQuery.Data> {
    /**
     * The position of each name in this list is the index that fromJson matches. For example,
     * selectName returning 2 means override_aggregate.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "promos_aggregate",
        "cashless_aggregate",
        "override_aggregate",
        "topup_aggregate"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CashOutPendingBalanceQuery.Data {
      // All four locals start as null, so that after the loop fromJson can tell which fields the
      // JSON supplied.
      var promos_aggregate: CashOutPendingBalanceQuery.Promos_aggregate? = null
      var cashless_aggregate: CashOutPendingBalanceQuery.Cashless_aggregate? = null
      var override_aggregate: CashOutPendingBalanceQuery.Override_aggregate? = null
      var topup_aggregate: CashOutPendingBalanceQuery.Topup_aggregate? = null
      // Fields are read in whatever order the JSON gives them. A key that appears twice overwrites
      // the earlier value. Any selectName result that is not an index of RESPONSE_NAMES ends the
      // loop through the else branch.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The top-level totals are read with obj() alone. Unlike the inner aggregate and sum
          // fields, they get no nullable() wrapper.
          0 -> promos_aggregate = Promos_aggregate.obj().fromJson(reader, customScalarAdapters)
          1 -> cashless_aggregate = Cashless_aggregate.obj().fromJson(reader, customScalarAdapters)
          2 -> override_aggregate = Override_aggregate.obj().fromJson(reader, customScalarAdapters)
          3 -> topup_aggregate = Topup_aggregate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four totals are required. If a key was absent, its local is still null and the !!
      // throws NullPointerException instead of building a partial Data. Example: a response with
      // only promos_aggregate and topup_aggregate fails at cashless_aggregate, the first missing
      // argument in evaluation order.
      return CashOutPendingBalanceQuery.Data(
        promos_aggregate = promos_aggregate!!,
        cashless_aggregate = cashless_aggregate!!,
        override_aggregate = override_aggregate!!,
        topup_aggregate = topup_aggregate!!
      )
    }

    /**
     * Writes the four fields in a fixed order, whatever order they were read in. Each writer.name
     * call must come directly before the value it labels.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Data
    ) {
      writer.name("promos_aggregate")
      Promos_aggregate.obj().toJson(writer, customScalarAdapters, value.promos_aggregate)
      writer.name("cashless_aggregate")
      Cashless_aggregate.obj().toJson(writer, customScalarAdapters, value.cashless_aggregate)
      writer.name("override_aggregate")
      Override_aggregate.obj().toJson(writer, customScalarAdapters, value.override_aggregate)
      writer.name("topup_aggregate")
      Topup_aggregate.obj().toJson(writer, customScalarAdapters, value.topup_aggregate)
    }
  }

  /**
   * The only field read at this level is aggregate, and it may be null.
   */
  object Promos_aggregate : Adapter<CashOutPendingBalanceQuery.Promos_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "aggregate"
        )

    /**
     * Example: {"aggregate": null} yields Promos_aggregate(aggregate = null). An object without
     * the key also yields null, because the local is never assigned and there is no !! check at
     * this level.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Promos_aggregate {
      var aggregate: CashOutPendingBalanceQuery.Aggregate? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() looks for a JSON null before obj() opens an object, so an explicit null
          // becomes a Kotlin null instead of being parsed as an Aggregate.
          0 -> aggregate = Aggregate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Promos_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Promos_aggregate
    ) {
      writer.name("aggregate")
      // On write, a null aggregate is emitted as a JSON null rather than left out, so the
      // aggregate key is always present in the output.
      Aggregate.obj().nullable().toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Reads the sum object of the promos total. Like aggregate one level up, sum is optional.
   */
  object Aggregate : Adapter<CashOutPendingBalanceQuery.Aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sum"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Aggregate {
      // Remains null when the key is missing or its value is JSON null; both cases give
      // Aggregate(sum = null).
      var sum: CashOutPendingBalanceQuery.Sum? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sum = Sum.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Aggregate(
        sum = sum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Aggregate
    ) {
      writer.name("sum")
      Sum.obj().nullable().toJson(writer, customScalarAdapters, value.sum)
    }
  }

  /**
   * The leaf of the promos chain, holding only the amount.
   */
  object Sum : Adapter<CashOutPendingBalanceQuery.Sum> {
    val RESPONSE_NAMES: List<String> = listOf(
        "amount"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Sum {
      // Typed Any? because this adapter fixes no Kotlin type for amount.
      var amount: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter takes whatever JSON value is present (number, string, object, list
          // or null) without converting it to a declared type. Code that uses amount must check
          // its runtime type before doing arithmetic on it.
          0 -> amount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Sum(
        amount = amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Sum
    ) {
      writer.name("amount")
      // Writes amount back with the same adapter, so a value produced by fromJson can be written
      // out again as the same kind of JSON value.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Same shape as Promos_aggregate, but it builds Aggregate1, so the cashless chain never shares
   * model classes with the promos chain.
   */
  object Cashless_aggregate : Adapter<CashOutPendingBalanceQuery.Cashless_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "aggregate"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Cashless_aggregate {
      var aggregate: CashOutPendingBalanceQuery.Aggregate1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The null handling matches Promos_aggregate: an absent key or a JSON null both leave
          // aggregate as null.
          0 -> aggregate = Aggregate1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Cashless_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Cashless_aggregate
    ) {
      writer.name("aggregate")
      Aggregate1.obj().nullable().toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Reads the optional sum of the cashless total and passes it to Sum1.
   */
  object Aggregate1 : Adapter<CashOutPendingBalanceQuery.Aggregate1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sum"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Aggregate1 {
      var sum: CashOutPendingBalanceQuery.Sum1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives Aggregate1(sum = null) instead of a Sum1 with a null amount.
          0 -> sum = Sum1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Aggregate1(
        sum = sum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Aggregate1
    ) {
      writer.name("sum")
      Sum1.obj().nullable().toJson(writer, customScalarAdapters, value.sum)
    }
  }

  /**
   * Leaf of the cashless chain. It reads amount in the same way as Sum.
   */
  object Sum1 : Adapter<CashOutPendingBalanceQuery.Sum1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "amount"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Sum1 {
      var amount: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing amount key and an explicit null both give Sum1(amount = null).
          0 -> amount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Sum1(
        amount = amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Sum1
    ) {
      writer.name("amount")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Reads the override total, using Aggregate2 for its optional aggregate.
   */
  object Override_aggregate : Adapter<CashOutPendingBalanceQuery.Override_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "aggregate"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Override_aggregate {
      var aggregate: CashOutPendingBalanceQuery.Aggregate2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() must wrap obj(), in this order, so that a JSON null is caught before the
          // object reader sees it.
          0 -> aggregate = Aggregate2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Override_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Override_aggregate
    ) {
      writer.name("aggregate")
      Aggregate2.obj().nullable().toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Reads the optional sum of the override total and passes it to Sum2.
   */
  object Aggregate2 : Adapter<CashOutPendingBalanceQuery.Aggregate2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sum"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Aggregate2 {
      var sum: CashOutPendingBalanceQuery.Sum2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sum = Sum2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Aggregate2(
        sum = sum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Aggregate2
    ) {
      writer.name("sum")
      Sum2.obj().nullable().toJson(writer, customScalarAdapters, value.sum)
    }
  }

  /**
   * Leaf of the override chain. Its amount is untyped, as in the other SumN adapters.
   */
  object Sum2 : Adapter<CashOutPendingBalanceQuery.Sum2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "amount"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Sum2 {
      var amount: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"amount": "12.50"} keeps the string as read, and {"amount": 12.5} keeps a
          // number. Nothing at this level makes the two forms the same.
          0 -> amount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Sum2(
        amount = amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Sum2
    ) {
      writer.name("amount")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Reads the topup total, the last of the four chains, using Aggregate3 for its optional
   * aggregate.
   */
  object Topup_aggregate : Adapter<CashOutPendingBalanceQuery.Topup_aggregate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "aggregate"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Topup_aggregate {
      var aggregate: CashOutPendingBalanceQuery.Aggregate3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> aggregate = Aggregate3.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Topup_aggregate(
        aggregate = aggregate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Topup_aggregate
    ) {
      writer.name("aggregate")
      // Writes JSON null for a missing aggregate, so toJson of Data always emits every level down
      // to the first null.
      Aggregate3.obj().nullable().toJson(writer, customScalarAdapters,
          value.aggregate)
    }
  }

  /**
   * Reads the optional sum of the topup total and passes it to Sum3.
   */
  object Aggregate3 : Adapter<CashOutPendingBalanceQuery.Aggregate3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "sum"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Aggregate3 {
      var sum: CashOutPendingBalanceQuery.Sum3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sum = Sum3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Aggregate3(
        sum = sum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Aggregate3
    ) {
      writer.name("sum")
      Sum3.obj().nullable().toJson(writer, customScalarAdapters, value.sum)
    }
  }

  /**
   * Leaf of the topup chain. It reads and writes amount exactly as the other three SumN adapters
   * do.
   */
  object Sum3 : Adapter<CashOutPendingBalanceQuery.Sum3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "amount"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CashOutPendingBalanceQuery.Sum3 {
      var amount: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CashOutPendingBalanceQuery.Sum3(
        amount = amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CashOutPendingBalanceQuery.Sum3
    ) {
      writer.name("amount")
      // Only the key is written here. The enclosing obj() wrapper in Aggregate3 opens and closes
      // the surrounding object.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
