package com.brivivo.angkas.biker.incentives.incentiveslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemMultiTrackServiceTypeBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.models.MultiTrackServiceType
import com.brivivo.angkas.biker.models.MultiTrackTier
import com.brivivo.angkas.common.extensions.inflate

class MultiTrackServiceTypeAdapter(private val items: List<MultiTrackServiceType>) : RecyclerView.Adapter<MultiTrackServiceTypeAdapter.MultiTrackServiceTypeItemViewHolder>() {

    inner class MultiTrackServiceTypeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: MultiTrackServiceType, position: Int) {
            with(ItemMultiTrackServiceTypeBinding.bind(itemView)) {
                textviewMultiTrackAmount.text = item.progressReward
                textviewMultiTrackServiceType.text = item.tieredReward.serviceType.shortDescription
                textviewMultiTrackType.text = item.tieredReward.rewardType.shortDescription

                // The divider is hidden only when this row is the last item.
                if (position == itemCount - 1) viewMultiTrackDivider.gone()
                else viewMultiTrackDivider.visibility = View.VISIBLE

                val tiers: MutableList<MultiTrackTier> = arrayListOf()

                // First tier whose ride target is at or above the current progress
                val flaggedPosition: Int = item.tieredReward.rides.indexOfFirst { it ?: -1 >= item.currentProgress }

                // Both lists are read by the rewards index, so rides must have at least as many
                // entries as rewards. A null ride target counts as -1 when finding the flagged
                // tier. If no target reaches the current progress, flaggedPosition is -1 and no
                // tier is flagged. With rides [5, 10, 15] and progress 7, tier 0 is colored, tier
                // 1 is flagged and tier 2 is neither. At progress 10, tiers 0 and 1 are colored
                // and nothing is flagged.
                item.tieredReward.rewards.forEachIndexed { position, reward ->
                    val currentTierRide: Int? = item.tieredReward.rides[position]
                    // A tier counts as reached once progress meets its target. A null target is
                    // never reached.
                    val rides: Boolean =
                        if (currentTierRide != null) item.currentProgress >= currentTierRide
                        else false


                    tiers.add(
                        MultiTrackTier(
                            item.tieredReward.rides[position],
                            reward,
                            isFlagged = (flaggedPosition == position && !rides),
                            isColored = rides
                        )
                    )
                }

                // Each bind builds a fresh nested adapter from this item's tiers.
                MultiTrackIncentivesAdapter(tiers).run {
                    recyclerviewMultiTrackTiers.apply {
                        // With reverse layout, the first tier is drawn at the bottom and later
                        // tiers stack upward.
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)

                        adapter = this@run

                        setHasFixedSize(true)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTrackServiceTypeItemViewHolder =
        MultiTrackServiceTypeItemViewHolder(parent.inflate(R.layout.item_multi_track_service_type))

    override fun onBindViewHolder(holder: MultiTrackServiceTypeItemViewHolder, position: Int) =
        holder.bind(items[position], position)

    override fun getItemCount(): Int = items.size
}
