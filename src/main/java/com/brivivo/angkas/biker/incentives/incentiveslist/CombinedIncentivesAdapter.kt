/*
 * Renders the combined incentive table as a vertical list of rows, and each row holds a nested
 * horizontal grid built by CombinedTierDetailAdapter. The row kind comes from position alone, not
 * from each item's type field. getItemViewType picks the id, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder calls the holder's vararg bind. Only middle rows also
 * receive their position. Every bind creates a fresh inner adapter and GridLayoutManager, so a
 * recycled row never keeps the previous row's cells.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTierDetailsCombinedBinding
import com.brivivo.angkas.biker.databinding.ItemTierDetailsCombinedHeaderBinding
import com.brivivo.angkas.biker.databinding.ItemTierDetailsCombinedProgressBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.CombinedTierDetails
import com.brivivo.angkas.biker.widgets.MultiTrackTierView
import com.brivivo.angkas.common.extensions.inflate

class CombinedIncentivesAdapter(
        private val items: List<CombinedIncentiveListItem>
) : RecyclerView.Adapter<CombinedIncentivesItemViewHolder>() {

    /**
     * Determines which ViewHolder to create
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombinedIncentivesItemViewHolder {
        // getItemViewType only yields the three ids below, so the throw is reached only if some
        // other caller passes a different view type.
        return when {
            viewType == CombinedIncentiveListItem.Type.COMBINED_ITEM.id ->
                TiersItemViewHolder(parent.inflate(R.layout.item_tier_details_combined))
            viewType == CombinedIncentiveListItem.Type.HEADER.id ->
                TiersHeaderItemViewHolder(parent.inflate(R.layout.item_tier_details_combined_header))
            viewType == CombinedIncentiveListItem.Type.PROGRESS.id ->
                TiersProgressItemViewHolder(parent.inflate(R.layout.item_tier_details_combined_progress))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Called just before the ViewHolder is to be shown
     */
    override fun onBindViewHolder(holder: CombinedIncentivesItemViewHolder, position: Int) {
        // Header and progress holders read only args[0]. The combined holder also casts args[1] to
        // Int, so it must receive the position or bind fails with an index error.
        when (holder.itemViewType) {
            CombinedIncentiveListItem.Type.HEADER.id,
            CombinedIncentiveListItem.Type.PROGRESS.id -> holder.bind(items[position].content)
            CombinedIncentiveListItem.Type.COMBINED_ITEM.id -> holder.bind(items[position].content, position)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type registry to determine which ViewHolder to create
     */
    override fun getItemViewType(position: Int) = when (position) {
        // Branches are tested in order, so with a single item position 0 is also lastIndex and
        // becomes PROGRESS, and with two items there is no middle row. With five items the rows
        // are: 0 progress, 1 to 3 combined, 4 header.
        0 -> CombinedIncentiveListItem.Type.PROGRESS.id
        items.lastIndex -> CombinedIncentiveListItem.Type.HEADER.id
        else -> CombinedIncentiveListItem.Type.COMBINED_ITEM.id
    }


    /**
     * === ViewHolders Section ===
     */

    inner class TiersItemViewHolder(itemView: View) : CombinedIncentivesItemViewHolder(itemView) {
        /**
         * Captured once per holder, before any bind recolors the row, so a recycled row that was
         * tinted can get its layout background back. newDrawable gives each restore its own
         * drawable built from that shared state.
         */
        private val defaultBackground = ItemTierDetailsCombinedBinding.bind(itemView).layoutTierDetailsCombined.background?.constantState
        override fun <T> bind(vararg args: T) {
            val content = args[0] as CombinedTierDetails
            val position = args[1] as Int
            ItemTierDetailsCombinedBinding.bind(itemView).run {
                val tierDetailsCombinedAdapter = CombinedTierDetailAdapter(
                        content.tierContents,
                        CombinedIncentiveListItem.Type.COMBINED_ITEM
                )
                recyclerviewTierDetailsCombined.apply {
                    // The span count equals the number of tier cells, so they all share one row.
                    // An empty tierContents gives span 0, which GridLayoutManager rejects.
                    layoutManager = GridLayoutManager(context, content.tierContents.size)
                    adapter = tierDetailsCombinedAdapter
                    setHasFixedSize(true)
                }

                // The color index is position minus one, so the first middle row (position 1) maps
                // to color 0 and position 2 maps to color 1.
                val tierColor = itemView.resources.getColor(MultiTrackTierView.getProgressColor(position - 1), null)
                // isColored is compared with true and false, so null takes the default background
                // here and also hides the dotted image below.
                if (content.isColored == true) {
                    layoutTierDetailsCombined.setBackgroundColor(tierColor)
                } else {
                    layoutTierDetailsCombined.background = defaultBackground?.newDrawable(itemView.resources)
                }

                // The dotted image shows only on the first middle row, and only when that row is
                // explicitly uncolored. Every other case hides it, so recycled holders are reset.
                if (position == 1 && content.isColored == false) {
                    imageviewTierDetailsCombinedDotted.visible()
                } else {
                    imageviewTierDetailsCombinedDotted.gone()
                }
            }
        }
    }

    /**
     * Works like the middle row but without coloring. Passing HEADER makes the inner cells use the
     * header layout.
     */
    inner class TiersHeaderItemViewHolder(itemView: View) : CombinedIncentivesItemViewHolder(itemView) {
        override fun <T> bind(vararg args: T) {
            val content = args[0] as CombinedTierDetails
            ItemTierDetailsCombinedHeaderBinding.bind(itemView).run {
                val tierDetailsCombinedAdapter = CombinedTierDetailAdapter(
                        content.tierContents,
                        CombinedIncentiveListItem.Type.HEADER
                )
                recyclerviewTierDetailsCombined.apply {
                    layoutManager = GridLayoutManager(context, content.tierContents.size)
                    adapter = tierDetailsCombinedAdapter
                    setHasFixedSize(true)
                }
            }
        }
    }

    /**
     * Binds the first row. Passing PROGRESS makes the inner cells use the progress layout.
     */
    inner class TiersProgressItemViewHolder(itemView: View) : CombinedIncentivesItemViewHolder(itemView) {
        override fun <T> bind(vararg args: T) {
            val content = args[0] as CombinedTierDetails
            ItemTierDetailsCombinedProgressBinding.bind(itemView).run {
                val tierDetailsCombinedAdapter = CombinedTierDetailAdapter(
                        content.tierContents, CombinedIncentiveListItem.Type.PROGRESS
                )
                recyclerviewTierDetailsCombined.apply {
                    layoutManager = GridLayoutManager(context, content.tierContents.size)
                    adapter = tierDetailsCombinedAdapter
                    setHasFixedSize(true)
                }
            }
        }
    }
}
