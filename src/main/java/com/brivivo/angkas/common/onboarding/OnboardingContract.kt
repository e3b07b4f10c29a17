package com.brivivo.angkas.common.onboarding

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.OnboardingItem

/**
 * Pairs the onboarding screen's view with its presenter.
 */
class OnboardingContract {

    interface View : BaseViewActivity {

        fun receiveItems(items: ArrayList<OnboardingItem>?)

        /**
         * Returns false when the last page was already showing.
         */
        fun showNextItem(): Boolean

        fun navigateToStart()

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun requestItems()

        abstract fun requestNextItem()

    }

}
