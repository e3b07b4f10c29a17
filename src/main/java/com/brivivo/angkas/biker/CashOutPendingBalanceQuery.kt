/*
 * Defines an Apollo GraphQL query that, for one wallet, fetches four sums of debit transaction
 * amounts, each limited to transactions linked to a different related table whose available_on is
 * at or after now. The instance carries walletId, which serializeVariables passes to the generated
 * variables adapter, while adapter() and rootField() give Apollo the response parser and selection
 * tree it uses to build Data. Data holds one result per alias, and each nests aggregate, sum and
 * amount in parallel numbered classes.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.CashOutPendingBalanceQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.CashOutPendingBalanceQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.CashOutPendingBalanceQuerySelections
import com.brivivo.angkas.biker.type.Query_root
import java.io.IOException

/**
 * As a data class, two queries with the same walletId compare equal, and walletId is the only
 * value sent, as $walletId.
 */
data class CashOutPendingBalanceQuery(
  val walletId: Int
) : Query<CashOutPendingBalanceQuery.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's walletId into the variables JSON through the generated adapter; any
    // IOException from the writer propagates to the caller.
    CashOutPendingBalanceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CashOutPendingBalanceQuery_ResponseAdapter.Data.obj()

  /**
   * The root selections must keep the same fields and aliases as OPERATION_DOCUMENT, so the parsed
   * response and the selection tree describe the same shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query_root.type).selections(CashOutPendingBalanceQuerySelections.root).build()

  /**
   * Property names match the four aliases in OPERATION_DOCUMENT, so renaming one without the other
   * breaks the match.
   */
  data class Data(
    val promos_aggregate: Promos_aggregate,
    val cashless_aggregate: Cashless_aggregate,
    val override_aggregate: Override_aggregate,
    val topup_aggregate: Topup_aggregate
  ) : Query.Data

  data class Promos_aggregate(
    val aggregate: Aggregate?
  )

  data class Aggregate(
    val sum: Sum?
  )

  /**
   * amount is typed Any?, so callers must convert it to a number themselves and handle null here
   * as well as a null aggregate or sum above it.
   */
  data class Sum(
    val amount: Any?
  )

  data class Cashless_aggregate(
    val aggregate: Aggregate1?
  )

  data class Aggregate1(
    val sum: Sum1?
  )

  data class Sum1(
    val amount: Any?
  )

  data class Override_aggregate(
    val aggregate: Aggregate2?
  )

  data class Aggregate2(
    val sum: Sum2?
  )

  data class Sum2(
    val amount: Any?
  )

  data class Topup_aggregate(
    val aggregate: Aggregate3?
  )

  data class Aggregate3(
    val sum: Sum3?
  )

  data class Sum3(
    val amount: Any?
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String = "70c4ea0434ca2eef230b6601b6c6ea94f700ed10f3896b3e704824b58b9b7a16"

    const val OPERATION_NAME: String = "CashOutPendingBalanceQuery"

    /**
     * Each alias queries bw_transactions_aggregate with the same wallet and debit filter plus one
     * related table's available_on compared with "now()", then sums amount.
     */
    const val OPERATION_DOCUMENT: String =
      "query CashOutPendingBalanceQuery(\$walletId: Int!) { promos_aggregate: bw_transactions_aggregate(where: { _and: [{ biker_wallet_id: { _eq: \$walletId }  action_type: { _eq: \"debit\" }  } ] bw_promotion_transactions: { available_on: { _gte: \"now()\" }  }  } ) { aggregate { sum { amount } } } cashless_aggregate: bw_transactions_aggregate(where: { _and: [{ biker_wallet_id: { _eq: \$walletId }  action_type: { _eq: \"debit\" }  } ] bw_cashless_fare_transactions: { available_on: { _gte: \"now()\" }  }  } ) { aggregate { sum { amount } } } override_aggregate: bw_transactions_aggregate(where: { _and: [{ biker_wallet_id: { _eq: \$walletId }  action_type: { _eq: \"debit\" }  } ] bw_override_transactions: { available_on: { _gte: \"now()\" }  }  } ) { aggregate { sum { amount } } } topup_aggregate: bw_transactions_aggregate(where: { _and: [{ biker_wallet_id: { _eq: \$walletId }  action_type: { _eq: \"debit\" }  } ] bw_voucher_transactions: { available_on: { _gte: \"now()\" }  }  } ) { aggregate { sum { amount } } } }"
  }
}
