/*
 * Walks one signed-out device through two launches of SplashActivity, taking each following screen
 * from next() and casting it, so a wrong screen fails at the cast. The first launch pages through
 * onboarding to StartActivity, answers its permission request and reaches RequirementsActivity;
 * the second launch goes straight to SignInActivity. StartActivity and SignInActivity both carry
 * the device-change note, which checkDeviceLinks checks against the url each screen should open.
 */
package com.brivivo.angkas.biker.onboarding

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.requirements.RequirementsActivity
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.splash.SplashActivity
import com.brivivo.angkas.biker.start.StartActivity
import com.brivivo.angkas.common.dialog.TextDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A signed-out biker's first launch (onboarding, start screen) and a later one (sign-in). */
class FirstLaunchTest : AppTest() {

    @Test
    fun onboardingThenStartThenSignInOnTheNextLaunch() {
        launch(SplashActivity::class.java)
        val onboarding = next() as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.viewpager_onboarding_items)
        assertEquals(3, pager.adapter!!.count)
        // Three taps on three pages: the first two move the pager from 0 to 2, and the third leads
        // on to StartActivity, as the assertions and next() below show.
        repeat(3) { onboarding.findViewById<Button>(R.id.button_onboarding_continue).performClick() }
        assertEquals(2, pager.currentItem)

        val start = next() as StartActivity
        // The request code is checked as it stands; answering it with empty arrays makes the
        // screen open the overlay-permission settings.
        assertEquals(266, shadowOf(start).lastRequestedPermission.requestCode)
        start.onRequestPermissionsResult(266, arrayOf(), intArrayOf())
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(start).nextStartedActivity.action)
        checkDeviceLinks(start, "https://shortlink.example/new-device")
        start.findViewById<Button>(R.id.button_start).performClick()
        assertTrue(next() is RequirementsActivity)

        // the next launch, still signed out, skips onboarding
        launch(SplashActivity::class.java)
        val signIn = next() as SignInActivity
        checkDeviceLinks(signIn, "https://links.example/device-change")
        signIn.findViewById<Button>(R.id.button_sign_in_mobile).performClick()
        assertTrue(next() is RequirementsActivity)
    }

    /** The device-change note: its first link shows the device id, its second opens the page in the app. */
    private fun checkDeviceLinks(screen: FragmentActivity, url: String) {
        val note = screen.findViewById<TextView>(R.id.textview_new_device)
        // The cast requires the note's text to be a Spanned; the test uses the first and second
        // clickable spans found.
        val links = (note.text as Spanned).getSpans(0, note.text.length, ClickableSpan::class.java)
        links[0].onClick(note)
        settle(200)
        // single() demands exactly one TextDialog, so this dialog is dismissed before the second
        // link is clicked.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<TextDialog>().single()
        assertTrue(dialog.requireArguments().getString("message")!!.startsWith("Device ID: "))
        dialog.dismiss()
        links[1].onClick(note)
        val browser = next() as BrowserActivity
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.webview_browser)).lastLoadedUrl)
        // Finishing the browser returns to the screen under test before the flow goes on.
        browser.finish()
    }
}
