/*
 * Binds the builtin GraphQL Float scalar to kotlin.Float as an Apollo CustomScalarType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A builtin float field
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
