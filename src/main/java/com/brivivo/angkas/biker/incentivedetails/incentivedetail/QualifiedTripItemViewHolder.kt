/*
 * Base row holder whose generic vararg `bind` lets each subclass cast its own content.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class QualifiedTripItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun <T> bind(vararg args: T)
}
