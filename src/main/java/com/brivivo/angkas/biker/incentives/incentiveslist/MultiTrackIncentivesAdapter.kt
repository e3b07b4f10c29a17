/*
 * Shows one row per multi-track tier, each a tier view set from the tier's reward, rides and
 * flags, with a progress color chosen by row position. MultiTrackServiceTypeAdapter builds the
 * tier list and attaches this adapter with a reversed vertical layout.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTierDetailsMultiTrackBinding
import com.brivivo.angkas.biker.models.MultiTrackTier
import com.brivivo.angkas.biker.widgets.MultiTrackTierView
import com.brivivo.angkas.common.extensions.inflate

class MultiTrackIncentivesAdapter(private val items: List<MultiTrackTier>) : RecyclerView.Adapter<MultiTrackIncentivesAdapter.MultiTrackItemViewHolder>() {

    inner class MultiTrackItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Arguments arrive untyped, so callers must pass the tier first and the Int position
         * second, as onBindViewHolder does; any other order makes the casts throw
         * ClassCastException.
         */
        fun <T> bind(vararg args: T) {
            val tier: MultiTrackTier = args[0] as MultiTrackTier
            val position: Int = args[1] as Int

            with(ItemTierDetailsMultiTrackBinding.bind(itemView)) {
                viewTierDetailsMultiTrack.apply {
                    progressColor = MultiTrackTierView.getProgressColor(position)
                    reward = tier.reward
                    rides = tier.rides
                    // Null flags count as false, so a tier with neither flag set is drawn neither
                    // flagged nor colored.
                    isFlagged = tier.isFlagged ?: false
                    isColored = tier.isColored ?: false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTrackItemViewHolder =
        MultiTrackItemViewHolder(parent.inflate(R.layout.item_tier_details_multi_track))

    override fun onBindViewHolder(holder: MultiTrackItemViewHolder, position: Int) =
        holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size
}
