/*
 * Pairs an announcement with its row kind; loading rows keep the default null announcement.
 */
package com.brivivo.angkas.biker.notifications

import com.brivivo.angkas.biker.models.Announcement

data class NotificationsListItem(
    val type: Type,
    val item: Announcement? = null
) {
    enum class Type(val id: Int) {
        LOADING_IDENTIFIER(0),
        NOTIFICATION(1)
    }
}
