/*
 * Describes, as Apollo compiled selections, the field tree of a query that pages through one
 * wallet's flattened transaction history. The root field takes limit and offset from variables and
 * fixes the sort to id descending. It keeps only rows whose biker_wallet_id equals the variable
 * named id, and each row then reads the fields in the private list.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bw_action_type_options
import com.brivivo.angkas.biker.type.Bw_flatten_transactions
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.GraphQLString
import com.brivivo.angkas.biker.type.Jsonb
import com.brivivo.angkas.biker.type.Numeric
import com.brivivo.angkas.biker.type.Timestamptz

internal object BikerTransactionsQuerySelections {
  /**
   * Six of these fields are non-null and must be present in every row; only transaction_type and
   * transaction_reference may be null.
   */
  private val bw_flatten_transactions: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLInt.type.notNull())
      .build(),
      CompiledField.Builder("transaction_id", GraphQLInt.type.notNull())
      .build(),
      CompiledField.Builder("action_type", Bw_action_type_options.type.notNull())
      .build(),
      CompiledField.Builder("amount", Numeric.type.notNull())
      .build(),
      CompiledField.Builder("ending_balance", Numeric.type.notNull())
      .build(),
      CompiledField.Builder("transaction_time", Timestamptz.type.notNull())
      .build(),
      CompiledField.Builder("transaction_type", GraphQLString.type)
      .build(),
      CompiledField.Builder("transaction_reference", Jsonb.type)
      .build()
  )

  /**
   * Rows come newest id first, so limit 20 with offset 40 yields the third page of 20. Both the
   * list and its items are non-null, so no match gives an empty list rather than null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder("bw_flatten_transactions",
          Bw_flatten_transactions.type.notNull().list().notNull())
      .arguments(listOf(
        CompiledArgument("limit", CompiledVariable("limit")),
        CompiledArgument("offset", CompiledVariable("offset")),
        CompiledArgument("order_by", listOf(mapOf("id" to "desc"))),
        CompiledArgument("where", mapOf("biker_wallet_id" to mapOf("_eq" to CompiledVariable("id"))))
      ))
      .selections(bw_flatten_transactions)
      .build()
  )
}
