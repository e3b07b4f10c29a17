package com.brivivo.angkas.biker.wallet

import android.view.View
import android.widget.TextView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.cashout.CashOutFragment
import com.brivivo.angkas.biker.cashout.breakdown.CashOutBreakdownFragment
import com.brivivo.angkas.biker.cashout.confirmation.CashOutConfirmationFragment
import com.brivivo.angkas.biker.cashout.failed.CashOutFailedFragment
import com.brivivo.angkas.biker.cashout.successful.CashOutSuccessfulFragment
import com.brivivo.angkas.biker.dialog.CashOutMinimumBalanceInfoDialog
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.standin.StandInBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Biker 7 (wallet 70) with 1000 in the wallet, 300 not yet available (promo 200 + cashless 100),
 * an installment of 50, a pending cash-out deduction of 25 and a minimum balance rule of 100:
 * shown balance 975, minimum 150, pending 300 - 150 = 150, available 1000 - 150 - 150 - 25 = 675.
 */
class WalletTest : AppTest() {

    /**
     * Tests may change this before openWallet (200 in the last test) or during a flow (100 in the
     * refused cash-out), and the handlers read it at call time.
     */
    private var balance = 1000.0
    /**
     * Only accepted amounts are added; a refused call throws before reaching the add.
     */
    private val cashOuts = mutableListOf<Any?>()

    /**
     * Parses a GraphQL post body and returns its variables object; a body without one throws
     * inside the handler.
     */
    private fun variables(body: String) = JsonParser.parseString(body).asJsonObject["variables"].asJsonObject

    private fun openWallet(): WalletActivity {
        signIn("biker-7")
        BikerApp.userProfileDataSource.saveBikerProfile(BikerProfile(firebaseId = "biker-7", bikerId = "7",
            phoneNumber = "+639170000007", fleetCommissionRate = 0.2, walletId = 70))
        // The minimum of 100 plus the installment of 50 gives the ₱150.00 the balance note and the
        // pending figure use.
        BikerApp.businessRulesDataSource.saveMinimumBalanceToCashOut(100.0)
        BikerApp.businessRulesDataSource.isCashOutEnabled(true)
        // Taken off the balance shown on the wallet: 1000 - 25 = 975 at first, and 500 - 25 = 475
        // after cashing out 500.
        db("pendingManualCashoutDeductions/biker-7").setValue(25)
        StandInBackend.http("BikerWalletQuery") { body ->
            """{"data":{"bw_biker_wallets":[{"amount":${if (variables(body)["id"].asInt == 7) balance else 0}}]}}"""
        }
        StandInBackend.http("CashOutPendingBalanceQuery") { body ->
            val mine = variables(body)["walletId"].asInt == 70
            // For another wallet, each sum is written as null, not 0. The override and topup
            // aggregates carry no amount, so the 300 pending comes from promo 200 plus cashless
            // 100 alone.
            fun sum(amount: Int) = """{"aggregate":{"sum":{"amount":${if (mine) amount else null}}}}"""
            """{"data":{"promos_aggregate":${sum(200)},"cashless_aggregate":${sum(100)},
               "override_aggregate":{"aggregate":null},"topup_aggregate":{"aggregate":{"sum":null}}}}"""
        }
        StandInBackend.http("InstallmentDeductionQuery") { body ->
            """{"data":{"bw_installment_plans_aggregate":{"aggregate":{"sum":{"deductible":${if (variables(body)["bikerId"].asInt == 7) "50" else "null"}}}}}}"""
        }
        // The cashless date, Jun 18, is earlier than the promo date, and it is the one the last
        // test expects on the cash-out page.
        StandInBackend.http("CashOutNextAvailableDateQuery") {
            """{"data":{"promos":[{"bw_promotion_transactions":[{"available_on":"2030-06-20T10:00:00.000+08:00"}]}],
               "cashless":[{"bw_cashless_fare_transactions":[{"available_on":"2030-06-18T10:00:00.000+08:00"}]}],
               "override":[]}}"""
        }
        // Two pending items, so the breakdown list should hold 2 rows.
        StandInBackend.http("CashOutPendingTransactionsQuery") {
            """{"data":{"promos":[{"id":11,"amount":"200","status":"pending","created_on":"2030-06-01T10:00:00.000+08:00",
                 "bw_promotion_transactions":[{"available_on":"2030-06-20T10:00:00.000+08:00"}]}],
               "cashless":[{"id":12,"amount":"100","bw_cashless_fare_transactions":[{"available_on":"2030-06-18T10:00:00.000+08:00"}]}],
               "override":[],"topup":[]}}"""
        }
        // Refuses with FAILED_PRECONDITION when the amount exceeds the current balance. For
        // example, after balance is set to 100, a request for 600 fails and nothing is recorded or
        // deducted.
        StandInBackend.function("confirmManualCashout_v2") { data ->
            val amount = ((data as Map<*, *>)["amount"] as Number).toDouble()
            if (amount > balance) throw StandInBackend.Failure("FAILED_PRECONDITION", "insufficient balance")
            cashOuts += amount
            balance -= amount
            mapOf("status" to "success")
        }
        return launch(WalletActivity::class.java)
    }

    private fun WalletActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * reified lets the is-check use the real fragment type; it looks only at the fragment now in
     * the wallet's container.
     */
    private inline fun <reified T> WalletActivity.shows() =
        supportFragmentManager.findFragmentById(R.id.layout_wallet_fragment_container) is T

    /**
     * Waits until the cash-out page shows 675.00 before typing, so each request is made after the
     * available amount has loaded.
     */
    private fun WalletActivity.cashOut(amount: String) {
        findViewById<View>(R.id.button_wallet_cash_out).performClick()
        assertTrue(settle { shows<CashOutFragment>() && text(R.id.textview_cash_out_available_amount) == "675.00" })
        findViewById<TextView>(R.id.edittext_cash_out_cash_out_value).text = amount
        findViewById<View>(R.id.button_cash_out_request).performClick()
        settle(500)
    }

    @Test
    fun walletShowsTheBalancesAndTheMinimumBalanceInfo() {
        val wallet = openWallet()
        assertTrue(settle { wallet.text(R.id.textview_cash_out_available_amount) == "675.00" })
        assertEquals("975.00", wallet.text(R.id.textview_wallet_balance))
        assertEquals("150.00", wallet.text(R.id.textview_cash_out_pending_amount))
        assertEquals("Keep at least ₱150.00 in your wallet.", wallet.text(R.id.textview_wallet_balance_note))
        assertTrue(wallet.findViewById<View>(R.id.button_wallet_cash_out).isEnabled)

        wallet.findViewById<View>(R.id.textview_wallet_balance_note).performClick()
        assertTrue(settle { wallet.dialog<CashOutMinimumBalanceInfoDialog>() != null })
    }

    @Test
    fun cashOutOfAValidAmountReachesSuccessAndRefreshesTheBalance() {
        val wallet = openWallet()
        // 500 is within the 675 available, so the flow goes on to the confirmation page.
        wallet.cashOut("500")
        assertTrue(settle { wallet.shows<CashOutConfirmationFragment>() })
        assertEquals("500.00", wallet.text(R.id.textview_cash_out_confirmation_amount))

        wallet.findViewById<View>(R.id.button_cash_out_confirmation).performClick()
        assertTrue(settle(5000) { wallet.shows<CashOutSuccessfulFragment>() })
        assertEquals(wallet.getString(R.string.text_label_cash_out_result_title), wallet.text(R.id.textview_wallet_label))
        assertEquals(listOf(500.0), cashOuts)
        wallet.onBackPressed()
        wallet.onBackPressed()
        // back on the wallet: 500 left, less the pending deduction of 25
        assertTrue(settle(8000) { wallet.shows<com.brivivo.angkas.biker.walletdetails.WalletDetailsFragment>() &&
            wallet.text(R.id.textview_wallet_balance) == "475.00" })
    }

    @Test
    fun cashOutAboveTheAvailableBalanceOrOfNothingIsRefused() {
        val wallet = openWallet()
        // 676 is one more than the 675 available; 0 is then refused with the low-value error.
        // Neither request reaches the backend.
        wallet.cashOut("676")
        assertEquals(wallet.getString(R.string.error_label_cash_out_value_insufficient_balance),
            wallet.text(R.id.textview_cash_out_value_error))
        wallet.findViewById<TextView>(R.id.edittext_cash_out_cash_out_value).text = "0"
        wallet.findViewById<View>(R.id.button_cash_out_request).performClick()
        settle(300)
        assertEquals(wallet.getString(R.string.error_label_cash_out_value_low), wallet.text(R.id.textview_cash_out_value_error))
        assertTrue(wallet.shows<CashOutFragment>())
        assertTrue(StandInBackend.requests.none { it.name == "confirmManualCashout_v2" })
    }

    @Test
    fun aCashOutTheBackendRefusesShowsTheFailedPage() {
        val wallet = openWallet()
        wallet.cashOut("600")
        assertTrue(settle { wallet.shows<CashOutConfirmationFragment>() })
        // Changed after the confirmation page is shown but before confirming, so the app's own
        // check passed while the backend's check (600 > 100) fails.
        balance = 100.0 // spent elsewhere meanwhile
        wallet.findViewById<View>(R.id.button_cash_out_confirmation).performClick()
        assertTrue(settle(5000) { wallet.shows<CashOutFailedFragment>() })
        assertEquals("600.00", wallet.text(R.id.textview_cash_out_failed_amount))
    }

    @Test
    fun breakdownListsThePendingTransactions() {
        val wallet = openWallet()
        wallet.findViewById<View>(R.id.button_wallet_cash_out).performClick()
        settle { wallet.shows<CashOutFragment>() }
        wallet.findViewById<View>(R.id.button_cash_out_view_pending_cash_out_breakdown).performClick()
        assertTrue(settle { wallet.shows<CashOutBreakdownFragment>() })
        val list = wallet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_cashout_breakdown_items)
        // the total is written after the list
        assertTrue(settle { list.adapter?.itemCount == 2 && wallet.text(R.id.textview_cash_out_breakdown_total).isNotEmpty() })
        // 150 is the 300 pending less the 150 minimum.
        assertEquals("150.00", wallet.text(R.id.textview_cash_out_breakdown_total))
    }

    @Test
    fun withNothingAvailableTheCashOutPageShowsTheNextDate() {
        // With 200, available is 200 - 150 - 150 - 25 = -125, so there is nothing to cash out: the
        // request button is disabled and the next date is shown.
        balance = 200.0
        val wallet = openWallet()
        wallet.findViewById<View>(R.id.button_wallet_cash_out).performClick()
        assertTrue(settle { wallet.shows<CashOutFragment>() })
        settle { wallet.text(R.id.textview_cash_out_next_available_date).isNotEmpty() }
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.textview_cash_out_next_available_date).visibility)
        assertEquals("Next cash out: Jun 18", wallet.text(R.id.textview_cash_out_next_available_date))
        assertTrue(!wallet.findViewById<View>(R.id.button_cash_out_request).isEnabled)
    }
}
