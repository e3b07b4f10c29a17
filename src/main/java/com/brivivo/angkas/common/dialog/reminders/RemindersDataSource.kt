/*
 * Builds the reminder bundle for a reminder type and checker setting, and reads or saves the last
 * timestamp recorded for each reminder type, where the read value may be null.
 */
package com.brivivo.angkas.common.dialog.reminders

import com.brivivo.angkas.common.models.ReminderBundle
import com.brivivo.angkas.common.models.ReminderType

interface RemindersDataSource {

    fun getReminderBundle(reminderType: ReminderType, isCheckerEnabled: Boolean): ReminderBundle

    fun getReminderLastTimestamp(reminderType: ReminderType): Long?

    fun saveReminderLastTimestamp(reminderType: ReminderType, timestamp: Long)
}
