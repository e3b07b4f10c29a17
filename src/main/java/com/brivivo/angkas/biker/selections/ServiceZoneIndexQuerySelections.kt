/*
 * Describes a query that filters sz_indices where h3_index equals the index variable and reads
 * back only h3_index. It returns one entry per matching row, or an empty list when nothing
 * matches.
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

object ServiceZoneIndexQuerySelections {
  private val sz_indices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "h3_index",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The filter is the same as in ServiceZoneCodeQuerySelections, but no zone fields are selected,
   * so the result shows only whether the index is present and how often.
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
