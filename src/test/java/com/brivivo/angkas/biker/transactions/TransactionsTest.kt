/*
 * Checks the wallet transactions screen against GraphQL queries answered by StandInBackend. The
 * handlers read the request variables. Transactions are served only for wallet id 70, in pages cut
 * by offset and limit, and a balance only for biker id 7, so the saved BikerProfile must carry
 * both ids or the screen stays empty. The test waits for the first page, checks the balance and
 * row texts, then scrolls to the end to load the second page and checks the offsets requested.
 */
package com.brivivo.angkas.biker.transactions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.standin.StandInBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TransactionsTest : AppTest() {

    /**
     * Pulls the variables object out of a GraphQL request body; a body that is not such JSON
     * throws.
     */
    private fun variables(body: String) = JsonParser.parseString(body).asJsonObject["variables"].asJsonObject

    /**
     * Collects the text of every TextView under view, depth first. For a RecyclerView only the
     * attached rows are seen, which is why the test scrolls before it reads rows further down.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun transactionsShowWithBalanceAndLoadTheNextPageOnScroll() {
        signIn("biker-7")
        BikerApp.userProfileDataSource.saveBikerProfile(BikerProfile(firebaseId = "biker-7", bikerId = "7",
            phoneNumber = "+639170000007", fleetCommissionRate = 0.2, walletId = 70))
        // wallet 70 holds 12 transactions, newest first: a voucher top-up, then cash-outs
        val held = List(12) { i ->
            val voucher = i == 0
            """{"id":${100 - i},"transaction_id":${5000 - i},"action_type":"${if (voucher) "debit" else "credit"}",
               "amount":"${if (voucher) "250.00" else "${10 + i}.00"}","ending_balance":"${1500 - i}.00",
               "transaction_time":"2024-0${if (i < 11) 5 else 4}-1${i % 10}T10:00:00.000+08:00",
               "transaction_type":"${if (voucher) "voucher" else "manual_cashout"}","transaction_reference":null}"""
        }
        // With limit 10, the first page is items 0 to 9, all dated May: one header plus ten rows
        // makes 11. The second page, at offset 10, holds item 10 from May and item 11 from April,
        // whose ending balance is 1489.00. It adds an April header and two rows for 14 in all.
        StandInBackend.http("BikerTransactionsQuery") { body ->
            val v = variables(body)
            // Any other wallet id gets an empty page.
            val page = if (v["id"].asInt == 70) held.drop(v["offset"].asInt).take(v["limit"].asInt) else emptyList()
            """{"data":{"bw_flatten_transactions":[${page.joinToString(",")}]}}"""
        }
        // Biker id 7 gets 1500.5, which the screen shows as ₱1,500.50 with a thousands separator
        // and two decimals.
        StandInBackend.http("BikerWalletQuery") { body ->
            """{"data":{"bw_biker_wallets":[{"amount":${if (variables(body)["id"].asInt == 7) "1500.5" else "0"}}]}}"""
        }

        val screen = launch(TransactionsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_transactions)
        // Waits until the header and the first page are bound.
        assertTrue(settle(8000) { (list.adapter?.itemCount ?: 0) >= 11 })
        assertEquals("₱1,500.50", screen.findViewById<TextView>(R.id.textview_transactions_current_balance).text.toString())
        val shown = texts(list)
        assertEquals(11, list.adapter!!.itemCount) // May 2024 header + ten
        assertTrue(shown.toString(), shown.containsAll(listOf("May 2024", "₱250.00", "Ending balance: ₱1500.00",
            screen.getString(R.string.text_label_transactions_type_voucher), "-₱11.00",
            screen.getString(R.string.text_label_transactions_type_manual_cashout))))

        // Scrolling past the end asks for the next page.
        list.scrollBy(0, 100000)
        assertTrue(settle(8000) { list.adapter!!.itemCount == 14 }) // + April 2024 header + two
        // A second scroll brings the added rows into view before their texts are read.
        list.scrollBy(0, 100000)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("April 2024", "Ending balance: ₱1489.00")))
        // Only the first two requests are checked: offsets 0 then 10, a page size of ten.
        assertEquals(listOf(0, 10), StandInBackend.requests.filter { it.name == "BikerTransactionsQuery" }
            .take(2).map { variables(it.body)["offset"].asInt })
    }
}
