/*
 * Describes the selection tree of a query that reads wallet balances: bw_biker_wallets rows whose
 * biker_id equals the variable named id, each returning only a non-null amount.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bw_biker_wallets
import com.brivivo.angkas.biker.type.Numeric

internal object BikerWalletQuerySelections {
  private val bw_biker_wallets: List<CompiledSelection> = listOf(
      CompiledField.Builder("amount", Numeric.type.notNull())
      .build()
  )

  /**
   * No limit is set, so every wallet row of that biker comes back. When the biker has no wallet
   * row, the result is an empty list.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder("bw_biker_wallets",
          Bw_biker_wallets.type.notNull().list().notNull())
      .arguments(listOf(
        CompiledArgument("where", mapOf("biker_id" to mapOf("_eq" to CompiledVariable("id"))))
      ))
      .selections(bw_biker_wallets)
      .build()
  )
}
