// Stand-in for MoEngage's push helper: keeps the notification permission state and channel set-up
// it is told of; a push is MoEngage's when its data says "push_from" = "moengage".
package com.moengage.pushbase

import android.content.Context

class MoEPushHelper private constructor() {
    /** The last permission state the app reported, null before any. */
    @Volatile
    var isPushPermissionGranted: Boolean? = null
        private set

    @Volatile
    var areNotificationChannelsSetUp = false
        private set

    @Volatile
    var permissionRequestCount = 0
        private set

    fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean =
        pushPayload["push_from"] == "moengage"

    fun pushPermissionResponse(context: Context, isGranted: Boolean) {
        isPushPermissionGranted = isGranted
    }

    fun setUpNotificationChannels(context: Context) {
        areNotificationChannelsSetUp = true
    }

    fun requestPushPermission(context: Context) {
        permissionRequestCount++
    }

    companion object {
        private val instance = MoEPushHelper()

        fun getInstance() = instance
    }
}
