/*
 * Lists the states a biker can be in, each paired with the string id used to look it up.
 * getBikerStatusById maps an id back to its state and throws IllegalArgumentException for null or
 * any unknown id.
 */
package com.brivivo.angkas.biker.models

enum class BikerStatus(val id: String) {
    STATE_OPEN("open"),
    STATE_OFFLINE("offline"),
    STATE_REQUESTED("requested"),
    STATE_ENROUTE("enroute"),
    STATE_ON_TRIP("on_trip"),
    STATE_WAITING("waiting");

    companion object {
        fun getBikerStatusById(id: String?) = when (id) {
            STATE_OPEN.id -> STATE_OPEN
            STATE_OFFLINE.id -> STATE_OFFLINE
            STATE_REQUESTED.id -> STATE_REQUESTED
            STATE_ENROUTE.id -> STATE_ENROUTE
            STATE_ON_TRIP.id -> STATE_ON_TRIP
            STATE_WAITING.id -> STATE_WAITING
            else -> throw IllegalArgumentException("Unknown state")
        }
    }
}
