/*
 * Binds the builtin GraphQL Int scalar to kotlin.Int as an Apollo CustomScalarType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A builtin integer field
 */
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
