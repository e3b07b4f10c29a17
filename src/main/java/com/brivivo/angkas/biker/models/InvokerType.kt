/*
 * Tells ignore and accept pages apart by a snake_case id.
 */
package com.brivivo.angkas.biker.models

enum class InvokerType (val id: String) {
    IGNORE_PAGE("ignore_page"),
    ACCEPT_PAGE("accept_page")
}
