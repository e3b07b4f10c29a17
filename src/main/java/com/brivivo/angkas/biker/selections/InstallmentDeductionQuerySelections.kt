/*
 * Describes, as nested Apollo compiled selections, a query that totals the deductible amount of
 * one biker's installment plans. Root selects bw_installment_plans_aggregate, then aggregate, then
 * sum, then deductible. The lists are declared innermost first because object properties
 * initialize top to bottom, so moving root above them would pass uninitialized lists to
 * selections.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Bw_installment_plans_aggregate
import com.brivivo.angkas.biker.type.Bw_installment_plans_aggregate_fields
import com.brivivo.angkas.biker.type.Bw_installment_plans_sum_fields
import com.brivivo.angkas.biker.type.Numeric

object InstallmentDeductionQuerySelections {
  /**
   * deductible is typed as nullable Numeric, so code reading the result must allow the sum to be
   * absent.
   */
  private val sum: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deductible",
      type = Numeric.type
    ).build()
  )

  private val aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sum",
      type = Bw_installment_plans_sum_fields.type
    )
    .selections(sum)
    .build()
  )

  private val bw_installment_plans_aggregate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "aggregate",
      type = Bw_installment_plans_aggregate_fields.type
    )
    .selections(aggregate)
    .build()
  )

  /**
   * The where filter requires three conditions together: biker_id equal to the bikerId variable,
   * remaining_balance greater than the literal "0", and status equal to "active". Only bikerId is
   * bound at request time.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bw_installment_plans_aggregate",
      type = Bw_installment_plans_aggregate.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf("biker_id" to mapOf("_eq" to CompiledVariable("bikerId")), "remaining_balance" to mapOf("_gt" to "0"), "status" to mapOf("_eq" to "active"))
      )
    ))
    .selections(bw_installment_plans_aggregate)
    .build()
  )
}
