/*
 * Describes the selection tree of a query that checks one wallet's debit transactions for
 * promotion, cashless fare or override records available on or after a given date. It reads
 * bw_transactions three times, under the aliases promos, cashless and override. Each read uses the
 * walletId and currentDate variables and filters on a different related table. Each alias then
 * selects that related list with its available_on.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bw_cashless_fare_transactions
import com.brivivo.angkas.biker.type.Bw_override_transactions
import com.brivivo.angkas.biker.type.Bw_promotion_transactions
import com.brivivo.angkas.biker.type.Bw_transactions
import com.brivivo.angkas.biker.type.Timestamptz

internal object CashOutNextAvailableDateQuerySelections {
  /**
   * available_on is nullable, so a returned record may carry no date.
   */
  private val bw_promotion_transactions: List<CompiledSelection> = listOf(
      CompiledField.Builder("available_on", Timestamptz.type)
      .build()
  )

  /**
   * The nested list has no arguments of its own; the currentDate condition sits only on the parent
   * transaction's where.
   */
  private val promos: List<CompiledSelection> = listOf(
      CompiledField.Builder("bw_promotion_transactions",
          Bw_promotion_transactions.type.notNull().list().notNull())
      .selections(bw_promotion_transactions)
      .build()
  )

  /**
   * This is the same single nullable field, here for cashless fare records.
   */
  private val bw_cashless_fare_transactions: List<CompiledSelection> = listOf(
      CompiledField.Builder("available_on", Timestamptz.type)
      .build()
  )

  /**
   * This wraps the cashless fare list for the cashless alias.
   */
  private val cashless: List<CompiledSelection> = listOf(
      CompiledField.Builder("bw_cashless_fare_transactions",
          Bw_cashless_fare_transactions.type.notNull().list().notNull())
      .selections(bw_cashless_fare_transactions)
      .build()
  )

  /**
   * This is the same single nullable field, here for override records.
   */
  private val bw_override_transactions: List<CompiledSelection> = listOf(
      CompiledField.Builder("available_on", Timestamptz.type)
      .build()
  )

  /**
   * This wraps the override list for the override alias.
   */
  private val override: List<CompiledSelection> = listOf(
      CompiledField.Builder("bw_override_transactions",
          Bw_override_transactions.type.notNull().list().notNull())
      .selections(bw_override_transactions)
      .build()
  )

  /**
   * Each filter is an _and of wallet id and action_type debit, combined with a condition that one
   * related table's available_on is at or after currentDate. Limit 1 caps each alias at one
   * transaction, and an alias with no match returns an empty list. The aliases are needed because
   * the same field is requested three times with different arguments.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder("bw_transactions",
          Bw_transactions.type.notNull().list().notNull())
      .alias("promos")
      .arguments(listOf(
        CompiledArgument("limit", 1),
        CompiledArgument("where", mapOf("_and" to listOf(mapOf("biker_wallet_id" to
            mapOf("_eq" to CompiledVariable("walletId")), "action_type" to mapOf("_eq" to
            "debit"))), "bw_promotion_transactions" to mapOf("available_on" to
            mapOf("_gte" to CompiledVariable("currentDate")))))
      ))
      .selections(promos)
      .build(),
      CompiledField.Builder("bw_transactions",
          Bw_transactions.type.notNull().list().notNull())
      .alias("cashless")
      .arguments(listOf(
        CompiledArgument("limit", 1),
        CompiledArgument("where", mapOf("_and" to listOf(mapOf("biker_wallet_id" to
            mapOf("_eq" to CompiledVariable("walletId")), "action_type" to mapOf("_eq" to
            "debit"))), "bw_cashless_fare_transactions" to mapOf("available_on" to
            mapOf("_gte" to CompiledVariable("currentDate")))))
      ))
      .selections(cashless)
      .build(),
      CompiledField.Builder("bw_transactions",
          Bw_transactions.type.notNull().list().notNull())
      .alias("override")
      .arguments(listOf(
        CompiledArgument("limit", 1),
        CompiledArgument("where", mapOf("_and" to listOf(mapOf("biker_wallet_id" to
            mapOf("_eq" to CompiledVariable("walletId")), "action_type" to mapOf("_eq" to
            "debit"))), "bw_override_transactions" to mapOf("available_on" to
            mapOf("_gte" to CompiledVariable("currentDate")))))
      ))
      .selections(override)
      .build()
  )
}
