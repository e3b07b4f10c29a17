/*
 * Shows a list of string lists as rows, and each row holds its own vertical nested list built by
 * TierSummaryDetailAdapter from that row's strings. The row's position picks one of three layouts:
 * start for the first row, end for the last, and plain value for the rest. onCreateViewHolder
 * inflates a layout by that type, and bind reads the holder's itemViewType to choose the matching
 * binding class, so the two must stay in step.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTiersSummaryValueBinding
import com.brivivo.angkas.biker.databinding.ItemTiersSummaryValueEndBinding
import com.brivivo.angkas.biker.databinding.ItemTiersSummaryValueStartBinding
import com.brivivo.angkas.common.extensions.inflate

class TiersSummaryAdapter(private val items: List<List<String>>)
    : RecyclerView.Adapter<TiersSummaryAdapter.TiersSummaryItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TiersSummaryAdapter.TiersSummaryItemViewHolder {
        val layout: View = when(viewType) {
            VIEW_TYPE_VALUE -> parent.inflate(R.layout.item_tiers_summary_value)
            VIEW_TYPE_VALUE_START -> parent.inflate(R.layout.item_tiers_summary_value_start)
            VIEW_TYPE_VALUE_END -> parent.inflate(R.layout.item_tiers_summary_value_end)
            else -> throw IllegalArgumentException("Unknown view type")
        }
        return TiersSummaryItemViewHolder(layout)
    }

    override fun onBindViewHolder(holder: TiersSummaryItemViewHolder, position: Int) =
            holder.bind(items[position])

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Position 0 is checked first, so a one-item list gets only the start layout. With three items
     * the types are start, value, end.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_VALUE_START
            items.lastIndex -> VIEW_TYPE_VALUE_END
            else -> VIEW_TYPE_VALUE
        }
    }

    inner class TiersSummaryItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(item: List<String>) {
            // The binding class must match the layout inflated for this type in
            // onCreateViewHolder, or bind would look up views that are not there.
            when(itemViewType) {
                VIEW_TYPE_VALUE -> ItemTiersSummaryValueBinding.bind(itemView)
                        .run {
                            setDetails(recyclerviewTierSummaryPerServiceType, item)
                        }
                VIEW_TYPE_VALUE_START -> ItemTiersSummaryValueStartBinding.bind(itemView)
                        .run {
                            setDetails(recyclerviewTierSummaryPerServiceType, item)
                        }
                VIEW_TYPE_VALUE_END -> ItemTiersSummaryValueEndBinding.bind(itemView)
                        .run {
                            setDetails(recyclerviewTierSummaryPerServiceType, item)
                        }
                else -> throw IllegalArgumentException("Unknown view type")
            }
        }

        /**
         * Each bind sets up a new layout manager and adapter, so a recycled holder shows only the
         * current row's strings.
         */
        private fun setDetails(recyclerView: RecyclerView, items: List<String>) =
                recyclerView.run {
                    layoutManager = LinearLayoutManager(
                            itemView.context,
                            LinearLayoutManager.VERTICAL,
                            false
                    )
                    adapter = TierSummaryDetailAdapter(items)
                    // Nested scrolling is turned off so the inner list does not scroll on its own
                    // inside the outer list's rows.
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }
    }

    companion object {
        /**
         * These values only need to differ from each other, because onCreateViewHolder and bind
         * switch on them.
         */
        private const val VIEW_TYPE_VALUE = 0
        private const val VIEW_TYPE_VALUE_START = 1
        private const val VIEW_TYPE_VALUE_END = 2
    }
}
