/*
 * Renders a list of strings as tier summary values, using one layout for the last position and
 * another for every earlier position. `getItemViewType` returns `VIEW_TYPE_VALUE_END` only at
 * `lastIndex`. `onCreateViewHolder` maps `VIEW_TYPE_VALUE` to the edge layout and any other id to
 * the plain value layout. For three items, positions 0 and 1 get the edge layout and position 2
 * gets the plain one. For a single item, position 0 is the last index and gets the plain layout.
 * Both holders set the same text field from the string.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTierSummaryValueBinding
import com.brivivo.angkas.biker.databinding.ItemTierSummaryValueEdgeBinding
import com.brivivo.angkas.common.extensions.inflate

class TierSummaryDetailAdapter(private val items: List<String>) :
    RecyclerView.Adapter<TierSummaryDetailAdapter.TierSummaryDetailItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == VIEW_TYPE_VALUE) {
            TierSummaryDetailValueEdgeItemViewHolder(
                ItemTierSummaryValueEdgeBinding.bind(
                    parent.inflate(R.layout.item_tier_summary_value_edge)
                )
            )
        } else {
            TierSummaryDetailValueItemViewHolder(
                ItemTierSummaryValueBinding.bind(
                    parent.inflate(R.layout.item_tier_summary_value)
                )
            )
        }

    override fun onBindViewHolder(holder: TierSummaryDetailItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * `lastIndex` is `size - 1`, so for an empty list no position is ever asked for.
     */
    override fun getItemViewType(position: Int) =
        if (position == items.lastIndex) {
            VIEW_TYPE_VALUE_END
        } else {
            VIEW_TYPE_VALUE
        }

    abstract class TierSummaryDetailItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: String)
    }

    inner class TierSummaryDetailValueItemViewHolder(private val binding: ItemTierSummaryValueBinding) :
        TierSummaryDetailItemViewHolder(binding.root) {
        override fun bind(item: String) {
            binding.textviewTierSummaryRideValue.text = item
        }
    }

    inner class TierSummaryDetailValueEdgeItemViewHolder(private val binding: ItemTierSummaryValueEdgeBinding) :
        TierSummaryDetailItemViewHolder(binding.root) {
        override fun bind(item: String) {
            binding.textviewTierSummaryRideValue.text = item
        }
    }

    companion object {
        private const val VIEW_TYPE_VALUE_END = 1
        private const val VIEW_TYPE_VALUE = 0
    }
}
