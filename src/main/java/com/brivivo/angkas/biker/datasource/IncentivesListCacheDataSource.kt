package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.common.models.UserInfo
import java.util.ArrayList

interface IncentivesListCacheDataSource {

    /**
     * Gets the status of the incentive.
     *
     * @return status of the incentive
     */
    fun getStatus(): IncentiveDetails.Status

    /**
     * Save available incentives into cache
     *
     * @param availableIncentives incentives to save
     */
    fun saveIncentives(availableIncentives: ArrayList<IncentiveDetails>)

    /**
     * Gets the user information
     *
     * @return UserInfo
     */
    fun getUserInfo(): UserInfo?

    /**
     * Returns the saved list synchronously. getIncentivesCount gives an Int without needing the
     * list.
     */
    fun getIncentives(): ArrayList<IncentiveDetails>

    fun getIncentivesCount(): Int
}
