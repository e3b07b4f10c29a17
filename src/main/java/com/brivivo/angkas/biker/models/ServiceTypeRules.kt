/*
 * Pairs a service type id, held as a String, with timeToAccept.
 */
package com.brivivo.angkas.biker.models

data class ServiceTypeRules(
        val serviceTypeId: String,
        val timeToAccept: Int
        )
