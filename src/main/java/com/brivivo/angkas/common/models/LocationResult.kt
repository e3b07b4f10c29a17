/*
 * Outcome of a location request: a location, or the exception that stopped it.
 */
package com.brivivo.angkas.common.models

sealed class LocationResult {
    class Success(val location: Location) : LocationResult()
    class Failed(val exception: Exception) : LocationResult()
}
