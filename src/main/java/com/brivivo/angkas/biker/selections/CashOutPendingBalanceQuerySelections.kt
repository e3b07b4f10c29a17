/*
 * Describes, for the Apollo Kotlin runtime, the field structure of a query that reads four sums of
 * debit transaction amounts for one wallet. The public root holds four copies of the
 * bw_transactions_aggregate field, told apart by alias. Each copy is filtered on wallet id, debit
 * action and a date on one related transaction table. Each one points to its own aggregate, then
 * sum, then amount chain, built from the private lists above it. All four share the single
 * walletId variable. The lists are built once, when the object is first accessed.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bw_transactions_aggregate
import com.brivivo.angkas.biker.type.Bw_transactions_aggregate_fields
import com.brivivo.angkas.biker.type.Bw_transactions_sum_fields
import com.brivivo.angkas.biker.type.Numeric

/**
 * Property initialisers in this object run in declaration order, so each list must stay above any
 * list that embeds it; root therefore has to remain last.
 */
public object CashOutPendingBalanceQuerySelections {
  /**
   * Leaf of the promos chain: the amount field, typed as a nullable Numeric scalar with no
   * sub-selections.
   */
  private val promosAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type
    )
    .build()
  )

  /**
   * Middle level of the promos chain, placing promosAmount under sum to give aggregate { sum {
   * amount } }.
   */
  private val promosSum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sum",
      type = Bw_transactions_sum_fields.type
    )
    .selections(
      selections = promosAmount
    )
    .build()
  )

  /**
   * Top of the promos chain; root attaches it only to the promos_aggregate alias, so a change here
   * alters that alias alone.
   */
  private val promosAggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Bw_transactions_aggregate_fields.type
    )
    .selections(
      selections = promosSum
    )
    .build()
  )

  /**
   * Same shape as promosAmount but a separate list, so the cashless branch can change without
   * touching the others.
   */
  private val cashlessAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type
    )
    .build()
  )

  /**
   * Sum level of the cashless chain, wrapping cashlessAmount.
   */
  private val cashlessSum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sum",
      type = Bw_transactions_sum_fields.type
    )
    .selections(
      selections = cashlessAmount
    )
    .build()
  )

  /**
   * Aggregate level used by the cashless_aggregate alias in root.
   */
  private val cashlessAggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Bw_transactions_aggregate_fields.type
    )
    .selections(
      selections = cashlessSum
    )
    .build()
  )

  /**
   * Amount leaf for the override chain.
   */
  private val overrideAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type
    )
    .build()
  )

  /**
   * Sum level of the override chain, wrapping overrideAmount.
   */
  private val overrideSum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sum",
      type = Bw_transactions_sum_fields.type
    )
    .selections(
      selections = overrideAmount
    )
    .build()
  )

  /**
   * Aggregate level used by the override_aggregate alias in root.
   */
  private val overrideAggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Bw_transactions_aggregate_fields.type
    )
    .selections(
      selections = overrideSum
    )
    .build()
  )

  /**
   * Amount leaf for the topup chain.
   */
  private val topupAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type
    )
    .build()
  )

  /**
   * Sum level of the topup chain, wrapping topupAmount.
   */
  private val topupSum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sum",
      type = Bw_transactions_sum_fields.type
    )
    .selections(
      selections = topupAmount
    )
    .build()
  )

  /**
   * Aggregate level used by the topup_aggregate alias in root, whose filter is on
   * bw_voucher_transactions.
   */
  private val topupAggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Bw_transactions_aggregate_fields.type
    )
    .selections(
      selections = topupSum
    )
    .build()
  )

  /**
   * The same server field is selected four times with different arguments, which GraphQL allows
   * only under distinct aliases, so each alias such as promos_aggregate names one result. Each
   * where argument puts the wallet test and the debit test in one object inside an _and list. A
   * second key filters one related table by available_on being at least the literal string
   * "now()". That bound is written into the selection itself rather than taken from a variable.
   * Every copy is typed non-null.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bw_transactions_aggregate",
      type = Bw_transactions_aggregate.type.notNull()
    )
    .alias("promos_aggregate")
    .arguments(
      listOf(
        CompiledArgument(
          name = "where",
          value = mapOf(
            "_and" to listOf(
              mapOf(
                "biker_wallet_id" to mapOf(
                  "_eq" to CompiledVariable("walletId")
                ),
                "action_type" to mapOf(
                  "_eq" to "debit"
                )
              )
            ),
            "bw_promotion_transactions" to mapOf(
              "available_on" to mapOf(
                "_gte" to "now()"
              )
            )
          )
        )
      )
    )
    .selections(
      selections = promosAggregate
    )
    .build(),
    CompiledField.Builder(
      name = "bw_transactions_aggregate",
      type = Bw_transactions_aggregate.type.notNull()
    )
    .alias("cashless_aggregate")
    .arguments(
      listOf(
        CompiledArgument(
          name = "where",
          value = mapOf(
            "_and" to listOf(
              mapOf(
                "biker_wallet_id" to mapOf(
                  "_eq" to CompiledVariable("walletId")
                ),
                "action_type" to mapOf(
                  "_eq" to "debit"
                )
              )
            ),
            "bw_cashless_fare_transactions" to mapOf(
              "available_on" to mapOf(
                "_gte" to "now()"
              )
            )
          )
        )
      )
    )
    .selections(
      selections = cashlessAggregate
    )
    .build(),
    CompiledField.Builder(
      name = "bw_transactions_aggregate",
      type = Bw_transactions_aggregate.type.notNull()
    )
    .alias("override_aggregate")
    .arguments(
      listOf(
        CompiledArgument(
          name = "where",
          value = mapOf(
            "_and" to listOf(
              mapOf(
                "biker_wallet_id" to mapOf(
                  "_eq" to CompiledVariable("walletId")
                ),
                "action_type" to mapOf(
                  "_eq" to "debit"
                )
              )
            ),
            "bw_override_transactions" to mapOf(
              "available_on" to mapOf(
                "_gte" to "now()"
              )
            )
          )
        )
      )
    )
    .selections(
      selections = overrideAggregate
    )
    .build(),
    CompiledField.Builder(
      name = "bw_transactions_aggregate",
      type = Bw_transactions_aggregate.type.notNull()
    )
    .alias("topup_aggregate")
    .arguments(
      listOf(
        CompiledArgument(
          name = "where",
          value = mapOf(
            "_and" to listOf(
              mapOf(
                "biker_wallet_id" to mapOf(
                  "_eq" to CompiledVariable("walletId")
                ),
                "action_type" to mapOf(
                  "_eq" to "debit"
                )
              )
            ),
            "bw_voucher_transactions" to mapOf(
              "available_on" to mapOf(
                "_gte" to "now()"
              )
            )
          )
        )
      )
    )
    .selections(
      selections = topupAggregate
    )
    .build()
  )
}
