/*
 * Exposes the GraphQL object type bw_voucher_transactions as a shared Apollo ObjectType constant.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Bw_voucher_transactions {
  companion object {
    val type: ObjectType = ObjectType(
          name = "bw_voucher_transactions"
  )
  }
}
