/*
 * Fills the MoEngage inbox helper's message list before NotificationsActivity starts, then checks
 * the RecyclerView rows, the helper's clicked list, the clipboard and the latest toast. The helper
 * is one shared instance, so @Before empties both of its lists; otherwise messages and clicks from
 * another test would leak into the lists compared here. Taps and deletes go through performClick
 * on bound view holders, so the list must have laid out its rows before row() is called.
 */
package com.brivivo.angkas.biker.notifications

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.standin.StandInBackend
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.core.model.TextContent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The notifications inbox (J16): MoEngage inbox messages shown, tapped and deleted. */
class NotificationsTest : AppTest() {

    private val inbox = MoEInboxHelper.getInstance()

    @Before
    fun biker() {
        signIn("biker-7")
        inbox.messages.clear()
        inbox.clickedMessages.clear()
        StandInBackend.http("/api/v2/biker/announcements") { """{"items":[]}""" }
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no bound holder, and the !!
     * turns that into an immediate test failure.
     */
    private fun RecyclerView.row(index: Int): View = findViewHolderForAdapterPosition(index)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun inboxMessagesShowAndCanBeTappedAndDeleted() {
        val promo = InboxMessage(1, TextContent("Rainy day bonus", "Use the code for 20 off"),
            payload = JSONObject().put("coupon_code", "RAIN20"))
        val notice = InboxMessage(2, TextContent("New zone", "Pasig is open"))
        // List order is kept: the promo becomes row 0 and the notice row 1.
        inbox.messages += listOf(promo, notice)

        val screen = launch(NotificationsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_notifications)
        // Rows are read only after the adapter reports both messages.
        assertTrue(settle { list.adapter?.itemCount == 2 })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.textview_notifications_empty).visibility)
        assertEquals("Rainy day bonus", list.row(0).text(R.id.textview_notification_title))
        // Row 1 is checked by its description, row 0 by its title, so both text views are covered.
        assertEquals("Pasig is open", list.row(1).text(R.id.textview_notification_description))

        // a tap is tracked, and the message's coupon code is copied
        list.row(0).performClick()
        // A tap is recorded in the helper's clicked list, in tap order.
        assertEquals(listOf(promo), inbox.clickedMessages)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RAIN20", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Coupon copied to clipboard", ShadowToast.getTextOfLatestToast())
        // a message without a code is only tracked
        list.row(1).performClick()
        assertEquals(listOf(promo, notice), inbox.clickedMessages)
        // The clip still holds the earlier code, showing the tap on a message without coupon_code
        // copied nothing.
        assertEquals("RAIN20", clipboard.primaryClip!!.getItemAt(0).text.toString())

        list.row(0).findViewById<View>(R.id.btn_delete).performClick()
        settle(300)
        // The delete removes the message from the helper's own list, not only from the adapter.
        assertEquals(listOf(notice), inbox.messages)
        assertEquals(1, list.adapter!!.itemCount)
        // After the removal the notice moves up to position 0.
        assertEquals("New zone", list.row(0).text(R.id.textview_notification_title))
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyInboxShowsTheEmptyState() {
        val screen = launch(NotificationsActivity::class.java)
        settle(500)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.textview_notifications_empty).visibility)
        // With no messages the adapter exists but holds nothing; the empty-state text is shown
        // instead of rows.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerview_notifications).adapter!!.itemCount)
    }
}
