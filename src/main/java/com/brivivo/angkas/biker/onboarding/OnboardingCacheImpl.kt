/*
 * Supplies the biker app's fixed onboarding content from Android resources and forwards the
 * first-install flag to the app-wide settings. Items always come in the same order: income, time,
 * safety. Each item pairs a drawable with a localized title and description and uses the two
 * shared text styles kept in the companion object.
 */
package com.brivivo.angkas.biker.onboarding

import android.content.res.Resources
import androidx.annotation.StyleRes
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.common.datasource.OnboardingCacheDataSource
import com.brivivo.angkas.common.models.OnboardingItem

class OnboardingCacheImpl(private val resources: Resources) : OnboardingCacheDataSource {

    /**
     * Builds a new list of exactly three items on every call. Strings are looked up at call time,
     * so they follow the current configuration of the supplied Resources.
     */
    override fun getOnboardingItems(): ArrayList<OnboardingItem> {
        val items = ArrayList<OnboardingItem>()

        val incomeTitle = resources.getString(R.string.onboarding_income_title)
        val incomeDescription = resources.getString(R.string.onboarding_income_description)
        items.add(
            OnboardingItem(
                R.drawable.ic_onboarding_income,
                incomeTitle,
                incomeDescription,
                TITLE_TEXT_STYLE,
                DESCRIPTION_TEXT_STYLE
            )
        )

        val timeTitle = resources.getString(R.string.onboarding_time_title)
        val timeDescription = resources.getString(R.string.onboarding_time_description)
        items.add(
            OnboardingItem(
                R.drawable.ic_onboarding_time,
                timeTitle,
                timeDescription,
                TITLE_TEXT_STYLE,
                DESCRIPTION_TEXT_STYLE
            )
        )

        val safetyTitle = resources.getString(R.string.onboarding_safety_title)
        val safetyDescription = resources.getString(R.string.onboarding_safety_description)
        items.add(
            OnboardingItem(
                R.drawable.ic_onboarding_safety,
                safetyTitle,
                safetyDescription,
                TITLE_TEXT_STYLE,
                DESCRIPTION_TEXT_STYLE
            )
        )

        return items
    }

    /**
     * Passes the flag straight through to the application-wide settings data source. Apart from
     * the Resources passed in, this class keeps no state.
     */
    override fun isFirstInstall(isFirstInstall: Boolean) =
        BikerApp.settingsDataSource.isFirstInstall(isFirstInstall)

    companion object {

        // Every item uses this title style and the description style below. @StyleRes lets lint
        // check that the value is a style resource.
        @StyleRes
        private val TITLE_TEXT_STYLE: Int = R.style.AppOnboardingItemTextTitle

        @StyleRes
        private val DESCRIPTION_TEXT_STYLE: Int = R.style.AppOnboardingItemTextDescription

    }

}
