/*
 * Binds the builtin GraphQL ID scalar to kotlin.String as an Apollo CustomScalarType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A builtin id field
 */
class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
