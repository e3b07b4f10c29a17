package com.brivivo.angkas.biker.incentives.incentiveslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses cast args by index, so argument order must match each bind.
 */
abstract class IncentivesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // create our own bind method to pass more values
    abstract fun <T> bind(vararg args: T)
}
