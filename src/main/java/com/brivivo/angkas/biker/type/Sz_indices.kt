/*
 * Exposes the GraphQL object type sz_indices as a shared Apollo ObjectType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

class Sz_indices {
  companion object {
    val type: ObjectType = ObjectType(
          name = "sz_indices"
  )
  }
}
