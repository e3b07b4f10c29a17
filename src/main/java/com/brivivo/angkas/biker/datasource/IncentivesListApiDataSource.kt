/*
 * Declares one remote fetch of a user's incentives filtered by status, with offset defaulting to 0
 * when omitted.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.IncentiveDetails
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

interface IncentivesListApiDataSource {

    fun getIncentives(userId: Int,
                             status: IncentiveDetails.Status,
                             offset: Int = 0
    ): Single<ArrayList<IncentiveDetails>>
}
