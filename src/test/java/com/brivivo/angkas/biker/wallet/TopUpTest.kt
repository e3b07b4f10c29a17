package com.brivivo.angkas.biker.wallet

import android.widget.TextView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.dialog.TopUpSuccessDialog
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.topup.TopUpActivity
import com.brivivo.angkas.biker.transactions.TransactionsActivity
import com.brivivo.angkas.standin.StandInBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TopUpTest : AppTest() {

    /**
     * Shared by the function answer and the wallet query: 40 plus the one voucher of 100 gives the
     * ₱140.00 the first test expects.
     */
    private var balance = 40.0

    private fun openTopUp(): TopUpActivity {
        signIn("biker-7")
        BikerApp.userProfileDataSource.saveBikerProfile(BikerProfile(firebaseId = "biker-7", bikerId = "7",
            phoneNumber = "+639170000007", fleetCommissionRate = 0.2, walletId = 70))
        // one unused voucher worth 100
        val vouchers = mutableMapOf("ABCD1234EFGH5678" to 100.0)
        // remove both returns the voucher's credit and deletes it, so a code is accepted once. An
        // unknown or reused code gives null, which answers "invalid" and leaves the balance alone.
        StandInBackend.function("addCreditsToWallet") { data ->
            val credit = vouchers.remove((data as Map<*, *>)["code"])
            if (credit != null) balance += credit
            mapOf("status" to if (credit != null) "success" else "invalid")
        }
        // The template is built inside the lambda, so $balance is read at each query and reflects
        // credits added since launch.
        StandInBackend.http("BikerWalletQuery") { """{"data":{"bw_biker_wallets":[{"amount":$balance}]}}""" }
        StandInBackend.http("BikerTransactionsQuery") { """{"data":{"bw_flatten_transactions":[]}}""" }
        return launch(TopUpActivity::class.java)
    }

    /**
     * Writes into the pin field before clicking, then settles so the click's effects are in place
     * before the caller asserts.
     */
    private fun TopUpActivity.submit(code: String) {
        findViewById<TextView>(R.id.textinputedittext_top_up_pin).text = code
        findViewById<android.view.View>(R.id.button_top_up_confirm).performClick()
        settle(500)
    }

    @Test
    fun anAcceptedCodeAddsCreditsAndLeadsToTheTransactions() {
        val topUp = openTopUp()
        topUp.submit("ABCD1234EFGH5678")
        assertTrue(settle { topUp.dialog<TopUpSuccessDialog>() != null })
        topUp.dialog<TopUpSuccessDialog>()!!.requireView().findViewById<android.view.View>(R.id.button_top_up_success_view_history).performClick()
        val transactions = next() as TransactionsActivity
        assertTrue(settle { transactions.findViewById<TextView>(R.id.textview_transactions_current_balance).text.toString() == "₱140.00" })
    }

    @Test
    fun aRefusedOrMalformedCodeShowsThePinError() {
        val topUp = openTopUp()
        val pin = topUp.findViewById<TextInputLayout>(R.id.textinputlayout_top_up_pin)
        // An 8-character code gets the pin error while no addCreditsToWallet request is recorded,
        // so the activity refuses it without calling the backend.
        topUp.submit("ABCD1234")
        assertEquals(topUp.getString(R.string.error_label_top_up_pin), pin.error?.toString())
        assertTrue(StandInBackend.requests.none { it.name == "addCreditsToWallet" })

        // A well-formed 16-character code that is not a voucher does reach the backend (one
        // request), gets "invalid", shows the same error and no dialog, and the balance stays 40.
        topUp.submit("ZZZZ1234EFGH5678")
        assertTrue(settle { pin.error?.toString() == topUp.getString(R.string.error_label_top_up_pin) })
        assertEquals(1, StandInBackend.requests.count { it.name == "addCreditsToWallet" })
        assertNull(topUp.dialog<TopUpSuccessDialog>())
        assertEquals(40.0, balance, 0.0)
    }
}
