/*
 * Shows incentives as three swipeable tab pages, one each for previous, active and upcoming. bind
 * fills the shared pages list, hands it to the pager through its adapter, links the tabs, and then
 * gives each tab a custom header. The presenter is given this view only between onResume and
 * onPause, and it is disposed in onDestroy.
 */
package com.brivivo.angkas.biker.incentives

import android.view.LayoutInflater

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.contracts.IncentivesContract
import com.brivivo.angkas.biker.databinding.ActivityIncentivesBinding
import com.brivivo.angkas.biker.incentives.incentiveslist.IncentivesListFragment
import com.brivivo.angkas.biker.models.IncentiveDetails.Status
import com.brivivo.angkas.biker.models.IncentiveHeader

class IncentivesActivity: BaseActivity<ActivityIncentivesBinding>(), IncentivesContract.View {

    private val headers: List<IncentiveHeader> = IncentiveHeader.values().asList()
    /**
     * Filled by initPages. The pager adapter keeps this same list, so its page count comes from
     * what has been added here.
     */
    private val pages: ArrayList<IncentivesListFragment> = ArrayList()

    private lateinit var presenter: IncentivesContract.Presenter

    private val pagesAdapter: IncentivesPagerAdapter by lazy {
        IncentivesPagerAdapter(supportFragmentManager, pages)
    }

    override fun initActivity() {
        setViewBinding(
                ActivityIncentivesBinding.inflate(layoutInflater)
        )
        presenter = IncentivesPresenter()
    }

    override fun bind() {
        getBinding().run {
            imageviewIncentivesNavigateBack.setOnClickListener {
                presenter.requestExit()
            }

            // Must run before the adapter is first read below, or the pager would have no pages.
            initPages()

            viewpagerIncentives.apply {
                // A limit equal to the page count keeps the other pages alive while one is shown.
                offscreenPageLimit = pagesAdapter.count
                adapter = pagesAdapter
                // Opens on the active page, in the header order that initPages follows.
                currentItem = IncentiveHeader.ACTIVE.ordinal
            }
            tablayoutIncentives.setupWithViewPager(viewpagerIncentives)

            // Runs after setupWithViewPager, which creates the tabs that getTabAt reads. Any
            // header index with no tab is skipped by the null check.
            initTabs()
        }
    }

    private fun initPages() {
        pages.addAll(
                arrayListOf(
                    IncentivesListFragment.newInstance(Status.PREVIOUS),
                    IncentivesListFragment.newInstance(Status.ACTIVE),
                    IncentivesListFragment.newInstance(Status.UPCOMING)
                )
        )
    }

    private fun initTabs() {
        headers.indices.forEach {
            getBinding()
                    .tablayoutIncentives
                    .getTabAt(it)
                    ?.apply {
                        customView = LayoutInflater.from(this@IncentivesActivity)
                                .inflate(R.layout.tab_header, null)
                        text = headers[it].id
                    }
        }
    }

    override fun onResume() {
        super.onResume()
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
}
