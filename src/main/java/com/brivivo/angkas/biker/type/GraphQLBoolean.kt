/*
 * Binds the builtin GraphQL Boolean scalar to kotlin.Boolean as an Apollo CustomScalarType
 * constant.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A builtin boolean field
 */
class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
