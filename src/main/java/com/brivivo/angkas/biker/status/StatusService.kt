/*
 * Runs a foreground service that keeps the biker's status loop alive and turns controller
 * callbacks into notifications or screen launches. onCreate wires a StatusController over a
 * StatusRepository built from app-wide data sources, then starts the location, periodic status and
 * job streams; onDestroy stops and disposes them. onStartCommand registers the notification
 * channels and promotes the service to the foreground with the status notification. Job,
 * location-lost and status notifications each have their own notification ID and pending-intent
 * request code, so they do not replace one another.
 */
package com.brivivo.angkas.biker.status

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.StatusContract
import com.brivivo.angkas.biker.extensions.keyguardManager
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.job.JobDetailsActivity
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.splash.SplashActivity
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.common.base.BaseService
import com.brivivo.angkas.common.extensions.asNewTask
import com.brivivo.angkas.common.extensions.notificationManager
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.common.utils.SoundUtil
import java.io.File

class StatusService : BaseService(), StatusContract.Service {

    private lateinit var controller: StatusContract.Controller

    override fun onCreate() {
        super.onCreate()

        // initService must run first because controller is lateinit and the three calls below use
        // it.
        initService()
        controller.enableLocationAvailabilityUpdates()
        controller.startStatusUpdates()
        controller.enableJobUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Teardown stops the periodic updates, detaches this service from the controller, then
        // disposes the remaining subscriptions.
        controller.stopStatusUpdates()
        controller.unbindService()
        controller.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command re-creates the channels and re-posts the foreground notification
        // under STATUS_SERVICE_ID. START_NOT_STICKY means the system does not restart the service
        // after killing it.
        createNotificationChannels()
        createStatusNotification()
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun showIncomingJob(details: BookingDetails, timeoutDuration: Long) {
        // A timeout of zero or less means the request window is already over, so nothing is shown.
        if (timeoutDuration <= 0L) {
            return
        }

        val intent = Intent(this, JobDetailsActivity::class.java)
            .asNewTask()
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) // To prevent continuous stacking of activities
            }

        // FLAG_UPDATE_CURRENT updates an existing job pending intent that has the same request
        // code instead of creating a second one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            NOTIFICATION_JOB_REQUEST_CODE,
            intent,
            getIncomingJobPendingIntentFlag()
        )

        // If the user's lock screen is on then we will show a notification, rather than a full-screen
        // activity
        if (keyguardManager().isKeyguardLocked) {
            val notification = NotificationCompat.Builder(this, NOTIFICATION_JOB_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_general)
                .setContentTitle(getString(R.string.text_notification_job_title))
                .setContentText(getString(R.string.text_notification_job_description))
                .setContentIntent(pendingIntent)
                .setSound(getSoundUri("sound_booking_incoming.mp3"))
                .setVibrate(longArrayOf(0, 500))
                .setAutoCancel(true)
                .setTimeoutAfter(timeoutDuration)
                .build()

            // setTimeoutAfter removes the notification after timeoutDuration milliseconds; for
            // example, 15000 hides it after 15 seconds.
            notificationManager().notify(JOB_SERVICE_ID, notification)
        } else {
            try {
                // With the screen unlocked the activity is launched at once; send throws if the
                // pending intent was cancelled, and that is only logged.
                pendingIntent.send()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showLocationLostNotification() {
        // While the app is in the foreground, the service keeps running and posts nothing.
        if (BikerApp.instance.isOnForeground) {
            return
        }

        val intent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            NOTIFICATION_LOCATION_REQUEST_CODE,
            intent,
            getPendingIntentFlag()
        )

        val notification = NotificationCompat.Builder(this, NOTIFICATION_LOCATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_lost_location)
            .setContentTitle(getString(R.string.text_notification_location_title))
            .setContentText(getString(R.string.text_notification_location_description))
            .setContentIntent(pendingIntent)
            .setSound(getSoundUri("sound_generic.mp3"))
            .setAutoCancel(true)
            .build()

        // Location loss ends the session: the location alert replaces both the job notification
        // and the foreground status notification, and then the service stops itself.
        notificationManager().notify(LOCATION_SERVICE_ID, notification)
        notificationManager().cancel(JOB_SERVICE_ID)     // Make sure to clear the booking notification as well
        notificationManager().cancel(STATUS_SERVICE_ID)

        stopSelf()
    }

    override fun stop() {
        // cancelAll also clears any location alert.
        notificationManager().cancelAll()
        stopSelf()
    }

    private fun createStatusNotification() {
        val intent = Intent(this, BookingActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            NOTIFICATION_STATUS_REQUEST_CODE,
            intent,
            getPendingIntentFlag()
        )

        val notification = NotificationCompat.Builder(this, NOTIFICATION_STATUS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_general)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.text_notification_status_description))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // startForeground needs a non-zero ID; STATUS_SERVICE_ID is 1, and the location-lost path
        // cancels the same ID.
        startForeground(STATUS_SERVICE_ID, notification)
    }

    private fun createNotificationChannels() {
        // Each channel uses its ID as its visible name. The job and location channels are high
        // importance with custom sounds, while the status channel is low importance so the
        // persistent notification stays quiet.
        val jobChannel = NotificationChannel(
            NOTIFICATION_JOB_CHANNEL_ID,
            NOTIFICATION_JOB_CHANNEL_ID,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setSound(
                getSoundUri("sound_booking_incoming.mp3"),
                SoundUtil.notificationAudioAttributes
            )
            // Public lock-screen visibility lets the job notification show its content while the
            // device is locked, which is the case where showIncomingJob uses it.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val locationChannel = NotificationChannel(
            NOTIFICATION_LOCATION_CHANNEL_ID,
            NOTIFICATION_LOCATION_CHANNEL_ID,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setSound(getSoundUri("sound_generic.mp3"), SoundUtil.notificationAudioAttributes)
        }

        val statusChannel = NotificationChannel(
            NOTIFICATION_STATUS_CHANNEL_ID,
            NOTIFICATION_STATUS_CHANNEL_ID,
            NotificationManager.IMPORTANCE_LOW
        )

        getSystemService(NotificationManager::class.java).createNotificationChannels(
            arrayListOf(
                statusChannel,
                locationChannel,
                jobChannel
            )
        )
    }

    private fun getSoundUri(fileName: String? = null): Uri {
        return try {
            val name = if (!fileName.isNullOrBlank()) {
                fileName.substringBeforeLast('.')
            } else {
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }

            Uri.parse("android.resource${File.pathSeparator}${File.separator}${File.separator}$packageName/raw/$name")
        } catch (e: Exception) {
            e.printStackTrace()
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
    }

    private fun initService() {
        // StatusApiImpl
        val authStatusDataSource = BikerApp.authStatusDataSource
        val client = ApiClient.getSecureClient(authStatusDataSource)
        val firebaseAuthHelper = FirebaseAuthHelper(FirebaseAuth.getInstance())
        val firebaseDatabaseHelper = FirebaseDatabaseHelper(FirebaseDatabase.getInstance())
        val redisApi = ApiService.getRedisApi(client)
        val allocatorApi = BikerApp.allocatorManagerApiV2
        val apiDataSource = StatusApiImpl(firebaseAuthHelper, firebaseDatabaseHelper, redisApi, allocatorApi)

        // StatusRepository
        val statusCache = StatusCacheImpl(
            authStatusDataSource = authStatusDataSource,
            bikerStatusDataSource = BikerStatusUtil(BikerApp.sharedPreferences),
            businessRulesDataSource = BikerApp.businessRulesDataSource,
            currentBookingDataSource = CurrentBookingUtil(BikerApp.sharedPreferences),
            locationDataSource = BikerApp.locationDataSource,
            userProfileDataSource = BikerApp.userProfileDataSource
        )
        val repository = StatusRepository(statusCache, apiDataSource)

        // Controller
        controller = StatusController(repository)
        // Hands this service to the controller as its StatusContract.Service, so controller
        // callbacks such as showIncomingJob and stop reach it.
        controller.bindService(this)
    }

    private fun getPendingIntentFlag(): Int {
        // From Android 12 (S) a pending intent must declare its mutability, so FLAG_IMMUTABLE is
        // used; earlier versions get 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
    }

    private fun getIncomingJobPendingIntentFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    companion object {
        private const val NOTIFICATION_STATUS_CHANNEL_ID = "Angkas Biker Status"
        private const val NOTIFICATION_STATUS_REQUEST_CODE = 581
        private const val NOTIFICATION_JOB_CHANNEL_ID = "Angkas Biker Jobs"
        private const val NOTIFICATION_JOB_REQUEST_CODE = 508
        private const val NOTIFICATION_LOCATION_CHANNEL_ID = "Angkas Biker Location"
        private const val NOTIFICATION_LOCATION_REQUEST_CODE = 562
        /**
         * These IDs and the request codes above are all distinct, so each notification and each
         * pending intent is tracked separately.
         */
        private const val STATUS_SERVICE_ID = 1
        private const val JOB_SERVICE_ID = 2
        private const val LOCATION_SERVICE_ID = 3
    }
}
