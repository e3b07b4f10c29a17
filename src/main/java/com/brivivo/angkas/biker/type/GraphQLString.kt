/*
 * Binds the builtin GraphQL String scalar to kotlin.String as an Apollo CustomScalarType.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * A builtin string field
 */
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
