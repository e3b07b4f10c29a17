/*
 * Shows each inbox message's title and text in a row and sends row taps and delete taps to a
 * Listener. setItems replaces the whole list. A delete removes only that message locally and
 * animates its row out.
 */
package com.brivivo.angkas.biker.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.inbox.core.model.InboxMessage
import com.brivivo.angkas.biker.databinding.ItemNotificationBinding

/**
 * Inbox messages, one row each. A deleted row leaves the list before the listener hears of it.
 */
class NotificationsAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    var items: List<InboxMessage> = emptyList()
        private set

    /**
     * notifyDataSetChanged redraws every row, because nothing here compares the old and new lists.
     */
    fun setItems(items: List<InboxMessage>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            textviewNotificationTitle.text = item.textContent.title
            textviewNotificationDescription.text = item.textContent.message
            root.setOnClickListener { listener.onNotificationItemClick(item) }
            btnDelete.setOnClickListener {
                // The index is looked up at tap time rather than taken from position, because
                // earlier deletions shift rows after this one was bound.
                val index = items.indexOf(item)
                // A negative index means the message is already gone, so no removal is notified,
                // but the listener is still called.
                if (index >= 0) {
                    items = items - item
                    notifyItemRemoved(index)
                }
                listener.onDeleteButtonClick(item)
            }
        }
    }

    class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onNotificationItemClick(item: InboxMessage)
        fun onDeleteButtonClick(item: InboxMessage)
    }
}
