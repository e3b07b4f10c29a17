/*
 * Describes one trip with its route, fare, optional gift amounts and a status decoded from a
 * numeric id, with isCompleted fixed from that status at construction.
 */
package com.brivivo.angkas.biker.models

data class Trip(
    val id: Int,
    val bookingCode: String,
    val timestamp: Long,
    val pickUpLocation: String,
    val dropOffLocation: String,
    val status: Status,
    val finalFare: Double,
    val gift: Int? = null,
    val finalFareWithGift: Int? = null
) {
    val isCompleted = status == Status.COMPLETED

    enum class Status(val id: Int) {
        CANCEL_BIKER(3),
        CANCEL_CUSTOMER(4),
        CANCEL_OPERATOR(5),
        COMPLETED(2),
        UNKNOWN(-1);

        companion object {
            /**
             * Compares the id with each known constant's id. Any other value, such as 1 or 6,
             * falls back to UNKNOWN, whose own id is -1.
             */
            fun getStatus(id: Int): Status {
                return when (id) {
                    CANCEL_BIKER.id -> CANCEL_BIKER
                    CANCEL_CUSTOMER.id -> CANCEL_CUSTOMER
                    CANCEL_OPERATOR.id -> CANCEL_OPERATOR
                    COMPLETED.id -> COMPLETED
                    else -> UNKNOWN
                }
            }
        }
    }
}
