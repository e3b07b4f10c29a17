/*
 * Drives MessagingService by calling its callbacks directly with hand-built RemoteMessage objects,
 * then reads each result from where the app leaves it: the AnnouncementDialog on a launched
 * BookingActivity, the notifications held by the Robolectric shadow of NotificationManager, the
 * MoEngage helper's recorded payloads and token, StandInBackend's request log and the database.
 * Every test starts with a biker signed in with a session and with answers ready for the
 * announcements and token-registration endpoints, so the main screen and the token upload both get
 * a reply.
 */
package com.brivivo.angkas.biker.messaging

import android.app.NotificationManager
import android.content.Context
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.dialog.AnnouncementDialog
import com.brivivo.angkas.standin.StandInBackend
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push messages (J21): a message's url reaches the main screen, others post a notification; a new token is saved. */
class MessagingServiceTest : AppTest() {

    private val service by lazy { Robolectric.buildService(MessagingService::class.java).create().get() }
    /**
     * A getter rather than a stored value: each read asks the shadow again, so a count taken after
     * a later message sees any notification it added.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun biker() {
        signInWithSession("biker-1")
        // An empty item list gives the main screen no announcement of its own, so in the first
        // test any AnnouncementDialog can only come from the pushed url.
        StandInBackend.http("/api/v2/biker/announcements") { """{"items":[]}""" }
        StandInBackend.http("/api/v2/biker/registration_tokens") { "{}" }
    }

    @Test
    fun messageWithUrlShowsItsAnnouncementOnTheMainScreen() {
        val main = launch(BookingActivity::class.java)
        settle(500)
        // The first argument is the data map; the notification part is null, so the url key alone
        // decides what happens.
        service.onMessageReceived(RemoteMessage(mapOf("url" to "https://help.example/promo"), null))
        assertTrue(settle { main.dialog<AnnouncementDialog>() != null })
        assertEquals("https://help.example/promo", main.dialog<AnnouncementDialog>()!!.arguments!!.getString("url"))
    }

    @Test
    fun messageWithoutUrlPostsANotificationThatOpensTheMainScreen() {
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Heavy rain", "Ride safely", null)))
        // single() fails on zero or on more than one, so exactly one notification must come from
        // this message.
        val posted = notifications.single()
        assertEquals("Heavy rain", posted.extras.getString("android.title"))
        assertEquals("Ride safely", posted.extras.getString("android.text"))
        // The content intent's saved intent shows which screen a tap on the notification would
        // open.
        assertEquals(BookingActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)

        // a MoEngage push is handed to MoEngage, which shows it itself
        val moe = mapOf("push_from" to "moengage", "gcm_title" to "Promo")
        service.onMessageReceived(RemoteMessage(moe, RemoteMessage.Notification("Promo", "20 off", null)))
        assertEquals(moe, MoEFireBaseHelper.getInstance().pushPayloads.last())
        // Still one: the MoEngage payload was recorded by the helper but no further notification
        // was posted.
        assertEquals(1, notifications.size)
    }

    @Test
    fun newTokenIsSavedForTheBikerAndRegistered() {
        service.onNewToken("token-42")
        // The registration request is waited for first; the stored token, the request body and the
        // MoEngage token are checked only after it has been sent.
        assertTrue(settle { StandInBackend.requests.any { it.name == "/api/v2/biker/registration_tokens" } })
        assertEquals("token-42", db("metadata/biker-1/bikerFCMRegistrationToken").value())
        assertEquals("""{"registration_token":"token-42"}""",
            StandInBackend.requests.last { it.name == "/api/v2/biker/registration_tokens" }.body)
        assertEquals("token-42", MoEFireBaseHelper.getInstance().pushToken)
    }
}
