/*
 * Holds a nullable identifier and display label for one add-on.
 */
package com.brivivo.angkas.biker.models

data class AddOn(
    val id: String?,
    val label: String?
)
