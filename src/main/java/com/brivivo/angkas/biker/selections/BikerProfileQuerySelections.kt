/*
 * Defines the selection tree for the biker profile query: the br_bikers rows matching the
 * firebaseId variable, with personal columns plus vehicles, fleet memberships and wallet ids.
 * Nested lists are built innermost first, brand inside model inside vehicle and fleet inside fleet
 * membership, and each is handed to its parent through selections. Because Kotlin initialises
 * object properties in declaration order, each child list must stay above the lists that reference
 * it.
 */
package com.brivivo.angkas.biker.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.brivivo.angkas.biker.type.Br_bikers
import com.brivivo.angkas.biker.type.Br_bikers_fleets
import com.brivivo.angkas.biker.type.Br_fleets
import com.brivivo.angkas.biker.type.Br_vehicle_brands
import com.brivivo.angkas.biker.type.Br_vehicle_models
import com.brivivo.angkas.biker.type.Br_vehicles
import com.brivivo.angkas.biker.type.Bw_biker_wallets
import com.brivivo.angkas.biker.type.Gender_options
import com.brivivo.angkas.biker.type.GraphQLInt
import com.brivivo.angkas.biker.type.GraphQLString
import com.brivivo.angkas.biker.type.Numeric
import com.brivivo.angkas.biker.type.Timestamptz

public object BikerProfileQuerySelections {
  private val br_vehicle_brand: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Nests the brand under the model, so reading a vehicle's brand goes from vehicle to model to
   * brand.
   */
  private val br_vehicle_model: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_vehicle_brand",
      type = Br_vehicle_brands.type.notNull()
    ).selections(br_vehicle_brand).build(),
    CompiledField.Builder(
      name = "model",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * br_vehicle_model is nullable, so a vehicle without a model yields null for the whole
   * model-and-brand branch, while plate_number stays required.
   */
  private val br_vehicles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_vehicle_model",
      type = Br_vehicle_models.type
    ).selections(br_vehicle_model).build(),
    CompiledField.Builder(
      name = "plate_number",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * commission_rate uses the Numeric custom scalar and service_type_id the Int scalar; all three
   * columns are non-null.
   */
  private val br_fleet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commission_rate",
      type = Numeric.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "service_type_id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each fleet membership row contributes only its fleet, which must be present.
   */
  private val br_bikers_fleets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "br_fleet",
      type = Br_fleets.type.notNull()
    ).selections(br_fleet).build()
  )

  /**
   * Only the wallet id is fetched for each wallet row.
   */
  private val bw_biker_wallets: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * email and onboarded_on are the only nullable scalars. The three relation fields are non-null
   * lists of non-null items, so a biker with no vehicles, fleets or wallets gets empty lists
   * rather than null, and gender is read as the Gender_options type.
   */
  private val br_bikers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firebase_id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gender",
      type = Gender_options.type.notNull()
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
      name = "created_on",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "onboarded_on",
      type = Timestamptz.type
    ).build(),
    CompiledField.Builder(
      name = "br_vehicles",
      type = Br_vehicles.type.notNull().list().notNull()
    ).selections(br_vehicles).build(),
    CompiledField.Builder(
      name = "br_bikers_fleets",
      type = Br_bikers_fleets.type.notNull().list().notNull()
    ).selections(br_bikers_fleets).build(),
    CompiledField.Builder(
      name = "bw_biker_wallets",
      type = Bw_biker_wallets.type.notNull().list().notNull()
    ).selections(bw_biker_wallets).build()
  )

  /**
   * Uses the same field name and where argument as BikerInfoQuerySelections.root, so the two
   * queries differ only in the columns requested under br_bikers.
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
