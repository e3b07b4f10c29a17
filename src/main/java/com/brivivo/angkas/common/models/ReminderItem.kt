/*
 * Holds one reminder row: a checker flag, title, description and optional logo.
 */
package com.brivivo.angkas.common.models

data class ReminderItem(
    val isChecker: Boolean,
    val title: CharSequence,
    val description: String? = "",
    val reminderLogoResource: Int? = null
)
