/*
 * Describes a query that looks up service zone codes for an index value. Root filters sz_indices
 * where h3_index equals the index variable, and each matching row yields the non-null code of its
 * sz_service_zone. The result is a non-null list of non-null rows, so no match gives an empty list
 * and several matches give several codes.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.GraphQLString
import com.brivivo.angkas.biker.type.Sz_indices
import com.brivivo.angkas.biker.type.Sz_service_zones

object ServiceZoneCodeQuerySelections {
  private val sz_service_zone: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val sz_indices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sz_service_zone",
      type = Sz_service_zones.type.notNull()
    )
    .selections(sz_service_zone)
    .build()
  )

  /**
   * The child list is declared above root because object properties initialize top to bottom.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sz_indices",
      type = Sz_indices.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf("h3_index" to mapOf("_eq" to CompiledVariable("index")))
      )
    ))
    .selections(sz_indices)
    .build()
  )
}
