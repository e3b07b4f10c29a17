/*
 * Abstract RecyclerView holder whose subclasses bind from any number of parameters.
 */
package com.brivivo.angkas.biker.trips

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class TripsItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    abstract fun <T> bind(vararg params: T)
}
