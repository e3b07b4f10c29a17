/*
 * Single constant whose id carries the string key "customerProfile" for lookups.
 */
package com.brivivo.angkas.biker.models

enum class ResponseContent(val id: String) {
    RESPONSE_CONTENT_CUSTOMER_PROFILE("customerProfile")
}
