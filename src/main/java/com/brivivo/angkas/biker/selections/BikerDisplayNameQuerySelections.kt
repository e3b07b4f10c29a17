/*
 * Selection tree for a query that finds bikers by the firebaseId variable and returns only their
 * first_name and last_name, both non-null strings.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_bikers
import com.brivivo.angkas.biker.type.GraphQLString

object BikerDisplayNameQuerySelections {
  private val br_bikers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "first_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "last_name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The result is a non-null list, not a single object. No match gives an empty list and several
   * matches give several entries, so callers must handle both cases.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_bikers",
      type = Br_bikers.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "firebase_id" to mapOf<String, Any?>(
            "_eq" to CompiledVariable("firebaseId")
          )
        )
      )
    ))
    .selections(br_bikers)
    .build()
  )
}
