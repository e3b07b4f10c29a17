/*
 * Describes, as a tree of Apollo compiled fields, what the biker info query requests: the
 * br_bikers rows whose firebase_id equals the firebaseId variable, each with its id, name, phone
 * and photo columns. The private column list is handed to root through selections, and Kotlin
 * initialises object properties top to bottom, so that list must stay above root.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_bikers
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.GraphQLString

public object BikerInfoQuerySelections {
  /**
   * Every column is non-null, so a response carrying null in any of them fails to parse rather
   * than reaching callers as null.
   */
  private val br_bikers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firebase_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "first_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "last_name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phone_number",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "photo_url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * CompiledVariable("firebaseId") stays unresolved until the operation runs with its variables,
   * and the result is a non-null list of non-null bikers, so no match comes back as an empty list.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_bikers",
      type = Br_bikers.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>(
          "firebase_id" to mapOf<String, Any?>(
            "_eq" to CompiledVariable("firebaseId")
          )
        )
      )
    )).selections(br_bikers).build()
  )
}
