/*
 * Reads incentive details and status from the launching Intent once, during construction, and
 * answers the detail pages from those cached values, while profile calls are delegated to
 * userProfileDataSource. Progress combines the first biker stats emission with the cached details.
 * When values are missing, defaults apply: with no intent the details stay null and the status
 * reads ACTIVE, and with no detail type the type is DETAILS.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import android.content.Intent
import android.content.res.Resources
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsCacheDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.BikerProgress
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Single

class IncentiveItemDetailsCacheImpl(
    intent: Intent?,
    private val resources: Resources,
    private val rawDetailType: IncentiveDetails.DetailType?,
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : IncentiveItemDetailsCacheDataSource, UserProfileDataSource by userProfileDataSource {

    private var incentiveDetails: IncentiveDetails? = null
    private var incentiveStatus: IncentiveDetails.Status? = null

    /**
     * Runs before any getter can be called, so the cached fields are already set, or left null,
     * when the first query arrives.
     */
    init {
        handleIntent(intent)
    }

    override fun getBikerProgress(): Single<BikerProgress> =
        bikerStatusDataSource.getBikerStats()
            .firstOrError()
            .map {
                BikerProgress.getProgress(
                    it,
                    incentiveDetails
                )
            }
            .defaultThreads()

    override fun getDetailType() = rawDetailType ?: IncentiveDetails.DetailType.DETAILS

    /**
     * Starts from the label string and adds one line per service type. For example, trips with
     * serviceTypeId 1, 1 and 2, checked against service types with hasuraId 1 and 3, give counts
     * of 2 and 0.
     */
    override fun getQualifiedTripsCounts(trips: ArrayList<QualifiedTrip>): String {
        var qualifiedTripCounts =
            resources.getString(R.string.text_label_incentive_qualified_trip_count)
        // When there are no details, only the bare label is returned.
        incentiveDetails?.getServiceTypes()?.forEach {
            val serviceTypeDescription = it.shortDescription
            var tripsByServiceTypeId = 0
            trips.forEach { trip ->
                if (trip.serviceTypeId == it.hasuraId) {
                    tripsByServiceTypeId++
                }
            }
            qualifiedTripCounts += "\n$serviceTypeDescription: $tripsByServiceTypeId"
        }
        return qualifiedTripCounts
    }

    override fun getStatus(): IncentiveDetails.Status =
        incentiveStatus ?: IncentiveDetails.Status.ACTIVE

    override fun getDetails(): IncentiveDetails? =
        incentiveDetails

    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        incentiveDetails = intent.getParcelableExtra(
            "extrasIncentiveDetails"
        )
        // If this lookup yields null, getStatus still reports ACTIVE.
        incentiveStatus = IncentiveDetails.Status.getStatusById(
            intent.getStringExtra("extrasIncentiveStatus")
        )
    }
}
