/*
 * Registers the GraphQL custom scalar numeric with Apollo, mapped to the Kotlin type kotlin.Any.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Numeric Scalar
 */
class Numeric {
  companion object {
    val type: CustomScalarType = CustomScalarType("numeric", "kotlin.Any")
  }
}
