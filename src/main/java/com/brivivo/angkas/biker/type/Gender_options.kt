/*
 * Registers the GraphQL custom scalar gender_options with Apollo, mapped to the Kotlin type
 * kotlin.Any.
 */
package com.brivivo.angkas.biker.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Gender Options Scalar
 */
class Gender_options {
  companion object {
    val type: CustomScalarType = CustomScalarType("gender_options",
         "kotlin.Any")
  }
}
