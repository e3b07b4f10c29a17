/*
 * A vehicle's plate number and model, either of which may be null.
 */
package com.brivivo.angkas.biker.models

data class Vehicle(
    val plate_number: String?,
    val br_vehicle_model: VehicleModel?
)
