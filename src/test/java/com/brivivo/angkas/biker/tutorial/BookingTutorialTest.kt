package com.brivivo.angkas.biker.tutorial

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.dialog.StartTutorialDialog
import com.brivivo.angkas.biker.dialog.TutorialCompletionDialog
import com.brivivo.angkas.biker.farebreakdown.FareBreakdownTutorialActivity
import com.brivivo.angkas.common.models.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

class BookingTutorialTest : AppTest() {

    /** Taps Next on the tooltip shown over [screen] until [done]; returns how many were tapped. */
    private fun stepThrough(screen: Activity, done: () -> Boolean): Int {
        var taps = 0
        while (!done() && taps < 40) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            settle(1500) { done() || screen.window.decorView.findViewById<View>(R.id.textview_button_widget_tooltip_message_next) != null }
            screen.window.decorView.findViewById<View>(R.id.textview_button_widget_tooltip_message_next)
                ?.also { it.performClick(); taps++ }
        }
        return taps
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // the placeholder layouts are long: every target fits on this screen
    fun walksFromTheTrainingsItemThroughTheTooltipsAndFareBreakdownToCompletion() {
        signIn("biker-1")
        ShadowSettings.setCanDrawOverlays(true)
        BikerApp.userProfileDataSource.saveUserInfo(UserInfo("biker-1", "+639170000001", "Juan Cruz", null, serialId = 42))
        val main = launch(BookingActivity::class.java)
        main.findViewById<View>(R.id.imageview_button_booking_drawer).performClick()
        settle(500)
        main.findViewById<RecyclerView>(R.id.recyclerview_booking_drawer_items)
            .findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val screen = next() as BookingTutorialActivity

        screen.dialog<StartTutorialDialog>()!!.requireView().findViewById<View>(R.id.button_tutorial_start).performClick()
        shadowOf(screen).nextStartedActivityForResult // the tutorial's own start, as the for-result list records it
        val taps = stepThrough(screen) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        assertTrue(taps >= 20) // 22 steps; the emergency button sits at the overlay's (0, 0), which the tooltip skips
        val forResult = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FareBreakdownTutorialActivity::class.java.name, forResult.intent.component!!.className)

        val fareBreakdown = Robolectric.buildActivity(FareBreakdownTutorialActivity::class.java, forResult.intent).setup().get()
        stepThrough(fareBreakdown) { fareBreakdown.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fareBreakdown).resultCode)
        shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        settle(300)

        screen.dialog<TutorialCompletionDialog>()!!.requireView()
            .findViewById<View>(R.id.textview_button_tutorial_completion_ok).performClick()
        settle(300)
        assertTrue(screen.isFinishing)
    }
}
