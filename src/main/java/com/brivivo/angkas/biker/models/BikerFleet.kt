/*
 * Wraps a nullable list of Fleet entries in the property br_fleet.
 */
package com.brivivo.angkas.biker.models

data class BikerFleet(val br_fleet: List<Fleet>?)
