/*
 * Registers the GraphQL custom scalar timestamptz with Apollo, mapped to the Kotlin type
 * kotlin.Any.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Timestamp Types Scalar
 */
class Timestamptz {
  companion object {
    val type: CustomScalarType = CustomScalarType("timestamptz", "kotlin.Any")
  }
}
