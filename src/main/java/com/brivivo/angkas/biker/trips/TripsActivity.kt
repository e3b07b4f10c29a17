/*
 * Shows the trip history list and summary figures through a presenter built from the app's trips
 * data source. initActivity inflates the binding and creates the presenter, and bind sets up the
 * list, its divider and paging. The presenter is bound to this view in onResume, unbound in
 * onPause and disposed in onDestroy. The adapter's isLoading flag is the state shared between the
 * paging scroll listener and the adapter.
 */
package com.brivivo.angkas.biker.trips

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.contracts.TripsContract
import com.brivivo.angkas.biker.databinding.ActivityTripHistoryBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary
import com.brivivo.angkas.biker.widgets.PaginationScrollListener

class TripsActivity : BaseActivity<ActivityTripHistoryBinding>(), TripsContract.View {
    private lateinit var presenter: TripsContract.Presenter
    /**
     * Lazy, so bind and receiveTripsHistory both use this same adapter instance.
     */
    private val itemsAdapter: TripsItemsAdapter by lazy { TripsItemsAdapter() }

    override fun initActivity() {
        setViewBinding(ActivityTripHistoryBinding.inflate(layoutInflater))
        presenter = (BikerApp.tripsDataSource).let { TripsPresenter(it) }
        // Runs before bindView in onResume, so the view is not yet bound to the presenter when
        // this first request is made.
        presenter.requestMoreTripsHistory()
    }

    override fun bind() {
        with(binding) {
            val layoutManager = LinearLayoutManager(this@TripsActivity)
            val divider = DividerItemDecoration(this@TripsActivity, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(
                this@TripsActivity,
                R.drawable.shape_base_list_divider)?.let { divider.setDrawable(it) }
            recyclerviewHistoryItemsContainer.layoutManager = layoutManager
            recyclerviewHistoryItemsContainer.addItemDecoration(divider)

            // add adapter
            itemsAdapter.itemClickListener = { }
            recyclerviewHistoryItemsContainer.adapter = itemsAdapter
            recyclerviewHistoryItemsContainer.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
                override fun loadMoreItems() {
                    // load more
                    itemsAdapter.isLoading = true
                    presenter.requestMoreTripsHistory()
                }

                override fun isLoading() = itemsAdapter.isLoading

            })
            // trigger back methods from back button
            imageviewButtonHistoryNavigateBack.setOnClickListener {
                onBackPressed()
            }
        }
    }


    override fun onStart() {
        super.onStart()

        // Calls refreshSession on every start, including each return from the background.
        presenter.refreshSession()

    }

    override fun onResume() {
        super.onResume()
        // get the trips history data
        presenter.bindView(this)
        // Both requests run on every resume, right after binding, so the list and summary are
        // fetched again each time the screen comes back.
        presenter.requestTripsHistory()
        presenter.requestTripsHistorySummary()

    }

    override fun onPause() {
        super.onPause()

        // Paired with bindView in onResume, so the view stays bound only between resume and pause.
        presenter.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose is called only here, because the presenter is kept across pause and resume
        // cycles.
        presenter.dispose()

    }

    override fun isEmptyList(isEmpty: Boolean) {
        // The empty label shows when isEmpty is true and is gone otherwise.
        binding.textviewHistoryEmptyListIdentifier.isVisibleElseGone(isEmpty)
    }

    override fun receiveTripsHistory(items: ArrayList<Trip>) {
        if (items.isEmpty()) {
            // An empty result leaves the adapter's items unchanged and clears the view's
            // scroll-change listener.
            binding.recyclerviewHistoryItemsContainer.setOnScrollChangeListener(null)
        } else {
            itemsAdapter.setItems(items)
        }
    }

    override fun receiveTripsHistorySummary(summary: TripsHistorySummary) {
        binding.partialHistorySummary.run {
            // The top row holds the current daily, weekly and monthly values, and the bottom row
            // holds the previous ones, each shown as plain toString text.
            tripsummarytopviewDaily.setValue(summary.currentDaily.toString())
            tripsummarytopviewWeekly.setValue(summary.currentWeekly.toString())
            tripsummarytopviewMonthly.setValue(summary.currentMonthly.toString())
            tripsummarybottomviewDaily.setValue(summary.previousDaily.toString())
            tripsummarybottomviewWeekly.setValue(summary.previousWeekly.toString())
            tripsummarybottomviewMonthly.setValue(summary.previousMonthly.toString())
        }
    }

    override fun setLoadingDialogVisibility(isVisible: Boolean) {
        // This only hides the progress bar; a true value leaves it as it is.
        if (!isVisible) binding.progressbarHistory.gone()
    }

}
