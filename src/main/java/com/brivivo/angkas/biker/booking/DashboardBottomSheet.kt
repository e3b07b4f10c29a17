/*
 * Wraps the booking dashboard layout in a BottomSheetBehavior and keeps its peek height aligned
 * with the top of the active incentives summary. It fills the sheet with weekly stats, the
 * incentive count and the wallet balance. Height changes go to the Listener when the summary's top
 * is measured and again whenever the sheet settles collapsed. The constructor wires these
 * callbacks, collapses the sheet, then sets the date range and click handlers. After that,
 * receiveStats, setActiveIncentivesCount and setWalletBalance can be called whenever new data
 * arrives.
 */
package com.brivivo.angkas.biker.booking

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.PartialBookingDashboardBinding
import com.brivivo.angkas.biker.extensions.asMonthDayLabel
import com.brivivo.angkas.biker.extensions.getEndOfCurrentWeek
import com.brivivo.angkas.biker.extensions.getStartOfCurrentWeek
import com.brivivo.angkas.biker.extensions.oneDecimalPlacesFormat
import com.brivivo.angkas.biker.extensions.toMonetaryFormat
import com.brivivo.angkas.biker.extensions.toPercentageFormat
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.common.extensions.collapse
import com.brivivo.angkas.common.extensions.expand
import com.brivivo.angkas.common.extensions.hide
import com.brivivo.angkas.common.extensions.isCollapsed
import com.brivivo.angkas.common.extensions.isExpanded
import com.brivivo.angkas.common.utils.CommonUtil
import java.util.Locale

class DashboardBottomSheet(
    private val binding: PartialBookingDashboardBinding,
    private val listener: Listener
) {

    /**
     * BottomSheetBehavior.from throws if the root is not a CoordinatorLayout child with a bottom
     * sheet behavior. The cast fails if the root is not a ViewGroup.
     */
    private var bottomSheetDashboard: BottomSheetBehavior<ViewGroup>

    /**
     * Root view id, exposed so the host can tell this sheet apart from other views.
     */
    val id: Int

    init {
        bottomSheetDashboard = BottomSheetBehavior.from(binding.root as ViewGroup)
        id = binding.root.id

        // Peek height follows the top of the active incentives summary
        CommonUtil.getViewTopHeight(
            binding.root,
            R.id.layout_active_incentives_summary,
            object: CommonUtil.Listener {
                // The peek height is set before the listener is told, so both always hold the same
                // value.
                override fun onGetViewTopHeight(topHeight: Int) {
                    bottomSheetDashboard.peekHeight = topHeight
                    listener.onHeightChanged(topHeight)
                }
            }
        )

        bottomSheetDashboard.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {

            // Only the collapsed state is reported, so the listener only ever receives the peek
            // height, never an expanded or dragged height.
            override fun onStateChanged(bottomSheet: View, state: Int) {
                if (bottomSheetDashboard.isCollapsed)
                    listener.onHeightChanged(bottomSheetDashboard.peekHeight)
            }

            override fun onSlide(bottoSheet: View, offset: Float) {}
        })

        // The sheet starts collapsed before its views are filled.
        bottomSheetDashboard.collapse()
        initViews(binding)
    }

    fun collapse() {
        // Hideable is cleared first. A BottomSheetBehavior must be hideable to reach the hidden
        // state, and clearing it stops the collapsed sheet from being swiped away.
        bottomSheetDashboard.isHideable = false
        bottomSheetDashboard.collapse()
    }

    fun expand() {
        bottomSheetDashboard.expand()
    }

    fun hide() {
        bottomSheetDashboard.hide()
    }

    fun isExpanded(): Boolean {
        return bottomSheetDashboard.isExpanded
    }

    /**
     * The rating row's plural lookup passes the count twice. The first picks the plural form and
     * the second fills the number, so 1 gives the singular text and 12 gives the plural text with
     * "12".
     */
    fun receiveStats(stats: BikerStats) {
        with(binding) {
            metricviewAcceptance.apply {
                score = stats.weeklyAcceptanceRate.toPercentageFormat()
                setRidesBreakdown(stats.acceptedRidesBreakdown)
            }
            metricviewRating.apply {
                score = stats.starRatingAverage.oneDecimalPlacesFormat()
                setRidesBreakdown(
                    context.resources.getQuantityString(
                        R.plurals.plural_rides,
                        stats.totalStarRatingCount,
                        stats.totalStarRatingCount
                    )
                )
            }
            metricviewCancellation.apply {
                score = stats.weeklyCancellationRate.toPercentageFormat()
                setRidesBreakdown(stats.cancelledRidesBreakdown)
            }
        }
    }

    fun setActiveIncentivesCount(count: Int) {
        binding
            .layoutActiveIncentivesSummary
            .textivewActiveIncentivesCount
            .text = count.toString()
    }

    fun setWalletBalance(amount: Double) {
        binding.textviewDashboardCreditBalance.text = amount.toMonetaryFormat()
    }

    /**
     * Passing Locale.UK fixes the week bounds regardless of device locale. The result is the two
     * month-day labels joined by " - ".
     */
    private fun getDateCoverage(): String {
        val locale = Locale.UK
        val startWeekLabel = getStartOfCurrentWeek(locale).asMonthDayLabel()
        val endWeekLabel = getEndOfCurrentWeek(locale).asMonthDayLabel()
        return "$startWeekLabel - $endWeekLabel"
    }

    /**
     * The date range is set only here, and nothing else in this class updates it.
     */
    private fun initViews(binding: PartialBookingDashboardBinding) {
        binding.textviewDashboardDateCoverage.text = getDateCoverage()
        binding.textviewButtonDashboardJobHistory.setOnClickListener { listener.onJobHistoryClick() }
        binding.layoutActiveIncentivesSummary.root.setOnClickListener { listener.onIncentivesSummaryClick() }
        binding.buttonDashboardCheckWallet.setOnClickListener { listener.onCheckWalletClick() }
    }

    /**
     * Implemented by the host, which can receive onHeightChanged repeatedly with the same height.
     */
    interface Listener {
        fun onHeightChanged(height: Int)
        fun onJobHistoryClick()
        fun onIncentivesSummaryClick()
        fun onCheckWalletClick()
    }
}
