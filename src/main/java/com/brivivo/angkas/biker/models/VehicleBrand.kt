/*
 * Wraps a nullable brand name, reached through VehicleModel's br_vehicle_brand.
 */
package com.brivivo.angkas.biker.models

data class VehicleBrand(
    val brand: String?
)
