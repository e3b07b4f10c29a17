package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProgress
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

interface IncentiveItemDetailsDataSource {

    /**
     * Emits the trip list and a String together in one Pair.
     */
    fun getQualifiedTrips(): Single<Pair<ArrayList<QualifiedTrip>, String>>

    fun getBikerProgress(): Single<BikerProgress>

    /**
     * Gets the type of the incentive details
     *
     * @return type of details
     */
    fun getType(): IncentiveDetails.DetailType

    /**
     * Gets the details of the incentive
     *
     * @return incentive details
     */
    fun getDetails(): IncentiveDetails?
}
