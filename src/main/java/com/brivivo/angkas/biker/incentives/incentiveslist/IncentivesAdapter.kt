/*
 * Feeds a RecyclerView with three kinds of incentive rows: a loading row, a combined-tier card and
 * a multi-track card. An AsyncListDiffer computes list changes off the main thread. addItems first
 * drops the loading row and then replaces the whole list with wrapped IncentiveDetails. startLoad
 * appends the loading row only when at least ten rows are shown. View creation and binding
 * dispatch on the row's type id, and each card holder rebuilds its nested lists from scratch on
 * every bind, calling the shared click listener inside Callback enter/exit calls.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.callback.Callback
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemIncentiveDetailsCombinedBinding
import com.brivivo.angkas.biker.databinding.ItemIncentiveDetailsMultiTrackBinding
import com.brivivo.angkas.biker.extensions.asMonthDayLabel
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.CombinedTierDetail
import com.brivivo.angkas.biker.models.CombinedTierDetails
import com.brivivo.angkas.biker.models.CombinedTieredReward
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.MultiTrackServiceType
import com.brivivo.angkas.common.extensions.inflate
import java.util.Date

class IncentivesAdapter : RecyclerView.Adapter<IncentivesItemViewHolder>() {
    /**
     * The differ's currentList is the single source for item count, view types and bound content,
     * so all three always reflect the last list the differ dispatched.
     */
    private val items = AsyncListDiffer(this, DIFF_UTIL)
    var itemClickListener: ((IncentiveDetails) -> Unit)? = null
    /**
     * Starts true and afterwards mirrors the last value given to applyLoading. The private setter
     * means only startLoad and addItems can change it.
     */
    var isLoading = true
        private set

    /**
     * Works on a copy of the current list, because currentList itself cannot be modified. Removing
     * drops the first row equal to the shared LOADING_ITEM and changes nothing if none is present.
     * The new list goes through the differ like any other update.
     */
    private fun applyLoading(isLoading: Boolean) {
        val list = items.currentList.toMutableList().apply {
            if (isLoading) {
                add(LOADING_ITEM)
            } else {
                remove(LOADING_ITEM)
            }
        }
        items.submitList(list)
        this.isLoading = isLoading
    }

    /**
     * View type ids come from getItemViewType. Any id other than the loading or combined id falls
     * through to the multi-track layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentivesItemViewHolder = when (viewType) {
        IncentiveListItem.Type.LOADING_IDENTIFIER.id -> LoadingIdentifierItemViewHolder(
            parent.inflate(
                R.layout.item_loading_identifier
            )
        )
        IncentiveListItem.Type.COMBINED_INCENTIVE_ITEM.id -> CombinedIncentivesItemViewHolder(
            parent.inflate(
                R.layout.item_incentive_details_combined
            )
        )
        else -> MultiTrackIncentivesItemViewHolder(
            parent.inflate(
                R.layout.item_incentive_details_multi_track
            )
        )
    }

    /**
     * Loading rows receive only null. Card rows receive their IncentiveDetails plus the listener
     * as it is at bind time, so a listener assigned later applies to every row bound afterwards.
     */
    override fun onBindViewHolder(holder: IncentivesItemViewHolder, position: Int) {
        when (holder.itemViewType) {
            IncentiveListItem.Type.LOADING_IDENTIFIER.id -> holder.bind(null)
            else -> holder.bind(items.currentList[position].content, itemClickListener)
        }
    }

    override fun getItemCount() = items.currentList.size

    /**
     * The view type is the id of the row's type enum, which onCreateViewHolder and
     * onBindViewHolder match against.
     */
    override fun getItemViewType(position: Int) = items.currentList[position].type.id

    /**
     * With an empty list only the loading row is removed and the existing cards stay. Otherwise
     * the submitted list replaces the current one entirely, so any card not in the argument
     * disappears.
     */
    fun addItems(items: List<IncentiveDetails>) {
        applyLoading(false)
        if (items.isEmpty()) return
        this.items.submitList(transformItems(items))
    }

    /**
     * Each detail gets wrapped as a row. isTieredRewardsCombined alone decides between the
     * combined and the multi-track card.
     */
    private fun transformItems(incentiveList: List<IncentiveDetails>) = incentiveList.map {
        val identifier = if (it.isTieredRewardsCombined) {
            IncentiveListItem.Type.COMBINED_INCENTIVE_ITEM
        } else {
            IncentiveListItem.Type.MULTI_TRACK_INCENTIVE_ITEM
        }
        IncentiveListItem(identifier, it)
    }

    fun startLoad() {
        // The loading row is only shown once a full page of items is present
        applyLoading(items.currentList.size >= 10)
    }

    /**
     * Builds the column headings for the combined table: a blank cell above the label column, one
     * cell per tier ladder's service type in ascending id order, then the "all" label. For ladders
     * with service ids 2 and 1 the cells are "", description 1, description 2, all. With null
     * tiers only the blank cell and "all" remain.
     */
    private fun getCombinedIncentiveHeader(tiers: CombinedTieredReward?, context: Context): CombinedIncentiveListItem {
        val tierServiceTypes = tiers?.tierLadders?.map { it.serviceType }?.sortedBy { it.id } ?: mutableListOf()
        return CombinedIncentiveListItem(
            CombinedIncentiveListItem.Type.HEADER,
            CombinedTierDetails(
                buildList {
                    add(CombinedTierDetail(""))
                    tierServiceTypes.forEach { add(CombinedTierDetail(it.shortDescription)) }
                    add(CombinedTierDetail(context.getString(R.string.text_label_incentives_all)))
                }
            )
        )
    }

    /**
     * Builds the progress row: a label cell, one cell per service type progress sorted by service
     * id (the same ordering rule the header uses), then the total passed in by the caller.
     */
    private fun getCombinedIncentiveProgress(
        item: IncentiveDetails,
        totalProgress: Int,
        context: Context
    ): CombinedIncentiveListItem {
        val serviceTypeProgresses = item.serviceTypeProgress.entries.sortedBy { it.key.id }
        return CombinedIncentiveListItem(
            CombinedIncentiveListItem.Type.PROGRESS,
            CombinedTierDetails(
                buildList {
                    add(CombinedTierDetail(context.getString(R.string.text_label_incentives_progress_current)))
                    serviceTypeProgresses.forEach { (_, progress) -> add(CombinedTierDetail(progress.toString())) }
                    add(CombinedTierDetail(totalProgress.toString()))
                }
            )
        )
    }

    /**
     * Returns one COMBINED_ITEM row per reward, paired with the reward of the tier currently
     * colored. The amount is 0 when no tier is colored or when tiers or rewards are null.
     */
    private fun getCombinedIncentiveItems(
        incentive: IncentiveDetails,
        context: Context
    ): Pair<ArrayList<CombinedIncentiveListItem>, Int> {
        var totalAmount = 0
        val multiTrack = arrayListOf<CombinedIncentiveListItem>()
        val flagIndices = incentive.getFlagIndices()
        val tieredRewards = incentive.combinedTieredRewards
        val rewardList = tieredRewards?.rewards
        if (tieredRewards != null && rewardList != null) {
            rewardList.forEachIndexed { index, reward ->
                val amount = reward
                val isCurrentTier = incentive.isTierColored(index)
                // If several tiers report being colored, the last one in reward order sets the
                // amount.
                if (isCurrentTier) totalAmount = amount
                // Holds one flag per flag index: true where that index equals this tier and the
                // tier is not the current one. The flags are then read by column position. For
                // flagIndices [0, 2] at tier 2 not current, the result is [false, true]. The first
                // rides cell gets false, and the second rides cell and the anyRides cell get true.
                val reached = flagIndices.map { it == index && !isCurrentTier }
                // This tier's ride counts per service type, sorted by service id so the columns
                // line up with the header. Values may be null and then show as empty text.
                tieredRewards.getRidesByIndex(index).entries
                    .sortedBy { it.key.id }
                    .map { it.value }
                    .run {
                        multiTrack.add(
                            CombinedIncentiveListItem(
                                CombinedIncentiveListItem.Type.COMBINED_ITEM,
                                CombinedTierDetails(
                                    buildList {
                                        add(
                                            CombinedTierDetail(
                                                context.getString(
                                                    R.string.template_fare_with_currency,
                                                    amount.toString()
                                                )
                                            )
                                        )
                                        // Here this@run is the sorted list of ride counts, not the
                                        // buildList receiver.
                                        this@run.forEachIndexed { idx, rides ->
                                            add(
                                                CombinedTierDetail(
                                                    rides?.toString() ?: "",
                                                    if (reached.isNotEmpty()) reached[idx] else false
                                                )
                                            )
                                        }
                                        // The last column shows anyRides at the same tier index
                                        // and takes the last reached flag.
                                        add(
                                            CombinedTierDetail(
                                                tieredRewards.anyRides[index].toString(),
                                                if (reached.isNotEmpty()) reached.last() else false
                                            )
                                        )
                                    },
                                    isCurrentTier
                                )
                            )
                        )
                    }
            }
        }
        return multiTrack to totalAmount
    }

    inner class LoadingIdentifierItemViewHolder(itemView: View) : IncentivesItemViewHolder(itemView) {
        // The loading row has no content to bind
        override fun <T> bind(vararg args: T) {
        }
    }

    /**
     * bind expects the item at args[0] and the listener at args[1], the order onBindViewHolder
     * passes them in. Both casts are unchecked.
     */
    inner class MultiTrackIncentivesItemViewHolder(itemView: View) : IncentivesItemViewHolder(itemView) {
        @Suppress("UNCHECKED_CAST")
        override fun <T> bind(vararg args: T) {
            val item = args[0] as IncentiveDetails
            val clickListener = args[1] as ((IncentiveDetails) -> Unit)?
            val context = itemView.context
            ItemIncentiveDetailsMultiTrackBinding.bind(itemView).apply {
                imageviewIncentiveItemTypeIcon.setImageResource(item.restrictionType.icon)
                textviewIncentiveItemDate.text = Date(item.endDate).asMonthDayLabel()
                textviewIncentiveItemTitle.text = item.title
                textviewIncentiveItemTime.text = item.getTimeRange()
                textviewIncentiveItemIsCombined.text = context.getString(R.string.text_label_incentive_multi_track)
                // The finally block guarantees Callback.onClick_exit runs even when the listener
                // throws, keeping every enter paired with an exit.
                textviewIncentiveItemDetails.setOnClickListener { view ->
                    Callback.onClick_enter(view)
                    try {
                        clickListener?.invoke(item)
                    } finally {
                        Callback.onClick_exit()
                    }
                }
                val progressList = arrayListOf<String>()
                val serviceTypes = arrayListOf<MultiTrackServiceType>()
                // Missing progress for a service type becomes -1. That same value is shown as text
                // and passed to getMultiTrackProgressReward.
                item.tieredRewardsList.forEach {
                    val progress = item.serviceTypeProgress[it.serviceType] ?: -1
                    progressList.add(progress.toString())
                    serviceTypes.add(
                        MultiTrackServiceType(
                            item.getMultiTrackProgressReward(progress, it.serviceType),
                            it,
                            progress
                        )
                    )
                }
                val serviceTypeAdapter = MultiTrackServiceTypeAdapter(serviceTypes)
                // One span per service type puts every track in a single row. GridLayoutManager
                // throws on a span count below 1, hence the floor of 1 when there are no tracks.
                val serviceTypeManager = GridLayoutManager(context, serviceTypes.size.coerceAtLeast(1))
                recyclerviewIncentivesMultiTrack.apply {
                    layoutManager = serviceTypeManager
                    adapter = serviceTypeAdapter
                    setHasFixedSize(true)
                }
                // Reset to visible on each bind, because a recycled view may have been hidden by
                // an earlier bind with no tracks.
                recyclerviewIncentivesMultiTrackProgress.visible()
                // Decides where the progress label goes. Tracks ["5", "3"] become ["5", label,
                // "3"], ["5"] becomes ["5", label], and three tracks get the label appended last.
                // With no tracks the list stays empty and the view is hidden.
                when (progressList.size) {
                    0 -> recyclerviewIncentivesMultiTrackProgress.gone()
                    // With two tracks the label sits between both progress values
                    2 -> progressList.add(1, context.getString(R.string.text_label_incentives_progress_current))
                    else -> progressList.add(context.getString(R.string.text_label_incentives_progress_current))
                }
                // The span count includes the label cell, so progress values and label share one
                // row.
                val progressManager = GridLayoutManager(context, progressList.size.coerceAtLeast(1))
                val progressAdapter = MultiTrackProgressAdapter(progressList)
                recyclerviewIncentivesMultiTrackProgress.apply {
                    layoutManager = progressManager
                    adapter = progressAdapter
                    setHasFixedSize(true)
                }
            }
        }
    }

    /**
     * Reads the same argument layout and unchecked casts as the multi-track holder.
     */
    inner class CombinedIncentivesItemViewHolder(itemView: View) : IncentivesItemViewHolder(itemView) {
        @Suppress("UNCHECKED_CAST")
        override fun <T> bind(vararg args: T) {
            val item = args[0] as IncentiveDetails
            val clickListener = args[1] as ((IncentiveDetails) -> Unit)?
            val context = itemView.context
            ItemIncentiveDetailsCombinedBinding.bind(itemView).apply {
                imageviewIncentiveItemTypeIcon.setImageResource(item.restrictionType.icon)
                textviewIncentiveItemDate.text = Date(item.endDate).asMonthDayLabel()
                textviewIncentiveItemTitle.text = item.title
                textviewIncentiveItemTime.text = item.getTimeRange()
                textviewIncentiveItemIsCombined.text = context.getString(R.string.text_label_incentive_combined)
                // A null incentiveType shows empty text instead of keeping text from a previously
                // bound item.
                textviewIncentiveItemType.text = item.incentiveType?.description ?: ""
                textviewIncentiveItemDetails.setOnClickListener { view ->
                    Callback.onClick_enter(view)
                    try {
                        // Same enter/exit bracketing as the multi-track card, so exit runs even if
                        // the listener throws.
                        clickListener?.invoke(item)
                    } finally {
                        Callback.onClick_exit()
                    }
                }
                // Reset to visible on each bind, for recycled views.
                recyclerviewIncentivesTiers.visible()
                // Reversed so the header ends up on top and the progress row at the bottom
                val tiersManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
                // Rows are added as progress, tiers, header. With the reversed layout the header
                // shows on top, the tiers follow in reverse reward order, and the progress row
                // sits at the bottom.
                val tierItems = arrayListOf<CombinedIncentiveListItem>()
                tierItems.add(getCombinedIncentiveProgress(item, item.totalProgress, context))
                val combinedItems = getCombinedIncentiveItems(item, context)
                tierItems.addAll(combinedItems.first)
                tierItems.add(getCombinedIncentiveHeader(item.combinedTieredRewards, context))
                val tiersAdapter = CombinedIncentivesAdapter(tierItems)
                recyclerviewIncentivesTiers.apply {
                    layoutManager = tiersManager
                    adapter = tiersAdapter
                    setHasFixedSize(true)
                }
                // Shows the current tier's reward computed alongside the tier rows, or 0 when no
                // tier is colored.
                textviewIncentiveItemAmount.text = combinedItems.second.toString()
            }
        }
    }

    companion object {
        /**
         * A single shared instance with no content, so applyLoading can find and remove exactly
         * this row.
         */
        private val LOADING_ITEM =
            IncentiveListItem(IncentiveListItem.Type.LOADING_IDENTIFIER)

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<IncentiveListItem>() {
            // Rows of different types never match. Two card rows of the same type match by id, and
            // any two loading rows always match.
            override fun areItemsTheSame(oldItem: IncentiveListItem, newItem: IncentiveListItem): Boolean {
                val isTypeSame = oldItem.type == newItem.type
                val isOldTypeCombined = oldItem.type == IncentiveListItem.Type.COMBINED_INCENTIVE_ITEM && isTypeSame
                val isOldTypeMultiTrack =
                    oldItem.type == IncentiveListItem.Type.MULTI_TRACK_INCENTIVE_ITEM && isTypeSame
                val isOldTypeIdentifier = oldItem.type == IncentiveListItem.Type.LOADING_IDENTIFIER && isTypeSame
                val isSame = isOldTypeCombined || isOldTypeMultiTrack
                return if (isSame) {
                    // Card rows are created only by transformItems, whose content is an
                    // IncentiveDetails.
                    val old = oldItem.content as IncentiveDetails
                    val new = newItem.content as IncentiveDetails
                    return old.id == new.id
                } else {
                    isOldTypeIdentifier
                }
            }

            // Compares only the fields each card displays. Combined cards check the type, total
            // progress and combined tiers; multi-track cards check the tiered rewards list
            // instead. Loading rows and mismatched types report equal contents.
            override fun areContentsTheSame(oldItem: IncentiveListItem, newItem: IncentiveListItem): Boolean {
                val isTypeSame = oldItem.type == newItem.type
                val isOldTypeCombined = oldItem.type == IncentiveListItem.Type.COMBINED_INCENTIVE_ITEM && isTypeSame
                val isOldTypeMultiTrack =
                    oldItem.type == IncentiveListItem.Type.MULTI_TRACK_INCENTIVE_ITEM && isTypeSame
                val old = oldItem.content as? IncentiveDetails
                val new = newItem.content as? IncentiveDetails
                return when {
                    old != null && new != null && isOldTypeCombined -> {
                        old.restrictionType.icon == new.restrictionType.icon &&
                                old.endDate == new.endDate &&
                                old.title == new.title &&
                                old.getTimeRange() == new.getTimeRange() &&
                                old.incentiveType == new.incentiveType &&
                                old.totalProgress == new.totalProgress &&
                                old.combinedTieredRewards == new.combinedTieredRewards &&
                                old.serviceTypeProgress == new.serviceTypeProgress
                    }
                    old != null && new != null && isOldTypeMultiTrack -> {
                        old.restrictionType.icon == new.restrictionType.icon &&
                                old.endDate == new.endDate &&
                                old.title == new.title &&
                                old.getTimeRange() == new.getTimeRange() &&
                                old.tieredRewardsList == new.tieredRewardsList &&
                                old.serviceTypeProgress == new.serviceTypeProgress
                    }
                    else -> true
                }
            }
        }
    }
}
