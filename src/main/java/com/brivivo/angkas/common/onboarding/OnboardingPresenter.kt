package com.brivivo.angkas.common.onboarding

import com.brivivo.angkas.common.datasource.OnboardingDataSource

/**
 * Hands the pages to the view when bound; past the last page onboarding is recorded as done (the
 * splash then opens sign-in for a signed-out user) and the view goes on to the start screen.
 */
class OnboardingPresenter(private val dataSource: OnboardingDataSource) : OnboardingContract.Presenter() {

    override fun bindView(view: OnboardingContract.View) {
        super.bindView(view)
        requestItems()
    }

    override fun requestItems() {
        view?.receiveItems(dataSource.getOnboardingItems())
    }

    override fun requestNextItem() {
        view?.apply {
            if (showNextItem()) return
            dataSource.isFirstInstall(false)
            navigateToStart()
        }
    }
}
