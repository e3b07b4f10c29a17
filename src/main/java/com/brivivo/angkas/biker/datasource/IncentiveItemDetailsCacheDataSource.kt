package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProgress
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList

/**
 * getQualifiedTripsCounts takes an already-fetched trip list and returns its count as text.
 */
interface IncentiveItemDetailsCacheDataSource {

    /**
     * Gets the count of the qualified trips as text
     *
     * @return the qualified trips count
     */
    fun getQualifiedTripsCounts(qualifiedTripsList: ArrayList<QualifiedTrip>): String

    /**
     * Gets the details of the incentive
     *
     * @return incentive details
     */
    fun getDetails(): IncentiveDetails?

    /**
     * Gets the type of the incentive details
     *
     * @return type of details
     */
    fun getDetailType(): IncentiveDetails.DetailType

    /**
     * Gets the status of the incentive.
     *
     * @return status of the incentive
     */
    fun getStatus(): IncentiveDetails.Status

    /**
     * Gets the user information
     *
     * @return UserInfo
     */
    fun getUserInfo(): UserInfo?

    /**
     * This is the only asynchronous member here. The rest return cached values directly.
     */
    fun getBikerProgress(): Single<BikerProgress>

}
