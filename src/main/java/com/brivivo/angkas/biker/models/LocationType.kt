/*
 * Names a ride's location points: biker arrival, actual pickup, dropoff, job-complete and
 * cancellation, each with a snake_case value.
 */
package com.brivivo.angkas.biker.models

enum class LocationType(val value: String) {
    BIKER_ARRIVED_POINT("biker_arrived_point"),
    PICKUP_POINT_ACTUAL_COORDINATE("pickup_point_actual_coordinate"),
    DROPOFF_POINT_ACTUAL_COORDINATE("dropoff_point_actual_coordinate"),
    JOBCOMPLETE_POINT_ACTUAL_COORDINATE("jobcomplete_point_actual_coordinate"),
    CANCELLED_ACTUAL_POINT("cancelled_actual_point")
}
