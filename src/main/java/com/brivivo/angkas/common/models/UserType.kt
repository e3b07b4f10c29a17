/*
 * Maps the stored ids "bikers" and "customers" to enum constants.
 */
package com.brivivo.angkas.common.models

enum class UserType(val id: String) {
    BIKERS("bikers"),
    CUSTOMERS("customers");

    companion object {
        /**
         * Matching is exact and case-sensitive, and any other id throws IllegalArgumentException.
         */
        fun getTypeFromId(id: String): UserType = when (id) {
            BIKERS.id -> BIKERS
            CUSTOMERS.id -> CUSTOMERS
            else -> {
                throw IllegalArgumentException("Unknown user type")
            }
        }
    }
}
