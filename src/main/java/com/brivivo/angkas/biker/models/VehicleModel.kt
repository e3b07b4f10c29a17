/*
 * A nullable model name plus its brand, linking Vehicle to VehicleBrand.
 */
package com.brivivo.angkas.biker.models

data class VehicleModel(
    val model: String?,
    val br_vehicle_brand: VehicleBrand?
)
