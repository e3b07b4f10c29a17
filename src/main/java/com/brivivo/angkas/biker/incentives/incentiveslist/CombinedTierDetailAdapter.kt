/*
 * Fills one row of the combined incentive table with tier cells, one per CombinedTierDetail. The
 * row type passed in fixes the view type for every position, so all cells in one instance share a
 * single layout. onCreateViewHolder inflates that layout, and bind dispatches on the holder's
 * itemViewType to the matching binding class. Each branch hands that binding's flag image and
 * rides text to setTierDetails, so all three layouts must expose views with those names.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTierDetailCombinedBinding
import com.brivivo.angkas.biker.databinding.ItemTierDetailCombinedHeaderBinding
import com.brivivo.angkas.biker.databinding.ItemTierDetailCombinedProgressBinding
import com.brivivo.angkas.biker.models.CombinedTierDetail
import com.brivivo.angkas.common.extensions.inflate
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible

class CombinedTierDetailAdapter (
        private val items: List<CombinedTierDetail>,
        private val type: CombinedIncentiveListItem.Type
) : RecyclerView.Adapter<CombinedTierDetailAdapter.CombinedTierDetailItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombinedTierDetailItemViewHolder {
        return when {
            viewType == CombinedIncentiveListItem.Type.COMBINED_ITEM.id ->
                CombinedTierDetailItemViewHolder(parent.inflate(R.layout.item_tier_detail_combined))
            viewType == CombinedIncentiveListItem.Type.HEADER.id ->
                CombinedTierDetailItemViewHolder(parent.inflate(R.layout.item_tier_detail_combined_header))
            viewType == CombinedIncentiveListItem.Type.PROGRESS.id ->
                CombinedTierDetailItemViewHolder(parent.inflate(R.layout.item_tier_detail_combined_progress))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ignores position: the outer adapter chooses the layout per row, not per cell.
     */
    override fun getItemViewType(position: Int): Int {
        return type.id
    }

    override fun onBindViewHolder(holder: CombinedTierDetailItemViewHolder, position: Int) {
        holder.bind(items[position])
    }


    inner class CombinedTierDetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(content: CombinedTierDetail) {
            // A view type outside the three ids binds nothing, but onCreateViewHolder would
            // already have thrown for it.
            when {
                itemViewType == CombinedIncentiveListItem.Type.COMBINED_ITEM.id -> {
                    ItemTierDetailCombinedBinding.bind(itemView).run {
                        setTierDetails(content, imageviewTierDetailFlag, textviewTierDetail)
                    }
                }
                itemViewType == CombinedIncentiveListItem.Type.HEADER.id -> {
                    ItemTierDetailCombinedHeaderBinding.bind(itemView).run {
                        setTierDetails(content, imageviewTierDetailFlag, textviewTierDetail)
                    }
                }
                itemViewType == CombinedIncentiveListItem.Type.PROGRESS.id -> {
                    ItemTierDetailCombinedProgressBinding.bind(itemView).run {
                        setTierDetails(content, imageviewTierDetailFlag, textviewTierDetail)
                    }
                }
            }
        }

        /**
         * The flag's visibility follows isFlagged and the text is set to rides on every call, so a
         * recycled holder never shows the previous cell's values.
         */
        private fun setTierDetails(content: CombinedTierDetail, flagImageView: ImageView, ridesTextView: TextView) {
            flagImageView.isVisibleElseInvisible(content.isFlagged)
            ridesTextView.text = content.rides
        }
    }
}
