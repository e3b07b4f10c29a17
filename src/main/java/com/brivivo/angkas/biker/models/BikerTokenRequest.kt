/*
 * Pairs a request id with a phone id for a biker token request.
 */
package com.brivivo.angkas.biker.models

data class BikerTokenRequest(
    val requestId: String,
    val phoneId: String
)
