/*
 * Wraps a list of reminder items as one value.
 */
package com.brivivo.angkas.common.models

data class ReminderBundle(
    val items: List<ReminderItem>
)
