package com.brivivo.angkas.biker.booking

import android.view.View
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.dialog.CardPaymentFailedDialog
import com.brivivo.angkas.biker.farebreakdown.FareBreakdownActivity
import com.brivivo.angkas.biker.farebreakdown.FareBreakdownTutorialActivity
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An accepted booking worked from the main screen's job actions sheet through to the fare breakdown. */
class JobCompletionTest : JobTest() {

    @Test
    fun cashBookingGoesArrivePickUpCompleteFareBreakdownAndBackToMainScreen() {
        BikerApp.businessRulesDataSource.isECashEnabled(true)
        seedAcceptedBooking()
        val booking = launch(BookingActivity::class.java)

        booking.arrive()
        booking.pickUp()
        swipe(booking.findViewById(R.id.swipe_button_job_action))
        assertTrue(settle { calls("completeBooking").isNotEmpty() })
        for (name in listOf("signalBikerArrival_v2", "pickupCustomer", "completeBooking"))
            assertTrue(name, calls(name).single().body.contains("\"$BOOKING\""))

        val fare = next() as FareBreakdownActivity
        assertTrue(fare.text(R.id.textview_fare_breakdown_passenger_name).contains("Juan"))
        assertEquals("₱120.00", fare.text(R.id.textview_fare_breakdown_total_amount))
        assertEquals("- ₱20.00", fare.text(R.id.textview_fare_breakdown_promo_amount))
        assertEquals("e-Cash", fare.text(R.id.textview_fare_breakdown_payment_method))

        swipe(fare.findViewById(R.id.swipe_button_complete_job))
        val main = next()
        assertTrue(main is BookingActivity && main.intent.getBooleanExtra("extrasIsFromJobCompletion", false))
        assertNull(CurrentBookingUtil(BikerApp.sharedPreferences).getBookingDetails())

        // the e-cash ride left the shared cash label as it was: the fare breakdown tutorial shows plain cash
        assertEquals("Cash", launch(FareBreakdownTutorialActivity::class.java).text(R.id.textview_fare_breakdown_payment_method))
    }

    /** The backend's completedAt finishes the trip too, after the drop-off call failed for good. */
    @Test
    fun completedAtFromTheBackendOpensTheFareBreakdown() {
        seedAcceptedBooking()
        StandInBackend.function("completeBooking") { throw StandInBackend.Failure("PERMISSION_DENIED", "too far") }
        val booking = launch(BookingActivity::class.java)
        booking.arrive()
        booking.pickUp()

        db("bookings/entries/$BOOKING/completedAt").setValue(1_700_000_200_000L)
        assertTrue(next() is FareBreakdownActivity)
    }

    /** A failed completeBooking is sent again (retry with back-off), not answered from the first failure. */
    @Test
    fun failedCompleteBookingIsSentAgain() {
        seedAcceptedBooking()
        var failures = 1
        StandInBackend.function("completeBooking") {
            if (failures-- > 0) throw StandInBackend.Failure("UNAVAILABLE", "busy")
            completed()
        }
        val booking = launch(BookingActivity::class.java)
        booking.arrive()
        booking.pickUp()
        swipe(booking.findViewById(R.id.swipe_button_job_action))

        assertTrue(settle(12_000) { calls("completeBooking").size == 2 })
        assertTrue(next() is FareBreakdownActivity)
    }

    /** The card charge fails and the biker accepts cash in the dialog, which asks the customer. */
    private fun BookingActivity.acceptCashAfterFailedCharge() {
        db("bookings/entries/$BOOKING/chargeState").setValue("failed")
        assertTrue(settle { dialog<CardPaymentFailedDialog>() != null })
        dialog<CardPaymentFailedDialog>()!!.requireView().findViewById<View>(R.id.button_card_payment_failed_accept_cash).performClick()
        assertTrue(settle { db("bookings/entries/$BOOKING/chargeState").value() == "force_requested" })
    }

    /** A failed card charge: the biker accepts cash, the customer agrees, and pick-up forces the booking to cash. */
    @Test
    fun failedCardChargeIsAcceptedAsCashAndForcedToCashAtPickUp() {
        seedAcceptedBooking(paymentType = 1, extra = mapOf("paymentTokenId" to "tok-1"))
        StandInBackend.function("forceSetBookingToCash") { null }
        val booking = launch(BookingActivity::class.java)
        booking.arrive()

        booking.acceptCashAfterFailedCharge()

        db("bookings/entries/$BOOKING/chargeState").setValue("force_accepted")
        swipe(booking.findViewById(R.id.swipe_button_job_action))
        assertTrue(settle { calls("pickupCustomer").isNotEmpty() })
        assertTrue(calls("forceSetBookingToCash").single().body.contains("\"$BOOKING\""))
        assertEquals("forced", db("bookings/entries/$BOOKING/chargeState").value())
    }

    /** A card charge still confirming at pick-up holds the pick-up until the charge is confirmed. */
    @Test
    fun pickUpWaitsWhileTheCardChargeIsConfirming() {
        seedAcceptedBooking(paymentType = 1, extra = mapOf("paymentTokenId" to "tok-1"))
        val booking = launch(BookingActivity::class.java)
        booking.arrive()
        booking.acceptCashAfterFailedCharge()

        // the customer pays by card after all: the charge is confirming when the biker swipes
        db("bookings/entries/$BOOKING/chargeState").setValue("confirming")
        swipe(booking.findViewById(R.id.swipe_button_job_action))
        settle(1500)
        assertTrue("no pick-up while confirming", calls("pickupCustomer").isEmpty())

        db("bookings/entries/$BOOKING/chargeState").setValue("confirmed")
        assertTrue(settle { calls("pickupCustomer").isNotEmpty() })
    }
}
