// Stand-in for MoEngage's inbox core: there is no engagement service here, so the inbox holds the
// messages a run gives it ([messages]); fetches answer them, deletes remove them, clicks are recorded.
package com.moengage.inbox.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.inbox.core.model.InboxData
import com.moengage.inbox.core.model.InboxMessage

class MoEInboxHelper private constructor() {
    /** The inbox's messages, newest first as a run gives them. */
    val messages: MutableList<InboxMessage> = java.util.Collections.synchronizedList(mutableListOf())

    /** The messages tracked as clicked, in order. */
    val clickedMessages: MutableList<InboxMessage> = java.util.Collections.synchronizedList(mutableListOf())

    fun interface OnMessagesAvailableListener {
        fun onMessagesAvailable(data: InboxData?)
    }

    /** Answers on the main looper, after this call returns. */
    fun fetchAllMessagesAsync(context: Context, listener: OnMessagesAvailableListener) {
        val data = InboxData(messages.toList())
        Handler(Looper.getMainLooper()).post { listener.onMessagesAvailable(data) }
    }

    fun trackMessageClicked(context: Context, inboxMessage: InboxMessage) {
        inboxMessage.isClicked = true
        clickedMessages.add(inboxMessage)
    }

    fun deleteMessage(context: Context, inboxMessage: InboxMessage) {
        messages.removeAll { it.id == inboxMessage.id }
    }

    /** The message's coupon code, or "" when it has none. */
    fun getCouponCode(inboxMessage: InboxMessage): String =
        inboxMessage.payload.optString("coupon_code")

    companion object {
        private val instance = MoEInboxHelper()

        fun getInstance() = instance
    }
}
