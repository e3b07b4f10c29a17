/*
 * Gives the onboarding screens their items and sets whether this is the first install.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.OnboardingItem

interface OnboardingDataSource {

    fun getOnboardingItems(): ArrayList<OnboardingItem>

    fun isFirstInstall(isFirstInstall: Boolean)

}
