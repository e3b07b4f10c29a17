// Stand-in for MoEngage's SDK set-up (MoEngage and its Builder): there is no engagement service here,
// so it keeps the configuration it is given, readable as MoEngage.defaultInstance.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig

/**
 * Builder's notification, log and FCM configs stay null until configured; build copies them into a
 * MoEngage, which initialiseDefaultInstance only stores, starting no SDK, unlike the library.
 */
class MoEngage private constructor(builder: Builder) {
    val application = builder.application
    val appId = builder.appId
    val dataCenter = builder.dataCenter
    val notificationConfig = builder.notificationConfig
    val logConfig = builder.logConfig
    val fcmConfig = builder.fcmConfig

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {
        var notificationConfig: NotificationConfig? = null
            private set
        var logConfig: LogConfig? = null
            private set
        var fcmConfig: FcmConfig? = null
            private set

        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }

        fun configureLogs(config: LogConfig) = apply { logConfig = config }

        fun configureFcm(config: FcmConfig) = apply { fcmConfig = config }

        fun build() = MoEngage(this)
    }

    companion object {
        @Volatile
        var defaultInstance: MoEngage? = null
            private set

        fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
        }
    }
}
