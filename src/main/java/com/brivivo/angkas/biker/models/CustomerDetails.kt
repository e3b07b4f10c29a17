/*
 * Holds a customer's id, display name and phone number, built directly or from a FunctionsResponse
 * by key lookup.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.response.FunctionsResponse

data class CustomerDetails(
    val hasuraId: Int,
    val displayName: String,
    val phoneNumber: String
) {
    /**
     * Each `!!` or cast throws if its key is missing or has another type. The id accepts any
     * Number, so 42.0 becomes 42.
     */
    constructor(response: FunctionsResponse) : this(
        hasuraId = (response.getValue(KEY_HASURA_ID)!! as Number).toInt(),
        displayName = response.getValue(KEY_NAME)!! as String,
        phoneNumber = response.getValue(KEY_PHONE_NUMBER)!! as String
    )

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_PHONE_NUMBER = "phoneNumber"
        private const val KEY_HASURA_ID = "hasuraId"
        // EMPTY is one shared instance whose id is -1.
        val EMPTY = CustomerDetails(-1, "", "")
    }
}
