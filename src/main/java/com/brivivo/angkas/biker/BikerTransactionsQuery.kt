/*
 * Defines an Apollo GraphQL query that fetches one page of a biker wallet's transactions. The
 * constructor values are written as the $id, $limit and $offset variables by the variables
 * adapter. The response adapter parses the reply into Data, which holds a list of
 * Bw_flatten_transaction rows. id(), document() and name() return the companion constants, and
 * rootField() binds the selection set to the Query_root type.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brivivo.angkas.biker.adapter.BikerTransactionsQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerTransactionsQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerTransactionsQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * id is matched against biker_wallet_id, limit caps the row count and offset skips rows; for
 * example, limit 20 with offset 40 returns the third page of 20.
 */
data class BikerTransactionsQuery(
  val id: Int,
  val limit: Int,
  val offset: Int,
) : Query<BikerTransactionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BikerTransactionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BikerTransactionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query_root.type)
    .selections(selections = BikerTransactionsQuerySelections.root)
    .build()

  data class Data(
    val bw_flatten_transactions: List<Bw_flatten_transaction>,
  ) : Query.Data

  /**
   * The fields typed Any come back without a declared Kotlin type, so callers must cast them;
   * transaction_type and transaction_reference may be null.
   */
  data class Bw_flatten_transaction(
    val id: Int,
    val transaction_id: Int,
    val action_type: Any,
    val amount: Any,
    val ending_balance: Any,
    val transaction_time: Any,
    val transaction_type: String?,
    val transaction_reference: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "6cedffdfa9a1992deeafd3fa8eff2e6684f9fa96cc694d1de5e6f179cf3fc5de"

    const val OPERATION_NAME: String = "BikerTransactionsQuery"

    /**
     * Rows are ordered by id descending, so offset 0 starts at the highest id and later offsets
     * move toward lower ids.
     */
    const val OPERATION_DOCUMENT: String =
        "query BikerTransactionsQuery(\$id: Int!, \$limit: Int!, \$offset: Int!) { bw_flatten_transactions(order_by: [{ id: desc } ], where: { biker_wallet_id: { _eq: \$id }  } , limit: \$limit, offset: \$offset) { id transaction_id action_type amount ending_balance transaction_time transaction_type transaction_reference } }"
  }
}
