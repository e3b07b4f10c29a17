/*
 * Defines a GraphQL query that, for one biker wallet, asks for the available_on dates of debit
 * transactions of three kinds (promotion, cashless fare and override) dated at or after a given
 * time. Apollo uses adapter, document, rootField and serializeVariables together. The variables
 * adapter writes walletId and currentDate as JSON, and the response adapter parses the reply into
 * Data. Each aliased list takes at most one bw_transactions row because of limit 1, though that
 * row's nested list may hold several entries.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.CashOutNextAvailableDateQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.CashOutNextAvailableDateQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.CashOutNextAvailableDateQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * walletId and currentDate fill $walletId and $currentDate. currentDate is typed Any because
 * timestamptz is a custom scalar, so its JSON form comes from the CustomScalarAdapters given to
 * serializeVariables.
 */
data class CashOutNextAvailableDateQuery(
  val walletId: Int,
  val currentDate: Any,
) : Query<CashOutNextAvailableDateQuery.Data> {
  override fun adapter(): Adapter<Data> = CashOutNextAvailableDateQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The field is named data, has the root query type, and carries the generated selection tree
   * matching OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = Query_root.type
      ).selections(CashOutNextAvailableDateQuerySelections.root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    CashOutNextAvailableDateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Each property matches one alias in the query. `override` is in backticks because override is a
   * Kotlin modifier keyword.
   */
  data class Data(
    val promos: List<Promo>,
    val cashless: List<Cashless>,
    val `override`: List<Override>,
  ) : Query.Data

  data class Promo(
    val bw_promotion_transactions: List<Bw_promotion_transaction>,
  )

  /**
   * available_on is nullable Any because the server may send null for this custom timestamp
   * scalar.
   */
  data class Bw_promotion_transaction(
    val available_on: Any?,
  )

  data class Cashless(
    val bw_cashless_fare_transactions: List<Bw_cashless_fare_transaction>,
  )

  data class Bw_cashless_fare_transaction(
    val available_on: Any?,
  )

  data class Override(
    val bw_override_transactions: List<Bw_override_transaction>,
  )

  data class Bw_override_transaction(
    val available_on: Any?,
  )

  public companion object {
    /**
     * ${'$'} produces a literal dollar sign, so Kotlin does not read $walletId or $currentDate as
     * string templates.
     */
    public const val OPERATION_DOCUMENT: String =
        "query CashOutNextAvailableDateQuery(${'$'}walletId: Int!, ${'$'}currentDate: timestamptz!) { promos: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_promotion_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: 1) { bw_promotion_transactions { available_on } } cashless: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_cashless_fare_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: 1) { bw_cashless_fare_transactions { available_on } } override: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_override_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: 1) { bw_override_transactions { available_on } } }"

    /**
     * id() returns this value, which names the operation apart from its text.
     */
    public const val OPERATION_ID: String =
        "e8f92fe8bf34465749e8887b4a26c19a9db942e4836e3a8de6f75d8431319781"

    public const val OPERATION_NAME: String = "CashOutNextAvailableDateQuery"
  }
}
