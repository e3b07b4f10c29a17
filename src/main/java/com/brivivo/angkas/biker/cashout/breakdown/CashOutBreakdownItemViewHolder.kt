/*
 * Base holder for breakdown rows; each subclass receives untyped vararg arguments in bind and
 * casts them itself.
 */
package com.brivivo.angkas.biker.cashout.breakdown

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CashOutBreakdownItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun <T> bind(vararg args: T)

}
