/*
 * Base for notification rows; each subclass binds arguments passed as one generic vararg.
 */
package com.brivivo.angkas.biker.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class NotificationsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun <T> bind(vararg args: T)
}
