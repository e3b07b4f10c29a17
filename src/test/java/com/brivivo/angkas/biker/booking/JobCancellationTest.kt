/*
 * Drives job cancellation on BookingActivity for a booking that JobTest's seedAcceptedBooking puts
 * in place. The biker picks a reason in CancelJobDialog, whose list comes from getCancelReasons or
 * from the app's own fallback list. The tests check the cancelBooking body, the promotions event
 * and whether the saved booking is cleared. A customer cancel arrives as a database write.
 */
package com.brivivo.angkas.biker.booking

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.dialog.CancelJobDialog
import com.brivivo.angkas.biker.dialog.CancelledBookingDialog
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cancelling an accepted booking: by the biker from the job actions sheet, or by the customer. */
class JobCancellationTest : JobTest() {

    /**
     * Builds one entry in the shape getCancelReasons answers with: an order number plus a nested
     * reason with an id, a code and a label.
     */
    private fun reason(order: Int, id: Int, code: String, label: String) =
        mapOf("order" to order, "reason" to mapOf("id" to id, "code" to code, "label" to label))

    /**
     * Launches the booking screen, taps the cancel job action and waits for the dialog; the !!
     * fails the test if the dialog never opens.
     */
    private fun openCancelDialog(): CancelJobDialog {
        val booking = launch(BookingActivity::class.java)
        booking.findViewById<View>(R.id.imageview_button_job_action_cancel).performClick()
        settle { booking.dialog<CancelJobDialog>() != null }
        return booking.dialog<CancelJobDialog>()!!
    }

    /**
     * The labels of the radio buttons in the group's order, which is the order the dialog shows
     * them in.
     */
    private fun CancelJobDialog.reasons() = requireView().findViewById<RadioGroup>(R.id.radiogroup_cancel_reasons)
        .let { group -> (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() } }

    @Test
    fun biker_cancel_sends_the_chosen_reason_and_the_promotions_event() {
        seedAcceptedBooking()
        StandInBackend.function("getCancelReasons") {
            // Served with order 2 first, so the assertion below shows that the dialog sorts by
            // order: Emergency (1) comes before Bad weather (2).
            listOf(reason(2, 51, "BIKER_BAD_WEATHER", "Bad weather"), reason(1, 60, "BIKER_EMERGENCY", "Emergency"))
        }
        StandInBackend.function("cancelBooking") { mapOf("timestamp" to 1_700_000_100_000L) }
        StandInBackend.http("/v2/events") { "{}" }
        val dialog = openCancelDialog()
        assertEquals(listOf("Emergency", "Bad weather"), dialog.reasons())

        // The radio buttons carry the reason code as their tag.
        dialog.requireView().findViewWithTag<RadioButton>("BIKER_BAD_WEATHER").performClick()
        dialog.requireView().findViewById<View>(R.id.button_cancel_job_confirm).performClick()

        assertTrue(settle { calls("/v2/events").isNotEmpty() })
        val cancel = calls("cancelBooking").single().body
        // The reason's id, 51, is what gets sent, not its code or its order.
        assertTrue(cancel, cancel.contains("\"bookingId\":\"$BOOKING\"") && cancel.contains("\"cancelReason\":51"))
        assertTrue(calls("/v2/events").single().body.contains("\"profileId\":\"$BOOKING\""))
        // A successful cancel clears the saved current booking.
        assertNull(CurrentBookingUtil(BikerApp.sharedPreferences).getBookingDetails())
    }

    @Test
    fun biker_cancel_with_others_sends_the_typed_reason() {
        seedAcceptedBooking()
        StandInBackend.function("getCancelReasons") { listOf(reason(1, 60, "BIKER_EMERGENCY", "Emergency")) }
        StandInBackend.function("cancelBooking") { mapOf("timestamp" to 1_700_000_100_000L) }
        StandInBackend.http("/v2/events") { "{}" }
        val dialog = openCancelDialog().requireView()

        // Choosing others sends the typed text along with the cancelReason checked below.
        dialog.findViewById<View>(R.id.radiobutton_cancel_reason_others).performClick()
        dialog.findViewById<EditText>(R.id.edittext_cancel_job_specified_reason).setText("Flat tyre on the way")
        dialog.findViewById<View>(R.id.button_cancel_job_confirm).performClick()

        assertTrue(settle { calls("cancelBooking").isNotEmpty() })
        val cancel = calls("cancelBooking").single().body
        assertTrue(cancel, cancel.contains("\"cancelReason\":6") && cancel.contains("Flat tyre on the way"))
    }

    @Test
    fun failed_biker_cancel_keeps_the_job_and_shows_the_error() {
        seedAcceptedBooking()
        StandInBackend.function("getCancelReasons") { listOf(reason(1, 60, "BIKER_EMERGENCY", "Emergency")) }
        StandInBackend.function("cancelBooking") { throw StandInBackend.Failure("FAILED_PRECONDITION", "not now") }
        val dialog = openCancelDialog()
        val booking = dialog.requireActivity() as BookingActivity
        // a launch-time dashboard call this world leaves unanswered shows an error first; closing it makes room for the next
        booking.dialog<ErrorDialog>()?.requireView()?.findViewById<View>(R.id.button_error_confirm)?.performClick()
        // Waits until no ErrorDialog remains, so the dialog found below is the one from the cancel
        // failure.
        assertTrue(settle { booking.dialog<ErrorDialog>() == null })

        dialog.requireView().findViewWithTag<RadioButton>("BIKER_EMERGENCY").performClick()
        dialog.requireView().findViewById<View>(R.id.button_cancel_job_confirm).performClick()

        // The FAILED_PRECONDITION answer shows up as an ErrorDialog whose code argument is 9.
        assertTrue(settle { booking.dialog<ErrorDialog>()?.requireArguments()?.getInt("code") == 9 })
        // There is exactly one cancelBooking call, so the failure is not retried.
        assertEquals(1, calls("cancelBooking").size)
        // The saved booking survives a failed cancel.
        assertNotNull(CurrentBookingUtil(BikerApp.sharedPreferences).getBookingDetails())
    }

    @Test
    fun reasons_fall_back_to_the_app_list_when_the_function_fails() {
        seedAcceptedBooking()
        StandInBackend.function("getCancelReasons") { throw StandInBackend.Failure("UNAVAILABLE", "down") }
        // With getCancelReasons unavailable, the dialog still lists the app's own reasons.
        assertTrue(openCancelDialog().reasons().contains("Bad weather for riding/delivery"))
    }

    @Test
    fun customer_cancel_shows_the_cancelled_booking_dialog_and_clears_the_job() {
        seedAcceptedBooking()
        val booking = launch(BookingActivity::class.java)
        // Writing cancelledBy on the booking's database entry is how a customer cancel reaches the
        // app.
        db("bookings/entries/$BOOKING/cancelledBy").setValue("customer-7")

        assertTrue(settle { booking.dialog<CancelledBookingDialog>() != null })
        assertNull(CurrentBookingUtil(BikerApp.sharedPreferences).getBookingDetails())
    }
}
