/*
 * Declares remote lookups of an incentive's qualified trips and biker ratings, keyed by Int IDs.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerRatings
import com.brivivo.angkas.biker.models.QualifiedTrip
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

interface IncentiveItemDetailsApiDataSource {

    fun getQualifiedTrips(userId: Int, runId: Int): Single<ArrayList<QualifiedTrip>>

    /**
     * The argument order differs from getQualifiedTrips: the run ID comes first and the user ID
     * last.
     */
    fun getBikerIncentiveRatings(incentiveRunId: Int,
                                        incentiveId: Int,
                                        userId: Int
    ): Single<BikerRatings>
}
