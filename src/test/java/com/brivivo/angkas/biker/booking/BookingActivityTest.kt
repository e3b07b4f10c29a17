/*
 * Drives BookingActivity as a signed-in biker. openAsBiker stores the local profile, session token
 * and business rules, answers every dashboard and online-status backend call through
 * StandInBackend, then launches the screen and settles. The tests read the dashboard, go from the
 * drawer to the wallet, and go online and offline through StatusService. They also check the
 * credit minimum and the sign-out on a session-token mismatch.
 */
package com.brivivo.angkas.biker.booking

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.dialog.InsufficientCreditsDialog
import com.brivivo.angkas.biker.dialog.ServiceTypesDialog
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.status.StatusService
import com.brivivo.angkas.biker.wallet.WalletActivity
import com.brivivo.angkas.biker.widgets.MetricView
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The main screen of a signed-in biker: the dashboard, the drawer, and going online and offline. */
class BookingActivityTest : AppTest() {

    /** A signed-in biker (serial id 42) with the given wallet amount; the credit minimum is 100. */
    private fun openAsBiker(walletAmount: Double, sessionToken: String = "session-1"): BookingActivity {
        signIn("biker-1")
        // Reports the draw-over-other-apps setting as granted.
        ShadowSettings.setCanDrawOverlays(true)
        BikerApp.userProfileDataSource.saveUserInfo(UserInfo("biker-1", "+639170000001", "Juan", null, serialId = 42))
        BikerApp.authStatusDataSource.saveSessionToken("session-1")
        // The saved token is always "session-1"; passing any other value here makes the database
        // disagree with it, which aSessionTokenReplacedElsewhereSignsOut relies on.
        db("metadata/biker-1/sessionToken").setValue(sessionToken)
        // With a minimum of 100, the 250.5 wallet may go online and the 50.0 wallet may not.
        BikerApp.businessRulesDataSource.saveMinimumCreditValue(100.0)
        BikerApp.businessRulesDataSource.saveServiceZoneCode("MNL")
        StandInBackend.http("BikerWalletQuery") { """{"data":{"bw_biker_wallets":[{"amount":$walletAmount}]}}""" }
        StandInBackend.http("BikerStatsQuery") {
            """{"data":{"br_biker_performance_statistics":[{"total_star_rating_count":12,"star_rating_average":"4.8",
            "weekly_accepted_bookings":7,"weekly_cancelled_bookings":1,"weekly_ignored_bookings":2,"weekly_received_bookings":10}]}}"""
        }
        StandInBackend.http("BikerActiveIncentivesCountQuery") {
            """{"data":{"br_incentive_run_qualified_bikers_aggregate":{"aggregate":{"count":3}}}}"""
        }
        // The same profile map answers both profile functions.
        val profile = mapOf(
            "firebase_id" to "biker-1", "id" to 42, "first_name" to "Juan", "last_name" to "Cruz",
            "phone_number" to "+639170000001", "photo_url" to "https://photos.example/juan.png",
            "service_type_ids" to listOf(1, 2), "bw_biker_wallets" to listOf(7),
            "br_biker_fleets" to listOf(mapOf("br_fleet" to listOf(mapOf("name" to "North", "commission_rate" to 0.2))))
        )
        StandInBackend.function("refreshBikerProfile") { profile }
        StandInBackend.function("getUserProfile") { profile }
        // The tracker, allocator ping, cancel and announcement endpoints all answer successfully,
        // so the online and offline flow never fails on the network.
        StandInBackend.http("/tracker/bikers/biker-1") { "{}" }
        StandInBackend.http("/ping") { "{}" }
        StandInBackend.http("/cancel") { "{}" }
        StandInBackend.http("/api/v2/biker/announcements") { """{"items":[]}""" }
        // The extra settle lets the launch-time dashboard calls answer and render before a test
        // reads the views.
        return launch(BookingActivity::class.java).also { settle(2000) }
    }

    private fun BookingActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the status toggle and confirms the service types, as going online asks. */
    private fun BookingActivity.toggleOnline() {
        // Going online shows ServiceTypesDialog first. Dismissing that dialog is how the test
        // confirms it, and settle(1500) lets the status change run.
        findViewById<View>(R.id.togglebutton_online_status).performClick()
        assertTrue("service types shown", settle { dialog<ServiceTypesDialog>() != null })
        dialog<ServiceTypesDialog>()!!.dismiss()
        settle(1500)
    }

    private fun sent(name: String) = StandInBackend.requests.filter { it.name == name }

    @Test
    fun opensWithTheDashboardAndTheDrawerLeadsToTheWallet() {
        val screen = openAsBiker(walletAmount = 250.5)

        // The amount 250.5 is shown with two decimals, as "250.50", inside a longer label.
        assertTrue(screen.text(R.id.textview_dashboard_credit_balance).contains("250.50"))
        // 3 is the aggregate count from BikerActiveIncentivesCountQuery.
        assertEquals("3", screen.text(R.id.textivew_active_incentives_count))
        assertEquals("4.8", screen.findViewById<MetricView>(R.id.metricview_rating).score)
        // The display name joins the profile's first and last names.
        assertEquals("Juan Cruz", screen.text(R.id.textview_booking_biker_display_name))
        // the tamper check stays in force: no run data holds the app's signature
        assertEquals(78, screen.dialog<ErrorDialog>()!!.requireArguments().getInt("code"))
        // the dialog leads with the tamper error's own message, not the generic one
        val message = screen.dialog<ErrorDialog>()!!.requireView().findViewById<TextView>(R.id.textview_error_message).text
        assertTrue("shown: $message", message.startsWith(Error.Security.TamperingDetected.label!!))
        // Confirm is pressed, and the dialog must be gone before the drawer is opened.
        screen.dialog<ErrorDialog>()!!.requireView().findViewById<View>(R.id.button_error_confirm).performClick()
        assertTrue("Confirm closes the error dialog", settle { screen.dialog<ErrorDialog>() == null })

        screen.findViewById<View>(R.id.imageview_button_booking_drawer).performClick()
        settle(500)
        val items = screen.findViewById<RecyclerView>(R.id.recyclerview_booking_drawer_items)
        // The drawer item at adapter position 1 opens WalletActivity; next() waits for the started
        // intent and launches it.
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(next() is WalletActivity)
    }

    @Test
    fun goingOnlinePingsTrackerAndAllocatorAndGoingOfflineCancels() {
        // Moved before launch, so every later fix, and with them the tracker and ping bodies,
        // carry latitude 14.6.
        moveTo(14.6, 121.05)
        val screen = openAsBiker(walletAmount = 250.5)
        screen.toggleOnline()

        val started = shadowOf(app).nextStartedService
        assertEquals(StatusService::class.java.name, started.component!!.className)
        // Robolectric only records startService, so the test builds and starts the service by hand
        // from the recorded intent.
        val service = Robolectric.buildService(StatusService::class.java, started).create().startCommand(0, 1)
        // A longer timeout than the default 3000 ms, since the first ping comes from the service's
        // own work.
        assertTrue("allocator v1 pinged", settle(10000) { sent("/ping").isNotEmpty() })
        assertTrue(sent("/tracker/bikers/biker-1").first().body.contains("\"lat\":14.6"))
        assertTrue(sent("/ping").first().body.contains("14.6"))

        // A second tap goes offline with no service-types dialog.
        screen.findViewById<View>(R.id.togglebutton_online_status).performClick()
        assertTrue("offline sent", settle { sent("/cancel").isNotEmpty() })
        assertTrue(sent("/tracker/bikers/biker-1").last().body.contains("\"status\":\"offline\""))
        assertEquals(StatusService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // The count is taken before destroy, so the wait below sees only the cancel that the
        // service sends itself.
        val cancels = sent("/cancel").size
        service.destroy()
        // the service's own allocator cancel goes out although its disposables are cleared
        assertTrue("service cancel", settle { sent("/cancel").size > cancels })
    }

    @Test
    fun aBikerBelowTheCreditMinimumIsRefused() {
        val screen = openAsBiker(walletAmount = 50.0)
        // 50.0 is below the minimum of 100, so going online shows InsufficientCreditsDialog.
        screen.toggleOnline()

        assertNotNull(screen.dialog<InsufficientCreditsDialog>())
        // The extra wait shows that no ping goes out later either.
        settle(500)
        assertTrue(sent("/ping").isEmpty())
        assertEquals(com.brivivo.angkas.biker.models.Status.OFFLINE,
            screen.findViewById<com.brivivo.angkas.biker.widgets.StatusButton>(R.id.togglebutton_online_status).status)
    }

    @Test
    fun aSessionTokenReplacedElsewhereSignsOut() {
        // The database token differs from the saved "session-1", so going online signs the biker
        // out and opens SignInActivity.
        val screen = openAsBiker(walletAmount = 250.5, sessionToken = "session-on-another-phone")
        screen.toggleOnline()

        assertTrue(next() is SignInActivity)
        assertNull(com.google.firebase.auth.FirebaseAuth.getInstance().currentUser)
    }
}
