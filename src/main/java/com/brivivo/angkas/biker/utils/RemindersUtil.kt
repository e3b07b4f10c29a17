/*
 * Supplies reminder content to the common reminders dialog by implementing RemindersDataSource.
 * getReminderBundle dispatches on ReminderType, and only PICK_UP has content. That content is
 * rebuilt on every call as six ReminderItems, with strings resolved through the Resources passed
 * in. Timestamps are not kept, so the getter returns null for every type.
 */
package com.brivivo.angkas.biker.utils

import android.content.res.Resources
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.common.dialog.reminders.RemindersDataSource
import com.brivivo.angkas.common.models.ReminderBundle
import com.brivivo.angkas.common.models.ReminderItem
import com.brivivo.angkas.common.models.ReminderType

class RemindersUtil(private val resources: Resources) : RemindersDataSource {
    /**
     * Every type except PICK_UP throws IllegalArgumentException, so callers must request only
     * types handled here.
     */
    override fun getReminderBundle(reminderType: ReminderType, isCheckerEnabled: Boolean): ReminderBundle {
        return when (reminderType) {
            ReminderType.PICK_UP -> getPickUpReminderBundle(isCheckerEnabled)
            else -> throw IllegalArgumentException("Unhandled reminder type")
        }
    }

    /**
     * Items stay in insertion order: essentials, helmet, phone, side, route, then start.
     */
    private fun getPickUpReminderBundle(isCheckerEnabled: Boolean): ReminderBundle {
        val reminderContentItems: MutableList<ReminderItem> = mutableListOf()
        reminderContentItems.add(
            getReminderItem(
                false,
                R.string.reminder_pick_up_essentials_title,
                R.string.reminder_pick_up_essentials_description,
                R.drawable.ic_reminder_mask
            )
        )
        reminderContentItems.add(
            getReminderItem(
                false,
                R.string.reminder_pick_up_helmet_title,
                R.string.reminder_pick_up_helmet_description,
                R.drawable.ic_reminder_helmet
            )
        )
        reminderContentItems.add(
            getReminderItem(
                false,
                R.string.reminder_pick_up_phone_title,
                R.string.reminder_pick_up_phone_description,
                R.drawable.ic_reminder_phone
            )
        )
        reminderContentItems.add(
            getReminderItem(
                false,
                R.string.reminder_pick_up_side_title,
                R.string.reminder_pick_up_side_description,
                R.drawable.ic_reminder_mount_left
            )
        )
        reminderContentItems.add(
            getReminderItem(
                false,
                R.string.reminder_pick_up_route_title,
                R.string.reminder_pick_up_route_description,
                R.drawable.ic_reminder_route
            )
        )
        // This start item is the only one whose checker flag can be true, and only when
        // isCheckerEnabled is true. It also has no description.
        reminderContentItems.add(
            getReminderItem(
                isCheckerEnabled,
                R.string.reminder_pick_up_start_title,
                null,
                R.drawable.ic_reminder_success
            )
        )

        return ReminderBundle(
            reminderContentItems
        )
    }

    /**
     * The title id is always resolved, while a null description id gives a null description
     * without any lookup. logoResource is passed on unchanged as an id, not resolved.
     */
    private fun getReminderItem(isChecker: Boolean, titleResource: Int, descriptionResource: Int?, logoResource: Int?): ReminderItem {
        return ReminderItem(
            isChecker,
            resources.getString(titleResource),
            if (descriptionResource != null) {
                resources.getString(descriptionResource)
            } else {
                null
            },
            logoResource
        )
    }

    /**
     * The result is null for every type, because saveReminderLastTimestamp stores nothing.
     */
    override fun getReminderLastTimestamp(reminderType: ReminderType): Long? {
        return null
    }

    override fun saveReminderLastTimestamp(reminderType: ReminderType, timestamp: Long) {
        // Not persisted
    }
}
