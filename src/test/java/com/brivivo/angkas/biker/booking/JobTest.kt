package com.brivivo.angkas.biker.booking

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.widgets.SwipeButton
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertTrue

/** The world of the job tests: a signed-in biker with an accepted booking, and the job's functions answered. */
abstract class JobTest : AppTest() {

    protected val UID = "biker-1"
    protected val BOOKING = "booking-1"

    /** The signed-in biker with an accepted booking (bookings/entries/<id>) and the job functions answered. */
    protected fun seedAcceptedBooking(paymentType: Int = 0, serviceType: Int = 0, extra: Map<String, Any> = emptyMap()) {
        signInWithSession(UID)
        db("bookings/accepted/$BOOKING").setValue(UID)
        db("bookings/requests/$UID").setValue(BOOKING)
        db("bookings/entries/$BOOKING").setValue(mapOf(
            "acceptedBy" to UID,
            "requestedAt" to 1_700_000_000_000L,
            "serviceType" to serviceType,
            "paymentType" to paymentType,
            "serviceZoneCode" to "MNL",
            "bookingFare" to mapOf("finalFare" to 120.0, "promotion" to 20.0),
            "pickupLocation" to mapOf("lat" to 14.5547, "lng" to 121.0244, "address" to "Ayala Ave", "keyword" to "Ayala"),
            "dropoffLocation" to mapOf("lat" to 14.5995, "lng" to 120.9842, "address" to "Quiapo", "keyword" to "Quiapo"),
            "customer" to mapOf("hasuraId" to 7, "name" to "Juan", "phoneNumber" to "+639171234567")
        ) + extra)
        for (name in listOf("signalBikerArrival_v2", "pickupCustomer"))
            StandInBackend.function(name) { mapOf("timestamp" to 1_700_000_100_000L) }
        StandInBackend.function("completeBooking") { completed() }
    }

    /** What the backend does on completing the booking. */
    protected fun completed(): Map<String, Any> {
        db("bookings/accepted/$BOOKING").setValue(null)
        db("bookings/requests/$UID").setValue(null)
        db("bookings/entries/$BOOKING/completedAt").setValue(1_700_000_200_000L)
        return mapOf("timestamp" to 1_700_000_200_000L)
    }

    protected fun calls(name: String) = StandInBackend.requests.filter { it.name == name }

    /** Drags the thumb of a swipe button from its start past its end, as a finger does. */
    protected fun swipe(button: SwipeButton) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = button.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, button.height / 2f, 0))
        send(MotionEvent.ACTION_DOWN, 1f)
        var x = 1f
        while (x <= button.width + 10) { send(MotionEvent.ACTION_MOVE, x); x += 5f }
        send(MotionEvent.ACTION_UP, x)
    }

    /** Confirms the arrival on the job actions sheet and waits until the app shows its next step, the view [step]. */
    protected fun BookingActivity.arrive(step: Int = R.id.swipe_button_job_action) {
        findViewById<View>(R.id.button_job_action_confirm_at_pick_up).performClick()
        assertTrue("arrived", settle { calls("signalBikerArrival_v2").isNotEmpty() && findViewById<View>(step).isShown })
    }

    /** Swipes the pick-up and waits until the app shows the drop-off (the job can no longer be cancelled). */
    protected fun BookingActivity.pickUp() {
        swipe(findViewById(R.id.swipe_button_job_action))
        assertTrue("picked up", settle {
            calls("pickupCustomer").isNotEmpty() && !findViewById<View>(R.id.imageview_button_job_action_cancel).hasOnClickListeners()
        })
    }

    protected fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
