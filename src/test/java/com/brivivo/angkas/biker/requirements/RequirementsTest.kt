/*
 * Drives RequirementsActivity's pager through the acceptance, mobile number and PIN pages against
 * StandInBackend, whose default routes answer a verification request with a request token, confirm
 * only the expected PIN, return a sign-in token from otpAuthVerify and return biker info. The
 * helpers chain: typeNumber taps past acceptance and submits the number, typePin fills the four
 * boxes and submits, and every submission goes through tapNext. Tests read the outcome from the
 * next started screen, the order and bodies of recorded requests, the signed-in Firebase user,
 * error texts and dialogs. A single test replaces one route with a Failure to reach a failing
 * branch.
 */
package com.brivivo.angkas.biker.requirements

import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.dialog.AccountDeactivatedDialog
import com.brivivo.angkas.biker.profilesetup.ProfileSetupActivity
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.dialog.OtpErrorDialog
import com.brivivo.angkas.common.dialog.OtpTroubleshootDialog
import com.brivivo.angkas.standin.StandInBackend
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class RequirementsTest : AppTest() {

    @Before
    fun device() {
        // a device has an Android ID (the phone id sent to otpAuthVerify)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-id-1")
        // the splash has saved the service zone
        BikerApp.businessRulesDataSource.saveServiceZoneCode("MNL")
        // Four zero timestamps are saved with the zone, as the other setup steps expect them.
        BikerApp.businessRulesDataSource.saveBusinessRulesTimestamps(arrayListOf(0L, 0L, 0L, 0L))
        StandInBackend.http("/verify/v1/biker") { """{"requestToken":"req-1"}""" }
        // the provider checks the PIN sent against the one it texted (1234)
        StandInBackend.http("/verify/v1/biker/req-1") { """{"verified":${query == "pin=1234"}}""" }
        // The returned token matches the uid later asserted for the signed-in user.
        StandInBackend.function("otpAuthVerify") { mapOf("token" to "biker-1", "sessionToken" to "session-1") }
        StandInBackend.http("BikerInfoQuery") {
            """{"data":{"br_bikers":[{"firebase_id":"biker-1","first_name":"Juan","last_name":"Cruz","phone_number":"+639171234567","photo_url":"","id":7}]}}"""
        }
        StandInBackend.http("/api/v2/biker/registration_tokens") { "{}" }
    }

    private fun RequirementsActivity.tapNext() {
        // Moves the main looper's clock on 1100 ms before the click, so anything the screen has
        // scheduled within that time has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        findViewById<View>(R.id.floatingactionbutton_requirements_next).performClick()
        settle(300)
    }

    private fun RequirementsActivity.typeNumber(number: String) {
        tapNext() // acceptance
        findViewById<EditText>(R.id.edittext_mobile_input).setText(number)
        tapNext()
    }

    private fun RequirementsActivity.typePin(pin: String) {
        listOf(R.id.edittext_pin_input_item_one, R.id.edittext_pin_input_item_two,
            R.id.edittext_pin_input_item_three, R.id.edittext_pin_input_item_four)
            .forEachIndexed { i, id -> findViewById<EditText>(id).setText(pin.substring(i, i + 1)) }
        tapNext()
    }

    private fun page(screen: RequirementsActivity) =
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_requirements_container).currentItem

    /**
     * Names of recorded requests in the order they were made, used for order and absence checks.
     */
    private fun names() = StandInBackend.requests.map { it.name }

    @Test
    fun numberAndPinSignInAndReachTheMainScreen() {
        // With a person id stored the biker has a profile; the next test, without one, goes to
        // profile setup.
        db("metadata/biker-1/personId").setValue("person-1")
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        screen.typePin("1234")

        assertEquals(BookingActivity::class.java, next().javaClass)
        // take(4) fixes the first four calls in order; token registration, which comes later, is
        // checked separately.
        assertEquals(listOf("/verify/v1/biker", "/verify/v1/biker/req-1", "otpAuthVerify", "BikerInfoQuery"), names().take(4))
        // Request 0 is the verification request; its body carries the typed number in
        // international form, with its plus sign.
        assertTrue(StandInBackend.requests[0].body.contains("\"+639171234567\""))
        // Request 2, otpAuthVerify, carries on the request token from the first answer as
        // requestId.
        assertTrue(StandInBackend.requests[2].body.contains("\"requestId\":\"req-1\""))
        assertEquals("biker-1", FirebaseAuth.getInstance().currentUser?.uid)
        assertEquals("person-1", BikerApp.userProfileDataSource.getPersonId())
        // the push token is written to the database and registered
        assertNotNull(db("metadata/biker-1/bikerFCMRegistrationToken").value())
        assertTrue("/api/v2/biker/registration_tokens" in names())
    }

    @Test
    fun bikerWithNoProfileGoesToProfileSetup() {
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        screen.typePin("1234")
        assertEquals(ProfileSetupActivity::class.java, next().javaClass)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheBrowser() {
        val screen = launch(RequirementsActivity::class.java)
        val label = screen.findViewById<TextView>(R.id.textview_acceptance_label)
        val links = (label.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Each link is clicked in turn and the browser intent it started is taken from the shadow,
        // so the urls come back in span order.
        val urls = links.map { link ->
            link.onClick(label)
            shadowOf(app).nextStartedActivity.getStringExtra("extrasBrowserUrl")
        }
        assertEquals(listOf("https://app.example/terms-of-use/biker/?xyz=0", "https://app.example/privacy-policy/?xyz=0"), urls)
    }

    @Test
    fun wrongOrEmptyNumberShowsTheErrorAndSendsNothing() {
        val screen = launch(RequirementsActivity::class.java)
        val error = { screen.findViewById<TextView>(R.id.textview_mobile_input_error) }
        // Five digits are too short, so the number page shows its error.
        screen.typeNumber("91712")
        assertEquals("Invalid mobile number", error().text.toString())
        assertEquals(View.VISIBLE, error().visibility)
        screen.findViewById<EditText>(R.id.edittext_mobile_input).setText("")
        // An empty field keeps the error shown; the pager stays on page 1 and no verify request is
        // ever sent.
        screen.tapNext()
        assertEquals(View.VISIBLE, error().visibility)
        assertEquals(1, page(screen))
        assertTrue(names().none { it.startsWith("/verify") })
    }

    @Test
    fun providerRefusingTheNumberShowsTheVerificationError() {
        StandInBackend.http("/verify/v1/biker") { throw StandInBackend.Failure("INVALID_ARGUMENT", "bad number") }
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        // firstOrNull gives null when no ErrorDialog exists, which the next assertion turns into a
        // failure.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ErrorDialog>().firstOrNull()
        assertNotNull(dialog)
        assertEquals(1, page(screen))
        // No verification id is saved when the provider refuses the number.
        assertNull(BikerApp.authStatusDataSource.getVerificationId())
    }

    @Test
    fun wrongPinShowsThePinErrorAndDoesNotSignIn() {
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        // A wrong PIN gets verified false from the provider, so otpAuthVerify is never called and
        // nobody signs in.
        screen.typePin("9999")
        assertEquals("Incorrect pin", screen.findViewById<TextView>(R.id.textview_pin_input_error).text.toString())
        assertFalse("otpAuthVerify" in names())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun failedTokenCallShowsTheOtpErrorAndTroubleshootDialogs() {
        StandInBackend.function("otpAuthVerify") { throw StandInBackend.Failure("PERMISSION_DENIED", "expired") }
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        screen.typePin("1234")
        // The PIN itself was right; the failing token call alone brings up the OtpErrorDialog.
        val dialog = screen.dialog<OtpErrorDialog>()!!
        assertNull(FirebaseAuth.getInstance().currentUser)
        dialog.requireView().findViewById<View>(R.id.button_error_troubleshoot).performClick()
        settle(300)
        assertNotNull(screen.dialog<OtpTroubleshootDialog>())
        // Confirming the error clears the PIN boxes; the last one is checked as empty.
        dialog.requireView().findViewById<View>(R.id.button_error_confirm).performClick()
        settle(300)
        assertEquals("", screen.findViewById<EditText>(R.id.edittext_pin_input_item_four).text.toString())
    }

    @Test
    fun tokenCallFailingOnAPreconditionShowsTheOtpErrorDialog() {
        // FAILED_PRECONDITION maps to code 9, which the dialog has no own text for
        StandInBackend.function("otpAuthVerify") { throw StandInBackend.Failure("FAILED_PRECONDITION", "try later") }
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        screen.typePin("1234")
        val dialog = screen.dialog<OtpErrorDialog>()!!
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.textview_error_message).text.isBlank())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun resendAsksTheProviderAgain() {
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)) // the resend countdown runs out
        screen.findViewById<View>(R.id.textview_pin_resend_verification).performClick()
        // Waits for a second verification request; the first one came from typeNumber.
        settle(1000) { names().count { it == "/verify/v1/biker" } == 2 }
        assertEquals(2, names().count { it == "/verify/v1/biker" })
    }

    @Test
    fun deactivatedBikerIsSignedOutWithTheDialog() {
        db("metadata/biker-1/personId").setValue("person-1")
        // A deactivation entry for this uid turns the otherwise good sign-in into a sign-out with
        // the dialog.
        db("deactivatedUsers/bikers/biker-1").setValue(mapOf("reason" to "fraud"))
        val screen = launch(RequirementsActivity::class.java)
        screen.typeNumber("9171234567")
        screen.typePin("1234")
        settle(2000) { screen.dialog<AccountDeactivatedDialog>() != null }
        assertNotNull(screen.dialog<AccountDeactivatedDialog>())
        assertNull(FirebaseAuth.getInstance().currentUser)
        // No next screen is started for a deactivated biker.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
