package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.IncentiveDetails
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/**
 * getIncentives is asynchronous, while getStatus returns immediately and tells whether results
 * belong to an ACTIVE or ENDED run.
 */
interface IncentivesListDataSource {

    /**
     * Gets the list of incentives available for the biker
     *
     * @return Single list of available incentives
     */
    fun getIncentives(): Single<ArrayList<IncentiveDetails>>

    /**
     * Gets the status if the retrieved incentives are within the ACTIVE or ENDED run
     *
     * @return status of the incentives
     */
    fun getStatus(): IncentiveDetails.Status
}
