/*
 * Tests the path from a booking request to the job screen and on to acceptance, refusal, timeout,
 * ignoring or lockout. Before each test the biker is signed in with a saved profile, zone MNL and
 * open status, and StatusService is started; after each test it is destroyed. request() writes a
 * booking entry and points bookings/requests/<biker> at it, and the running service is expected to
 * open JobDetailsActivity from that. Two tests swap RxJava's computation scheduler for a
 * TestScheduler so timers advance only when the test moves the clock. Those tests reset
 * RxJavaPlugins in finally so later tests get real schedulers.
 */
package com.brivivo.angkas.biker.job

import android.os.Looper
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.dialog.IgnoreJobDialog
import com.brivivo.angkas.biker.gifting.GiftingActivity
import com.brivivo.angkas.biker.lockout.LockoutActivity
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.status.StatusService
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.dialog.LoadingDialog
import com.brivivo.angkas.standin.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit

class JobRequestTest : AppTest() {

    /**
     * Held so that goOffline can destroy the same started service.
     */
    private lateinit var service: ServiceController<StatusService>

    /** An online biker in zone MNL with the status service running, as after going online. */
    @Before
    fun goOnline() {
        signIn(BIKER)
        BikerApp.userProfileDataSource.saveBikerProfile(BikerProfile(firebaseId = BIKER, bikerId = "42",
            displayName = "Juan Dela Cruz", phoneNumber = "+639171234567", photoUrl = "https://photos.example/42.jpg", fleetCommissionRate = 0.2, walletId = 7))
        BikerApp.businessRulesDataSource.saveServiceZoneCode("MNL")
        BikerStatusUtil(BikerApp.sharedPreferences).saveBikerStatus(BikerStatus.STATE_OPEN)
        // Creates the service and delivers a start command with flags 0 and start id 1, as a
        // started service would get.
        service = Robolectric.buildService(StatusService::class.java).create().startCommand(0, 1)
    }

    @After
    fun goOffline() {
        service.destroy()
    }

    /** Writes a booking entry and requests it from this biker, as the allocator does. */
    private fun request(id: String, zone: String = "MNL", gift: Int? = null, acceptedBy: String? = null) {
        // A gift adds gift and finalFareWithGift to the fare, for example gift 20 gives 140.
        // acceptedBy is written only when given, marking the booking as already taken.
        db("bookings/entries/$id").setValue(mapOf(
            "bookingFare" to mapOf("finalFare" to 120, "promotion" to 0) +
                (gift?.let { mapOf("gift" to it, "finalFareWithGift" to 120 + it) } ?: emptyMap()),
            "pickupLocation" to mapOf("lat" to 14.55, "lng" to 121.02, "address" to "Greenbelt 5"),
            "dropoffLocation" to mapOf("lat" to 14.58, "lng" to 121.05, "address" to "Shaw Boulevard"),
            "requestedAt" to System.currentTimeMillis(), "serviceType" to 2, "serviceZoneCode" to zone,
            "paymentType" to 0, "orderFare" to mapOf("orderAmount" to 300),
            "deliveryNotes" to mapOf("name" to "Maria Santos", "number" to "09181234567", "resto" to "Corner Bakery",
                "notes" to "2 pandesal", "itemType" to "Restaurant Meals", "changeFor" to "500")
        ) + (acceptedBy?.let { mapOf("acceptedBy" to it) } ?: emptyMap()))
        // The entry is written before the request pointer, so it is in place when the pointer
        // changes; writing a new id replaces any earlier request.
        db("bookings/requests/$BIKER").setValue(id)
    }

    private fun jobScreen(): JobDetailsActivity {
        val screen = next() as JobDetailsActivity
        // Waits until the app marks the request received; the path is fixed to bk-1, which every
        // caller requests.
        assertTrue(settle { db("bookings/entries/bk-1/requestReceivedBy").value() == BIKER })
        return screen
    }

    /** The request opens the job screen with its customer, places and fare; accepting lands on the main screen. */
    @Test
    fun acceptingARequestWithAGiftShowsTheGiftThenTheActiveJob() {
        var call: Map<*, *>? = null
        // Records the call's data and pairs the booking with the biker under the booking id sent
        // as customerId, as the server would, before replying with the customer.
        StandInBackend.function("acceptBooking_v2") { data ->
            call = data as Map<*, *>
            // the server pairs the booking with the biker
            db("bookings/accepted/${data["customerId"]}").setValue(BIKER)
            mapOf("hasuraId" to 901, "name" to "Maria Santos", "phoneNumber" to "09181234567", "timestamp" to 1_700_000_000_000)
        }
        request("bk-1", gift = 20)
        val screen = jobScreen()
        with(screen.getBinding()) {
            assertEquals("Greenbelt 5", partialLocationDetails.locationDetailsViewPickUp.findText("Greenbelt 5"))
            assertEquals("Shaw Boulevard", partialLocationDetails.locationDetailsViewDropOff.findText("Shaw Boulevard"))
            assertEquals("120.00", partialFareDetails.textviewTotalFare.text.toString())
            assertEquals("20.00", partialFareDetails.textviewTotalFareGiftValue.text.toString())
            assertTrue(partialCustomerNotes.textviewCustomerNotes.text.contains("Maria Santos"))
            assertTrue(settle { textviewAcceptJobTimer.text.isNotEmpty() })
            // The accept countdown must show a whole number of seconds from 1 to 30.
            assertTrue(textviewAcceptJobTimer.text.toString().toInt() in 1..30)
            buttonAcceptJob.performClick()
        }

        val gift = next() as GiftingActivity
        assertEquals("bk-1", call!!["customerId"])
        assertTrue((call!!["biker"] as String).contains(BIKER))
        assertTrue(gift.getBinding().textviewGiftValue.text.contains("20"))
        // Moves the main looper's clock on 5 seconds so delayed work on the gifting screen runs;
        // the main screen is expected to start after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(BookingActivity::class.java, next().javaClass)
        val booking = CurrentBookingUtil(BikerApp.sharedPreferences)
        assertEquals(JobDetails.Status.EN_ROUTE, booking.getStatus())
        assertEquals("Maria Santos", booking.getJobDetails()!!.customerDetails.displayName)
        assertEquals(BikerStatus.STATE_ENROUTE, BikerStatusUtil(BikerApp.sharedPreferences).getBikerStatus())
        // the accepted point stays where the biker accepted, as the biker rides on
        assertTrue(settle { booking.getAcceptedPoint() != null })
        moveTo(14.60, 121.10)
        settle(1000)
        // The accepted point keeps its stored latitude instead of following the move to 14.60.
        assertEquals(14.5547, booking.getAcceptedPoint()!!.lat, 1e-6)
    }

    /** A refused accept takes the loading dialog down and shows the error, so the screen is not left blocked. */
    @Test
    fun aRefusedAcceptHidesTheLoadingDialogAndShowsTheError() {
        StandInBackend.function("acceptBooking_v2") { throw StandInBackend.Failure("FAILED_PRECONDITION", "taken") }
        request("bk-1")
        val screen = jobScreen()
        screen.getBinding().buttonAcceptJob.performClick()

        assertTrue(settle { screen.dialog<ErrorDialog>() != null })
        // FAILED_PRECONDITION is code 9 in the gRPC status numbering, which the error dialog
        // receives as its code argument.
        assertEquals(9, screen.dialog<ErrorDialog>()!!.requireArguments().getInt("code"))
        assertNull(screen.dialog<LoadingDialog>())
    }

    /** An accept call that outlasts the acceptance limit times out and puts the biker offline. */
    @Test
    fun anAcceptOutlastingTheLimitPutsTheBikerOffline() {
        val clock = TestScheduler()
        // the reply comes 40 s after the call, past the acceptance limit
        StandInBackend.function("acceptBooking_v2") {
            // Advancing the test clock inside the handler makes any computation-scheduler timer
            // fire before the reply comes back.
            clock.advanceTimeBy(40, TimeUnit.SECONDS)
            mapOf("hasuraId" to 901, "name" to "Maria Santos", "phoneNumber" to "09181234567", "timestamp" to 1_700_000_000_000)
        }
        // Installed before the request, so schedulers the app asks for afterwards use the test
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            request("bk-1")
            jobScreen().getBinding().buttonAcceptJob.performClick()
            assertTrue(settle { StandInBackend.requests.any { it.name == "acceptBooking_v2" } })
            assertTrue(settle { BikerStatusUtil(BikerApp.sharedPreferences).getBikerStatus() == BikerStatus.STATE_OFFLINE })
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** Ignoring writes ignoredBy, waits for the server's lock, then opens the lockout screen and stops the service. */
    @Test
    fun ignoringARequestWritesIgnoredByAndLocksTheBiker() {
        request("bk-1")
        val screen = jobScreen()
        screen.getBinding().imageviewButtonIgnoreJob.performClick()
        // Gives the ignore dialog time to show before its button is looked up.
        settle(300)
        screen.dialog<IgnoreJobDialog>()!!.requireView().findViewById<android.view.View>(R.id.button_ignore_job_cancel).performClick()
        assertTrue(settle { db("bookings/entries/bk-1/ignoredBy").value() == BIKER })
        settle(300)
        // Nothing starts yet: the lockout waits for lockedUntil from the server.
        assertNull("waits for the lock", shadowOf(app).nextStartedActivity)

        // A lock one minute ahead is what opens the lockout screen, stops StatusService and sets
        // the biker offline.
        db("bikerData/$BIKER/lockedUntil").setValue(System.currentTimeMillis() + 60_000)
        assertEquals(LockoutActivity::class.java, next().javaClass)
        assertEquals(StatusService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertEquals(BikerStatus.STATE_OFFLINE, BikerStatusUtil(BikerApp.sharedPreferences).getBikerStatus())
    }

    /** A request left to run out locks the biker, ignores it for them and, once the server locks, opens the lockout screen. */
    @Test
    fun aRequestLeftToRunOutLocksTheBiker() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            request("bk-1")
            val timer = jobScreen().getBinding().textviewAcceptJobTimer
            // Each poll advances the clock one second until the countdown shows, then 30 more
            // seconds run it out.
            assertTrue(settle { clock.advanceTimeBy(1, TimeUnit.SECONDS); timer.text.isNotEmpty() })
            clock.advanceTimeBy(30, TimeUnit.SECONDS)
            assertTrue(settle { db("bookings/entries/bk-1/ignoredBy").value() == BIKER })
            // The biker counts as locked as soon as the request runs out, before the server writes
            // lockedUntil.
            assertTrue(BikerApp.authStatusDataSource.isLocked())
            db("bikerData/$BIKER/lockedUntil").setValue(System.currentTimeMillis() + 60_000)
            assertEquals(LockoutActivity::class.java, next().javaClass)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    /** Only unaccepted requests in the biker's own zone reach an online biker. */
    @Test
    fun requestsForAnotherZoneTakenOrWhileOfflineAreNotShown() {
        // bk-2 is in another zone, bk-3 is already accepted and bk-4 comes while offline; none
        // should open a screen within the second waited.
        request("bk-2", zone = "CEB")
        request("bk-3", acceptedBy = "biker-9")
        BikerStatusUtil(BikerApp.sharedPreferences).saveBikerStatus(BikerStatus.STATE_OFFLINE)
        request("bk-4")
        settle(1000)
        assertNull(shadowOf(app).nextStartedActivity)
        BikerStatusUtil(BikerApp.sharedPreferences).saveBikerStatus(BikerStatus.STATE_OPEN)
        // Once open again, a plain request in zone MNL opens the job screen.
        request("bk-1")
        assertNotNull(next() as JobDetailsActivity)
    }

    /**
     * Returns the text of the first TextView, depth first, whose text equals the given string
     * exactly, or null, so assertEquals checks that the text is present.
     */
    private fun android.view.View.findText(text: String): String? =
        if (this is android.widget.TextView) this.text.toString().takeIf { it == text }
        else (this as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findText(text) }
        }

    companion object {
        /**
         * The signed-in biker's id; the request pointer, acceptance, ignoredBy and lockedUntil
         * paths are all keyed by it.
         */
        private const val BIKER = "biker-1"
    }
}
