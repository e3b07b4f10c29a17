/*
 * Defines an Apollo Kotlin query that fetches the biker records whose firebase_id equals a given
 * value, along with each biker's vehicles, fleets and wallet ids. The constructor property is the
 * only variable, and serializeVariables writes it out through the variables adapter. adapter()
 * turns the response JSON into the nested data classes. rootField() describes the same field tree
 * under the root query type, and document(), id() and name() return the constants from the
 * companion object.
 */
package com.brivivo.angkas.biker

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.brivivo.angkas.biker.adapter.BikerProfileQuery_ResponseAdapter
import com.brivivo.angkas.biker.adapter.BikerProfileQuery_VariablesAdapter
import com.brivivo.angkas.biker.selections.BikerProfileQuerySelections
import com.brivivo.angkas.biker.type.Query_root

/**
 * firebaseId is bound to $firebaseId in the document and matched with _eq, so a single value can
 * yield zero, one or several bikers.
 */
data class BikerProfileQuery(
                val firebaseId : String
        ) : Query<BikerProfileQuery.Data> {
        /**
         * br_bikers is a list rather than a single object, so an unknown firebase id comes back as
         * an empty list, not as null.
         */
        data class Data(
                        val br_bikers: List<Br_biker>
                ) : Query.Data
        
        /**
         * gender, created_on and onboarded_on are held as Any, so callers must cast or convert
         * them; only email and onboarded_on may be null.
         */
        data class Br_biker(
                        val id: Int,
                        val firebase_id: String,
                        val email: String?,
                        val gender: Any,
                        val first_name: String,
                        val last_name: String,
                        val phone_number: String,
                        val photo_url: String,
                        val created_on: Any,
                        val onboarded_on: Any?,
                        val br_vehicles: List<Br_vehicle>,
                        val br_bikers_fleets: List<Br_bikers_fleet>,
                        val bw_biker_wallets: List<Bw_biker_wallet>
                )
        
        /**
         * The model may be absent while plate_number is always present, so display code must
         * handle a vehicle without brand or model.
         */
        data class Br_vehicle(
                        val br_vehicle_model: Br_vehicle_model?,
                        val plate_number: String
                )
        
        data class Br_vehicle_model(
                        val br_vehicle_brand: Br_vehicle_brand,
                        val model: String
                )
        
        data class Br_vehicle_brand(
                        val brand: String
                )
        
        data class Br_bikers_fleet(
                        val br_fleet: Br_fleet
                )
        
        /**
         * commission_rate is untyped (Any) like the biker's timestamps, so any arithmetic on it
         * needs an explicit conversion first.
         */
        data class Br_fleet(
                        val name: String,
                        val commission_rate: Any,
                        val service_type_id: Int
                )
        
        /**
         * Only the wallet id is selected, so balances or other wallet fields need a wider
         * selection in the document.
         */
        data class Bw_biker_wallet(
                        val id: Int
                )
        
        /**
         * Delegates to the generated variables adapter, which writes firebaseId into the request's
         * variables JSON.
         */
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
                CustomScalarAdapters): Unit = BikerProfileQuery_VariablesAdapter.toJson(writer,
                customScalarAdapters, this)
        
        /**
         * The response adapter reads the JSON data object field by field into Data and its nested
         * classes.
         */
        override fun adapter(): Adapter<Data> = BikerProfileQuery_ResponseAdapter.Data.obj()
        
        /**
         * The root field is named "data" and typed Query_root, and its selections must describe
         * the same tree as OPERATION_DOCUMENT.
         */
        override fun rootField(): CompiledField = CompiledField.Builder(
                name = "data",
                type = Query_root.type
        )
                .selections(BikerProfileQuerySelections.root)
                .build()
        
        override fun document(): String =
                OPERATION_DOCUMENT
        
        override fun id(): String = OPERATION_ID
        
        override fun name(): String = OPERATION_NAME
        
        companion object {
                /**
                 * This text, the data classes, the response adapter and the selections must all
                 * agree field by field, so a field added here needs changes in all four.
                 */
                const val OPERATION_DOCUMENT: String =
                        "query BikerProfileQuery(\$firebaseId: String!) { br_bikers(where: { firebase_id: { _eq: \$firebaseId }  } ) { id firebase_id email gender first_name last_name phone_number photo_url created_on onboarded_on br_vehicles { br_vehicle_model { br_vehicle_brand { brand } model } plate_number } br_bikers_fleets { br_fleet { name commission_rate service_type_id } } bw_biker_wallets { id } } }"
        
                /**
                 * Returned unchanged by id() as the operation's identifier.
                 */
                const val OPERATION_ID: String =
                        "2c85a8d35f6098d4c99dd635916f647a96accf5598186623bc5a7d6dc0d6d313"
        
                const val OPERATION_NAME: String = "BikerProfileQuery"
            }
    }
