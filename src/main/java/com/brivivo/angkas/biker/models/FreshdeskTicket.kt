/*
 * Groups a ticket's non-null subject, description, name, phone and tag list.
 */
package com.brivivo.angkas.biker.models

data class FreshdeskTicket(
    val subject: String,
    val description: String,
    val name: String,
    val phone: String,
    val tags: List<String>
)
