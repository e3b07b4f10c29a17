/*
 * Shows two incentive detail pages, details and trips, in a tabbed view pager under a header label
 * that either page can set. initActivity creates the binding and presenter, then bind wires the
 * back button, fills the page list, attaches the adapter and tab layout, and finally decorates the
 * tabs. The presenter holds this view only between onResume and onPause, and is disposed on
 * destroy. Both pages, including any the fragment manager restores, share one listener that writes
 * the header title.
 */
package com.brivivo.angkas.biker.incentivedetails

import android.view.LayoutInflater
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.contracts.IncentiveDetailsContract
import com.brivivo.angkas.biker.databinding.ActivityIncentiveDetailsBinding
import com.brivivo.angkas.biker.extensions.asNumericMonthDayLabel
import com.brivivo.angkas.biker.incentivedetails.incentivedetail.IncentiveDetailsFragment
import com.brivivo.angkas.biker.models.IncentiveDetailHeader
import com.brivivo.angkas.biker.models.IncentiveDetails
import java.util.Date

class IncentiveDetailsActivity : BaseActivity<ActivityIncentiveDetailsBinding>(), IncentiveDetailsContract.View {

    private lateinit var presenter: IncentiveDetailsContract.Presenter

    /**
     * Tab i is labelled with headers[i].id, so the enum's order decides which label sits over the
     * details page (index 0) and the trips page (index 1).
     */
    private val headers = IncentiveDetailHeader.values().asList()

    private val pages = arrayListOf<IncentiveDetailsFragment>()
    private val pagesAdapter by lazy {
        IncentiveDetailsPagerAdapter(supportFragmentManager, pages)
    }

    /**
     * Joins the formatted date and the incentive name with one space; whichever page reports last
     * decides the header text.
     */
    private val onTitleReceivedListener = { timestamp: Long, incentiveName: String ->
        val incentiveTitle = "${
            Date(timestamp).asNumericMonthDayLabel()
        } $incentiveName"
        binding.textviewIncentiveDetailsLabel.text = incentiveTitle
    }

    override fun initActivity() {
        setViewBinding(ActivityIncentiveDetailsBinding.inflate(layoutInflater))
        presenter = IncentiveDetailsPresenter()
    }

    override fun bind() {
        binding.apply {
            imageviewIncentiveDetailsNavigateBack.setOnClickListener {
                navigateBack()
            }

            // The pages must be filled first because offscreenPageLimit reads the adapter count
            // now; with two pages the limit is 2, which keeps both pages alive.
            initPages()
            viewpagerIncentiveDetails.apply {
                offscreenPageLimit = pagesAdapter.count
                adapter = pagesAdapter
            }
            // setupWithViewPager creates the tabs from the adapter, so initTabs has to run after
            // this line or getTabAt would find no tabs.
            tablayoutIncentiveDetails.setupWithViewPager(viewpagerIncentiveDetails)

            initTabs()
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets this view only while the activity is resumed.
        presenter.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()

    }

    override fun navigateBack() {
        onBackPressed()
    }

    private fun initPages() {
        val detailsPage =
            IncentiveDetailsFragment.newInstance(IncentiveDetails.DetailType.DETAILS)
        detailsPage.onTitleReceivedListener = onTitleReceivedListener

        val tripsPage = IncentiveDetailsFragment.newInstance(IncentiveDetails.DetailType.TRIPS)
        tripsPage.onTitleReceivedListener = onTitleReceivedListener

        pages.addAll(
            arrayListOf(
                detailsPage,
                tripsPage
            )
        )

        // Pages restored by the fragment manager are shown in place of new ones, so they need
        // the listener too.
        supportFragmentManager.fragments
            .filterIsInstance<IncentiveDetailsFragment>()
            .forEach { it.onTitleReceivedListener = onTitleReceivedListener }
    }

    private fun initTabs() {
        // getTabAt returns null for an index with no tab, and the safe call skips it, so extra
        // headers are ignored.
        for (i in headers.indices) {
            binding.tablayoutIncentiveDetails.getTabAt(i)?.apply {
                // The tab_header layout is inflated with no parent, and the text set next is the
                // tab's own text.
                customView = LayoutInflater.from(this@IncentiveDetailsActivity)
                    .inflate(R.layout.tab_header, null)
                text = headers[i].id
            }
        }
    }
}
