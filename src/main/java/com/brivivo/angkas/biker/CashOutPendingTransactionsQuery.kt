/*
 * Requests a wallet's pending debit transactions as four lists and maps the reply into typed rows.
 * All four lists read the same bw_transactions table but are filtered through different related
 * tables: promotion, cashless fare, override and voucher. Each list keeps only rows that have a
 * related entry whose available_on is on or after currentDate. The variables adapter writes the
 * constructor values as query variables. The response adapter parses the reply into Data, and
 * rootField describes the same selection tree for the library's cache handling.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.CashOutPendingTransactionsQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.CashOutPendingTransactionsQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * limit and offset apply to each list separately. For example, limit 20 and offset 40 ask for up
 * to 20 rows per list, so up to 80 rows in total. currentDate fills a timestamptz variable and is
 * typed Any here.
 */
data class CashOutPendingTransactionsQuery(
  val walletId: Int,
  val currentDate: Any,
  val offset: Int,
  val limit: Int,
) : Query<CashOutPendingTransactionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the four constructor values as the variables JSON that is sent alongside
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    CashOutPendingTransactionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      CashOutPendingTransactionsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field on Query_root with the generated selections, so cached data is
   * read and written along the same fields the document requests.
   */
  override fun rootField(): CompiledField = 
      CompiledField.Builder(
    name = "data",
    type = Query_root.type
    ).selections(CashOutPendingTransactionsQuerySelections.root).build()

  /**
   * Each property name matches an alias in OPERATION_DOCUMENT.
   */
  data class Data(
    val promos: List<Promo>,
    val cashless: List<Cashless>,
    val override: List<Override>,
    val topup: List<Topup>,
  ) : Query.Data

  /**
   * The nested list has no where argument in the query, so its entries are not narrowed by
   * currentDate.
   */
  data class Promo(
    val id: Int,
    val amount: Any,
    val status: Any,
    val created_on: Any,
    val bw_promotion_transactions: List<Bw_promotion_transaction>,
  )

  data class Bw_promotion_transaction(
    val available_on: Any?,
  )

  data class Cashless(
    val id: Int,
    val amount: Any,
    val bw_cashless_fare_transactions: List<Bw_cashless_fare_transaction>,
  )

  data class Bw_cashless_fare_transaction(
    val available_on: Any?,
  )

  data class Override(
    val id: Int,
    val amount: Any,
    val bw_override_transactions: List<Bw_override_transaction>,
  )

  data class Bw_override_transaction(
    val available_on: Any?,
  )

  data class Topup(
    val id: Int,
    val amount: Any,
    val bw_voucher_transactions: List<Bw_voucher_transaction>,
  )

  data class Bw_voucher_transaction(
    val available_on: Any?,
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "980a53c1e24d5ce787073a261e2d180ef3f39ec2beef3669496521f255543dcb"

    /**
     * ${'$'} emits a literal dollar sign, so GraphQL variables are not read as Kotlin templates.
     */
    const val OPERATION_DOCUMENT: String =
        "query CashOutPendingTransactionsQuery(${'$'}walletId: Int!, ${'$'}currentDate: timestamptz!, ${'$'}offset: Int!, ${'$'}limit: Int!) { promos: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_promotion_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: ${'$'}limit, offset: ${'$'}offset) { id amount status created_on bw_promotion_transactions { available_on } } cashless: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_cashless_fare_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: ${'$'}limit, offset: ${'$'}offset) { id amount bw_cashless_fare_transactions { available_on } } override: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_override_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: ${'$'}limit, offset: ${'$'}offset) { id amount bw_override_transactions { available_on } } topup: bw_transactions(where: { _and: [{ biker_wallet_id: { _eq: ${'$'}walletId }  action_type: { _eq: \"debit\" }  } ] bw_voucher_transactions: { available_on: { _gte: ${'$'}currentDate }  }  } , limit: ${'$'}limit, offset: ${'$'}offset) { id amount bw_voucher_transactions { available_on } } }"

    const val OPERATION_NAME: String = "CashOutPendingTransactionsQuery"
  }
}
