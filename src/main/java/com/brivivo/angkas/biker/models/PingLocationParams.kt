/*
 * Holds one latitude and longitude pair as plain doubles.
 */
package com.brivivo.angkas.biker.models

data class PingLocationParams (
    val lat     : Double,
    val lng     : Double
)
