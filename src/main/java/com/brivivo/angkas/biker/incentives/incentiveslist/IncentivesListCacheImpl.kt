/*
 * Keeps the incentives already fetched for one fixed status in memory and forwards user profile
 * calls to the given data source through Kotlin delegation.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import com.brivivo.angkas.biker.datasource.IncentivesListCacheDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.IncentiveDetails

class IncentivesListCacheImpl(
        private val status: IncentiveDetails.Status,
        userProfileDataSource: UserProfileDataSource
) : IncentivesListCacheDataSource, UserProfileDataSource by userProfileDataSource {

    private val incentives = ArrayList<IncentiveDetails>()

    override fun getStatus(): IncentiveDetails.Status = status

    override fun getIncentives(): ArrayList<IncentiveDetails> = incentives

    override fun getIncentivesCount(): Int = incentives.size

    override fun saveIncentives(incentives: ArrayList<IncentiveDetails>) {
        // Appends, not replaces: each saved page adds to the list, so the count covers every page
        // saved.
        this.incentives.addAll(incentives)
    }
}
