package com.brivivo.angkas.biker.booking

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.orderconfirmation.OrderConfirmationActivity
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A card PABILI booking: after arrival the job actions open the order confirmation, whose amount is
 * confirmed and charged; back on the main screen the job goes on to the pick-up and the drop-off.
 */
class JobOrderConfirmationTest : JobTest() {

    @Test
    fun pabiliOrderAmountIsConfirmedAndChargedThenPickedUpAndDroppedOff() {
        seedAcceptedBooking(paymentType = 1, serviceType = 2, extra = mapOf(
            "paymentTokenId" to "tok-1",
            "orderFare" to mapOf("orderAmount" to 150, "deliveryFee" to 50, "surcharges" to 0)))
        StandInBackend.function("createPayment_v2") { null }
        val booking = launch(BookingActivity::class.java)
        booking.arrive(R.id.swipe_button_job_action_input_amount)

        swipe(booking.findViewById(R.id.swipe_button_job_action_input_amount))
        val order = next() as OrderConfirmationActivity
        assertEquals("₱200.00", order.text(R.id.textview_order_confirmation_total_value))
        order.findViewById<EditText>(R.id.edittext_order_confirmation_order_value).setText("150")
        order.findViewById<TextView>(R.id.button_order_confirmation_send_confirmation).performClick()

        assertTrue(settle { order.isFinishing })
        assertTrue(calls("createPayment_v2").single().body.contains("\"$BOOKING\""))
        assertEquals(200.0, (db("bookings/entries/$BOOKING/orderFare/confirmedAmount").value() as Number).toDouble(), 0.0)

        // the confirmation screen closes (its result comes back as the system delivers it); the backend confirms the charge
        shadowOf(booking).receiveResult(order.intent, Activity.RESULT_CANCELED, null)
        db("bookings/entries/$BOOKING/chargeState").setValue("confirmed")
        assertTrue(settle { booking.findViewById<View>(R.id.swipe_button_job_action).isShown })
        booking.pickUp()
        swipe(booking.findViewById(R.id.swipe_button_job_action))
        assertTrue(settle { calls("completeBooking").isNotEmpty() })
    }
}
