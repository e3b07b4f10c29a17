/*
 * Registers the GraphQL custom scalar jsonb with Apollo, mapped to the Kotlin type kotlin.Any.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Json Type Column Scalar
 */
class Jsonb {
  companion object {
    val type: CustomScalarType = CustomScalarType("jsonb", "kotlin.Any")
  }
}
