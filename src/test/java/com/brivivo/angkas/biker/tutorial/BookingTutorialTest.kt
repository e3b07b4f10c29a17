package com.brivivo.angkas.biker.tutorial

import android.app.Activity
import android.view.View
import android.widget.TextView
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
            if (done()) break
            screen.window.decorView.findViewById<View>(R.id.textview_button_widget_tooltip_message_next)
                ?.also { it.performClick(); taps++ }
        }
        return taps
    }

    /** Opens the tutorial from the drawer's trainings item and starts it from the welcome dialog. */
    private fun startTutorial(): BookingTutorialActivity {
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
        return screen
    }

    /** Steps through the tooltips and the fare breakdown up to the completion dialog; returns the tooltips tapped. */
    private fun walkToCompletion(screen: BookingTutorialActivity): Int {
        val taps = stepThrough(screen) { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val forResult = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FareBreakdownTutorialActivity::class.java.name, forResult.intent.component!!.className)

        val fareBreakdown = Robolectric.buildActivity(FareBreakdownTutorialActivity::class.java, forResult.intent).setup().get()
        stepThrough(fareBreakdown) { fareBreakdown.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fareBreakdown).resultCode)
        shadowOf(screen).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        settle(300)
        return taps
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // the placeholder layouts are long: every target fits on this screen
    fun walksFromTheTrainingsItemThroughTheTooltipsAndFareBreakdownToCompletion() {
        val screen = startTutorial()
        val taps = walkToCompletion(screen)
        assertTrue(taps >= 20) // 22 steps; the emergency button sits at the overlay's (0, 0), which the tooltip skips

        screen.dialog<TutorialCompletionDialog>()!!.requireView()
            .findViewById<View>(R.id.textview_button_tutorial_completion_ok).performClick()
        settle(300)
        assertTrue(screen.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun replayingFromTheCompletionDialogShowsTheAtPickUpStepOnItsButtonAgain() {
        val screen = startTutorial()
        walkToCompletion(screen)
        screen.dialog<TutorialCompletionDialog>()!!.requireView()
            .findViewById<View>(R.id.textview_button_tutorial_completion_repeat).performClick()

        val atPickUp = screen.getString(R.string.text_label_tutorial_title_at_pick_up_location)
        fun tooltipTitle() = screen.window.decorView.findViewById<TextView>(R.id.textview_widget_tooltip_message_title)?.text?.toString()
        stepThrough(screen) { tooltipTitle() == atPickUp }
        assertEquals(atPickUp, tooltipTitle())
        // the step points at the confirm-at-pick-up button, shown again as on the first run, beside the pick-up summary only
        assertTrue(screen.findViewById<View>(R.id.button_job_action_confirm_at_pick_up).isShown)
        assertTrue(screen.findViewById<View>(R.id.layout_active_job_pick_up_summary).isShown)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_active_job_drop_off_summary).visibility)
    }
}
