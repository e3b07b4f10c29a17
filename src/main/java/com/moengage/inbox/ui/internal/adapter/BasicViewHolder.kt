/*
 * Binds one InboxMessage into a list row that shows a title, a message and a date. It also paints
 * the row with the clicked or unclicked colour. The three TextViews are looked up once, when the
 * holder is built, and reused on every bind. A click is forwarded to
 * InboxListAdapter.onItemClicked and then repaints the row in the clicked colour right away. Any
 * exception during a bind is logged and swallowed, so a failed bind can leave the row partly
 * filled.
 */
package com.moengage.inbox.ui.internal.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.moengage.inbox.ui.internal.getDate

/**
 * Represents a class that holds a single [view] for the [InboxListAdapter].
 */
class BasicViewHolder(val view: View) : ViewHolder(view) {

    private val tag = "InboxUi_2.6.0_BasicViewHolder"

    /**
     * The layout must contain moeMessage, moeDate and moeTitle. Otherwise the lookup yields null
     * and assigning it to this non-null property fails during construction.
     */
    private val messageView: TextView = view.findViewById(R.id.moeMessage)

    private val dateView: TextView = view.findViewById(R.id.moeDate)

    private val titleView: TextView = view.findViewById(R.id.moeTitle)

    override fun onBind(position: Int, inboxMessage: InboxMessage, inboxListAdapter: InboxListAdapter) {
        try {
            Logger.print { "$tag onBind() : " }

            // The colour is set on every bind because the view is reused. This stops a clicked
            // colour left over from another message from carrying over.
            val backgroundColor = if (inboxMessage.isClicked) {
                ContextCompat.getColor(view.context, R.color.moe_inbox_item_clicked)
            } else {
                ContextCompat.getColor(view.context, R.color.moe_inbox_item_unclicked)
            }

            view.setBackgroundColor(backgroundColor)

            titleView.text = inboxMessage.textContent.title

            messageView.text = inboxMessage.textContent.message

            // The date text comes from getDate applied to the message's receivedTime.
            dateView.text = getDate(inboxMessage.receivedTime)

            // The listener captures the position and message of this bind, and the next onBind
            // replaces it.
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                @ColorInt val clickedBackgroundColor = ContextCompat.getColor(view.context, R.color.moe_inbox_item_clicked)
                // The row is recoloured at once, so it changes colour without waiting for the
                // adapter to rebind it.
                view.setBackgroundColor(clickedBackgroundColor)
            }
        } catch (e: Exception) {
            // Errors are logged with the exception and not rethrown, so the list keeps running.
            Logger.print(1, e) { "$tag onBind() : " }
        }
    }
}
