/*
 * Plain holder for a trip's creation time, code, service type and fare.
 */
package com.brivivo.angkas.biker.models

data class QualifiedTrip(
    val createdOn: Long,
    val code: String,
    val serviceTypeId: Int,
    val finalFare: Double
)
