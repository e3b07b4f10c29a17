/*
 * Pairs a job's booking and customer details and defines its status stages, which getStatus
 * resolves from text.
 */
package com.brivivo.angkas.biker.models

data class JobDetails(
    val bookingDetails: BookingDetails,
    val customerDetails: CustomerDetails
) {
    enum class Status {
        EN_ROUTE,
        WAITING,
        ON_TRIP,
        COMPLETE;

        companion object {
            /**
             * Matches the input against each constant's name exactly, since toString is not
             * overridden: "WAITING" gives WAITING, while "waiting", null or unknown text gives
             * null.
             */
            fun getStatus(status: String?): Status? {
                return when {
                    status == EN_ROUTE.toString() -> {
                        EN_ROUTE
                    }
                    status == WAITING.toString() -> {
                        WAITING
                    }
                    status == ON_TRIP.toString() -> {
                        ON_TRIP
                    }
                    status == COMPLETE.toString() -> {
                        COMPLETE
                    }
                    else -> null
                }
            }
        }
    }
}
