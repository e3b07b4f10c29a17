/*
 * Checks the support screen's phone line and policy link, the insurance screen's back button, and
 * the browser screen's loading. The first test needs business rules in the app's store. It writes
 * them to the secondary database, runs the splash launch to load them, and waits until the contact
 * is readable before it opens the support screen. The other tests seed nothing and cover the empty
 * and missing-input cases.
 */
package com.brivivo.angkas.biker.supportinformation

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.insurance.InsuranceCoverageActivity
import com.brivivo.angkas.biker.splash.SplashActivity
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SupportInformationTest : AppTest() {

    /**
     * Clicks the ClickableSpan at index among all spans of the text, passing the TextView as the
     * widget. This taps a link without touch coordinates; a text that is not Spanned makes the
     * cast fail.
     */
    private fun TextView.tapLink(index: Int) =
        (text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[index].onClick(this) }

    @Test
    fun showsTheNumbersOfTheBusinessRulesAndItsLinksOpenTheBrowser() {
        // a signed-in biker whose zone's business rules hold the support contact
        signIn("biker-1")
        BikerApp.userProfileDataSource.savePersonId("biker-1")
        StandInBackend.http("/api/v2/biker/registration_tokens") { "{}" }
        // The node is written under MNL, the zone code the launch gate saves with the default
        // setup, so the loaded rules are this zone's.
        BikerApp.firebaseDatabaseSecondary.getReference("businessRules_v2/BIKER/MNL").setValue(mapOf(
            "updatedAt" to 5, "timeToAccept" to 30, "creditWallet" to mapOf("min" to 100),
            "serviceTypes" to mapOf("PASSENGER" to mapOf("timeToAccept" to 30)),
            "contact" to mapOf("helpdesk" to "help@rideapp.example",
                "support" to mapOf("globe" to "09171234567", "smart" to "09181234567"))
        ))
        launch(SplashActivity::class.java)
        // Polling for the globe number confirms the rules reached businessRulesDataSource before
        // the support screen reads them.
        assertTrue(settle(5000) { BikerApp.businessRulesDataSource.getContact().support?.globe != null })

        val screen = launch(SupportInformationActivity::class.java)
        val phone = screen.findViewById<TextView>(R.id.textview_support_phone)
        // The stored digits are not shown as they are: the screen renders each number in its own
        // display form and joins the two with " or ".
        assertEquals("0917-1-ANGKAS or 0918-1-ANGKAS", phone.text.toString())

        // The second clickable span opens the browser with the biker terms page.
        screen.findViewById<TextView>(R.id.textview_support_policy_and_terms).tapLink(1)
        val browser = next()
        assertTrue(browser is BrowserActivity)
        assertEquals("https://rideapp.example/terms-of-use/biker/?xyz=0",
            shadowOf(browser.findViewById<WebView>(R.id.webview_browser)).lastLoadedUrl)
    }

    @Test
    fun opensWithoutContactNumbersAndTheInsuranceScreenCloses() {
        val screen = launch(SupportInformationActivity::class.java)
        // With no contact loaded, both numbers render empty and only the separator is left.
        assertEquals(" or ", screen.findViewById<TextView>(R.id.textview_support_phone).text.toString())

        val insurance = launch(InsuranceCoverageActivity::class.java)
        insurance.findViewById<View>(R.id.imageview_button_insurance_navigate_back).performClick()
        // Tapping back finishes the insurance activity.
        assertTrue(insurance.isFinishing)
    }

    @Test
    fun theBrowserLoadsTheUrlWithItsTitle() {
        val screen = launch(BrowserActivity::class.java,
            BrowserActivity.start(app, "https://news.example/a", true, "News"))
        assertEquals("News", screen.findViewById<TextView>(R.id.textview_browser_title).text.toString())
        assertEquals("https://news.example/a", shadowOf(screen.findViewById<WebView>(R.id.webview_browser)).lastLoadedUrl)

        // without a url there is nothing to show: the screen closes
        assertTrue(launch(BrowserActivity::class.java).isFinishing)
    }
}
