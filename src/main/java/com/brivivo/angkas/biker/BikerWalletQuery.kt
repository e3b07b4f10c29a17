/*
 * Defines an Apollo GraphQL query that reads the amount of each wallet belonging to one biker. The
 * id value is serialized as $id by the variables adapter. The response adapter builds Data from
 * the reply, and rootField() binds the selections to Query_root.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerWalletQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerWalletQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerWalletQuerySelections
import com.brivivo.angkas.biker.type.Query_root

data class BikerWalletQuery(
  val id: Int,
) : Query<BikerWalletQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerWalletQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BikerWalletQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query_root.type)
    .selections(selections = BikerWalletQuerySelections.root)
    .build()

  /**
   * The list is empty when no wallet matches the biker_id, and it can hold several entries, so
   * callers should not assume exactly one.
   */
  data class Data(
    val bw_biker_wallets: List<Bw_biker_wallet>,
  ) : Query.Data

  /**
   * amount is typed Any, so callers must cast it before doing arithmetic.
   */
  data class Bw_biker_wallet(
    val amount: Any,
  )

  companion object {
    const val OPERATION_ID: String =
        "38e9e7edca30c0936621634a7eac9d0c6f154a977cf10cd7085fa1c3dc329e3f"

    const val OPERATION_NAME: String = "BikerWalletQuery"

    /**
     * The filter is on biker_id, unlike BikerTransactionsQuery, which filters on biker_wallet_id.
     * Pass the biker's id here, not a wallet id.
     */
    const val OPERATION_DOCUMENT: String =
        "query BikerWalletQuery(\$id: Int!) { bw_biker_wallets(where: { biker_id: { _eq: \$id }  } ) { amount } }"
  }
}
