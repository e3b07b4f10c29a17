/*
 * Handles Firebase Cloud Messaging pushes and token changes for the biker app. onCreate builds the
 * controller chain from the API implementation, repository and controller, binds this service to
 * it, and registers the high-importance booking channel; onDestroy unbinds the controller and
 * disposes it. Each message's url data value is published on RxBus. MoEngage payloads are then
 * handed to MoEngage, while other messages that have a notification part are shown locally and
 * open BookingActivity. New tokens go to MoEngage and, through the controller, to the database and
 * the announcement API.
 */
package com.brivivo.angkas.biker.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.MessagingContract
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.common.events.NotificationActionEvent
import com.brivivo.angkas.common.events.RxBus
import com.brivivo.angkas.common.extensions.notificationManager
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.retrofit.ApiClient
import java.io.File

class MessagingService : FirebaseMessagingService(), MessagingContract.Service {

    /**
     * Controller for biker message service
     */
    private lateinit var controller: MessagingContract.Controller

    companion object {
        /**
         * Used as both the PendingIntent request code and the notification id, so each new local
         * notification replaces the previous one.
         */
        private const val BOOKING_SERVICE_ID = 1
        /**
         * Serves as both the channel id and its user-visible name.
         */
        private const val NOTIFICATION_BOOKING_CHANNEL_ID = "Angkas Biker Booking"
    }

    override fun onCreate() {
        super.onCreate()
        initService()
        createNotificationChannels()
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.unbindService()
        controller.dispose()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Published for every message, MoEngage ones included, and the value is null when the data
        // has no url key.
        RxBus.publish(NotificationActionEvent(message.data["url"]))

        // Firebase notification are passed to MoE Engage
        val moePushHelper = MoEPushHelper.getInstance()

        if (moePushHelper.isFromMoEngagePlatform(message.data)) {
            MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, message.data)
        } else {
            // Data-only messages have no notification part, so nothing is shown for them here.
            message.notification?.let {
                showNotification(it)
            }
        }
    }

    override fun onNewToken(token: String) {
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        controller.submitPushToken(token)
    }

    /**
     * Create booking notification channel
     */
    private fun createNotificationChannels() {
        // Runs on every onCreate; creating a channel that already exists does not reset the
        // importance the user chose for it.
        NotificationChannel(
            NOTIFICATION_BOOKING_CHANNEL_ID,
            NOTIFICATION_BOOKING_CHANNEL_ID,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            getSystemService(NotificationManager::class.java).createNotificationChannels(arrayListOf(this))
        }
    }

    /**
     * Initialize service
     */
    private fun initService() {
        // The announcement API uses the secure client, so token registration goes through the
        // app's auth and network state sources.
        ApiService.getAnnouncementApi(ApiClient.getSecureClient(BikerApp.authStatusDataSource, BikerApp.networkStateDataSource))
            .let { MessagingApiImpl(FirebaseAuthHelper(FirebaseAuth.getInstance()), FirebaseDatabaseHelper(BikerApp.firebaseDatabaseDefault), it) }
            .let { MessagingRepository(it) }
            .let { MessagingController(it) }
            .apply {
                // The qualified this is needed because, inside apply, a bare this refers to the
                // controller.
                this@MessagingService.controller = this
                bindService(this@MessagingService)
            }
    }

    /**
     * Show push notification
     */
    private fun showNotification(notification: RemoteMessage.Notification) {
        // The request code and Intent are the same each time, so FLAG_UPDATE_CURRENT reuses and
        // updates one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            BOOKING_SERVICE_ID,
            Intent(applicationContext, BookingActivity::class.java),
            getIncomingNotificationPendingIntentFlag()
        )

        val notif = NotificationCompat
            .Builder(this, NOTIFICATION_BOOKING_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_general)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setSound(getSoundUri(notification.sound))
            .setAutoCancel(true)
            .build()

        notificationManager().notify(BOOKING_SERVICE_ID, notif)
    }

    /**
     * Returns the sound uri of the notification, or the default notification sound on failure
     */
    private fun getSoundUri(fileName: String? = null): Uri {
        // For example, a sound of "ping.wav" gives the path raw/ping. Uri.parse does not check
        // that the resource exists, so a missing raw file does not reach the catch.
        return try {
            // A null or blank name falls back to sound_generic. Any file extension is dropped,
            // giving android.resource://<package>/raw/sound_generic.
            Uri.parse(
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName" +
                    "/raw/${if (fileName.isNullOrBlank()) "sound_generic" else fileName.substringBeforeLast('.')}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Used only if building the resource Uri throws.
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
    }

    /**
     * Flag for pending intent
     */
    private fun getIncomingNotificationPendingIntentFlag() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is added
            // there.
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            // Older versions accept the update flag alone.
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
