/*
 * Biker-side onboarding screen that plugs into the shared generic onboarding activity.
 * initActivity inflates the view binding and builds a presenter on a repository backed by the
 * resource-based item cache. bind routes the continue button to the presenter. The presenter then
 * calls back into receiveItems to fill the pager, or into navigateToStart to leave.
 */
package com.brivivo.angkas.biker.onboarding

import android.content.Intent
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.databinding.ActivityOnboardingBinding
import com.brivivo.angkas.biker.start.StartActivity
import com.brivivo.angkas.common.datasource.OnboardingCacheDataSource
import com.brivivo.angkas.common.datasource.OnboardingDataSource
import com.brivivo.angkas.common.models.OnboardingItem
import com.brivivo.angkas.common.onboarding.OnboardingItemsAdapter
import com.brivivo.angkas.common.onboarding.OnboardingPresenter
import com.brivivo.angkas.common.onboarding.OnboardingRepository

class OnboardingActivity :
    com.brivivo.angkas.common.onboarding.OnboardingActivity<ActivityOnboardingBinding>() {

    override fun initActivity() {
        val binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setViewBinding(binding)

        // Resources come from the application instance rather than this activity, so item strings
        // are resolved against the app-level configuration.
        val resources = BikerApp.instance.resources
        // Dependencies are built bottom-up: the cache feeds the repository, and the repository
        // feeds the presenter.
        val cacheDataSource: OnboardingCacheDataSource = OnboardingCacheImpl(resources)
        val dataSource: OnboardingDataSource = OnboardingRepository(cacheDataSource)
        val presenter = OnboardingPresenter(dataSource)
        setPresenter(presenter)
    }

    override fun bind() {
        binding.buttonOnboardingContinue.setOnClickListener { presenter.requestNextItem() }
    }

    override fun navigateToStart() {
        startActivity(Intent(this, StartActivity::class.java))
        // Finishing removes onboarding from the back stack, so pressing Back on the start screen
        // does not return here.
        finish()
    }

    override fun receiveItems(items: ArrayList<OnboardingItem>?) {
        // A null list is ignored, which leaves any adapter and indicator set earlier unchanged.
        items ?: return
        with(binding) {
            setItemsAdapter(
                OnboardingItemsAdapter(
                    supportFragmentManager,
                    viewpagerOnboardingItems,
                    items
                )
            )
            // The indicator is attached to the same pager the adapter was just given, so its dots
            // follow that pager's pages.
            circleindicatorOnboardingItems.setViewPager(viewpagerOnboardingItems)
        }
    }
}
