/*
 * Exposes the GraphQL object type query_root as a shared Apollo ObjectType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.ObjectType

/**
 * query root
 */
class Query_root {
  companion object {
    val type: ObjectType = ObjectType(
          name = "query_root"
  )
  }
}
