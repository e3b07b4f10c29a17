/*
 * Shows a booking's add-ons in a RecyclerView, one row per add-on with its label and its fee,
 * which is formatted to two decimal places inside a currency template. Lists arrive through
 * setItems and go to an AsyncListDiffer, which diffs them against the previous list off the main
 * thread using DIFF_UTIL and then notifies this adapter. Because of this, getItemCount and
 * onBindViewHolder read the differ's current list rather than any list held here.
 */
package com.brivivo.angkas.biker.farebreakdown.addons

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemFareBreakdownAddOnBinding
import com.brivivo.angkas.biker.models.BookingAddOn
import com.brivivo.angkas.common.extensions.inflate
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

class AddOnsAdapter : RecyclerView.Adapter<AddOnsAdapter.AddOnViewHolder>() {
    private val items = AsyncListDiffer(this, DIFF_UTIL)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        return AddOnViewHolder(parent.inflate(R.layout.item_fare_breakdown_add_on))
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        holder.bind(items.currentList[position])
    }

    override fun getItemCount(): Int = items.currentList.size

    fun setItems(items: List<BookingAddOn>) {
        this.items.submitList(items)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<BookingAddOn>() {
            override fun areItemsTheSame(oldItem: BookingAddOn, newItem: BookingAddOn): Boolean {
                // Rows are matched by id, so an add-on that keeps its id is updated in place
                // rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BookingAddOn, newItem: BookingAddOn): Boolean {
                // Only the two fields that bind displays are compared, so a change to any other
                // field does not rebind the row.
                return oldItem.label == newItem.label && oldItem.actualValue == newItem.actualValue
            }
        }
    }

    inner class AddOnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(addOn: BookingAddOn) {
            ItemFareBreakdownAddOnBinding.bind(itemView).apply {
                textviewAddOnLabel.text = addOn.label
                textviewAddOnFee.text = itemView.context.getString(R.string.template_fare_with_currency,
                    addOn.actualValue.twoDecimalPlacesFormat())
            }
        }
    }
}
