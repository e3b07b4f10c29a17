/*
 * Wraps MoEngage SDK setup: initialize configures and installs the default SDK instance, and
 * setUpNotification then reports notification permission to MoEngage. Depending on that permission
 * check, it either sets up notification channels or asks MoEngage to request push permission.
 */
package com.brivivo.angkas.biker.utils

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.pushbase.MoEPushHelper
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.mobileinput.MobileInputFragment
import com.brivivo.angkas.biker.pininput.PinInputFragment
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.splash.SplashActivity

object MoEngageUtil {

    fun initialize(app: Application) {
        val activities: MutableSet<Class<*>> = mutableSetOf()
        activities.add(SplashActivity::class.java)
        activities.add(SignInActivity::class.java)
        activities.add(MobileInputFragment::class.java)
        activities.add(PinInputFragment::class.java)

        // Sets the app id and data centre, uses ic_notification_general for both notification
        // icons, and sets the log and FCM options.
        MoEngage.Builder(
            app,
            "YOUR_MOENGAGE_APP_ID",
            DataCenter.DATA_CENTER_1
        )
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.ic_notification_general,
                    R.drawable.ic_notification_general
                )
            )
            .configureLogs(
                LogConfig(
                    5,
                    false
                )
            )
            .configureFcm(
                FcmConfig(
                    false
                )
            )
            .build().let {
                // This must run before MoEPushHelper is used, so initialize belongs early in
                // application startup, ahead of setUpNotification.
                MoEngage.initialiseDefaultInstance(it)
            }
    }

    /**
     * MoEngage is always told the permission result first; only a granted result creates channels,
     * while a refused one triggers a permission request through MoEngage.
     */
    fun setUpNotification(context: Context) {
        val pushHelper = MoEPushHelper.getInstance()
        if (hasNotificationPermission(context)) {
            pushHelper.pushPermissionResponse(context, true)
            pushHelper.setUpNotificationChannels(context)
        } else {
            pushHelper.pushPermissionResponse(context, false)
            requestNotificationPermission(context)
        }
    }

    private fun hasNotificationPermission(context: Context): Boolean {
        // On API 31 (S) and above, the result is
        // NotificationManager.isNotificationPolicyAccessGranted; below S it is always true, so
        // older devices always take the granted branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.isNotificationPolicyAccessGranted
        } else true
    }

    private fun requestNotificationPermission(context: Context) {
        MoEPushHelper.getInstance().requestPushPermission(context)
    }
}
