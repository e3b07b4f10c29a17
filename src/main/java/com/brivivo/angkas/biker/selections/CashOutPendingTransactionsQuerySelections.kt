/*
 * Describes the field structure of a paged query that lists debit transactions of one wallet in
 * four groups. Each group is tied to a related transaction table whose available_on is at or after
 * a supplied date. The public root selects the bw_transactions list four times, under the aliases
 * promos, cashless, override and topup. Each alias embeds its own private row list, which in turn
 * embeds a one-field list for the related table's available_on. All four groups read the same
 * walletId, currentDate, limit and offset variables, so they are paged with one shared window.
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
import com.brivivo.angkas.biker.type.Bw_transaction_status_options
import com.brivivo.angkas.biker.type.Bw_transactions
import com.brivivo.angkas.biker.type.Bw_voucher_transactions
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.Numeric
import com.brivivo.angkas.biker.type.Timestamptz

/**
 * Each leaf list sits above the list that embeds it, because property initialisers here run in
 * declaration order and root reads all of them.
 */
public object CashOutPendingTransactionsQuerySelections {
  /**
   * Nested leaf for promos: available_on is a nullable timestamp, unlike the non-null fields on
   * the transaction row itself.
   */
  private val bw_promotion_transactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available_on",
      type = Timestamptz.type
    )
    .build()
  )

  /**
   * Row fields for the promos alias. It is the only group that also carries status and created_on,
   * so code reading the other groups cannot expect those keys. The relation is typed as a non-null
   * list of non-null objects, so it is never null, only possibly empty.
   */
  private val promos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = Bw_transaction_status_options.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_on",
      type = Timestamptz.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bw_promotion_transactions",
      type = Bw_promotion_transactions.type.notNull().list().notNull()
    )
    .selections(
      selections = bw_promotion_transactions
    )
    .build()
  )

  /**
   * available_on leaf for the cashless fare relation, also nullable.
   */
  private val bw_cashless_fare_transactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available_on",
      type = Timestamptz.type
    )
    .build()
  )

  /**
   * Cashless rows carry only id, amount and their bw_cashless_fare_transactions list.
   */
  private val cashless: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bw_cashless_fare_transactions",
      type = Bw_cashless_fare_transactions.type.notNull().list().notNull()
    )
    .selections(
      selections = bw_cashless_fare_transactions
    )
    .build()
  )

  /**
   * available_on leaf for the override relation.
   */
  private val bw_override_transactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available_on",
      type = Timestamptz.type
    )
    .build()
  )

  /**
   * Override rows carry id, amount and the bw_override_transactions list.
   */
  private val override: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bw_override_transactions",
      type = Bw_override_transactions.type.notNull().list().notNull()
    )
    .selections(
      selections = bw_override_transactions
    )
    .build()
  )

  /**
   * available_on leaf for the voucher relation read by the topup alias.
   */
  private val bw_voucher_transactions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available_on",
      type = Timestamptz.type
    )
    .build()
  )

  /**
   * Topup rows read the bw_voucher_transactions relation, so here the alias name and the related
   * table name differ.
   */
  private val topup: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "amount",
      type = Numeric.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "bw_voucher_transactions",
      type = Bw_voucher_transactions.type.notNull().list().notNull()
    )
    .selections(
      selections = bw_voucher_transactions
    )
    .build()
  )

  /**
   * The aliases keep the four result lists under separate response keys even though the field is
   * the same. Each copy takes limit and offset from variables shared by all four. For example,
   * limit 10 and offset 20 request that same window from every group, which is up to 40 rows in
   * all rather than 10. The date bound comes from the currentDate variable, so the caller sets the
   * cut-off, whereas the balance query sends the literal "now()".
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bw_transactions",
      type = Bw_transactions.type.notNull().list().notNull()
    )
    .alias("promos")
    .arguments(
      listOf(
        CompiledArgument(
          name = "limit",
          value = CompiledVariable("limit")
        ),
        CompiledArgument(
          name = "offset",
          value = CompiledVariable("offset")
        ),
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
                "_gte" to CompiledVariable("currentDate")
              )
            )
          )
        )
      )
    )
    .selections(
      selections = promos
    )
    .build(),
    CompiledField.Builder(
      name = "bw_transactions",
      type = Bw_transactions.type.notNull().list().notNull()
    )
    .alias("cashless")
    .arguments(
      listOf(
        CompiledArgument(
          name = "limit",
          value = CompiledVariable("limit")
        ),
        CompiledArgument(
          name = "offset",
          value = CompiledVariable("offset")
        ),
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
                "_gte" to CompiledVariable("currentDate")
              )
            )
          )
        )
      )
    )
    .selections(
      selections = cashless
    )
    .build(),
    CompiledField.Builder(
      name = "bw_transactions",
      type = Bw_transactions.type.notNull().list().notNull()
    )
    .alias("override")
    .arguments(
      listOf(
        CompiledArgument(
          name = "limit",
          value = CompiledVariable("limit")
        ),
        CompiledArgument(
          name = "offset",
          value = CompiledVariable("offset")
        ),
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
                "_gte" to CompiledVariable("currentDate")
              )
            )
          )
        )
      )
    )
    .selections(
      selections = override
    )
    .build(),
    CompiledField.Builder(
      name = "bw_transactions",
      type = Bw_transactions.type.notNull().list().notNull()
    )
    .alias("topup")
    .arguments(
      listOf(
        CompiledArgument(
          name = "limit",
          value = CompiledVariable("limit")
        ),
        CompiledArgument(
          name = "offset",
          value = CompiledVariable("offset")
        ),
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
                "_gte" to CompiledVariable("currentDate")
              )
            )
          )
        )
      )
    )
    .selections(
      selections = topup
    )
    .build()
  )
}
