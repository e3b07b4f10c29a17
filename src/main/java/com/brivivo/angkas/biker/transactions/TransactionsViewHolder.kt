/*
 * Abstract row holder for the transactions list, whose subclasses bind from any number of
 * arguments.
 */
package com.brivivo.angkas.biker.transactions

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class TransactionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun <T> bind(vararg args: T)
}
