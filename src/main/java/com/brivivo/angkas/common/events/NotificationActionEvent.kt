package com.brivivo.angkas.common.events

/**
 * A push message's "url", or null when it has none.
 */
data class NotificationActionEvent(val url: String?)
