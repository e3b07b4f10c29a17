/*
 * Pairs a fragment for a single incentive with a presenter that requests its details, its progress
 * and the view setup. The view receives details, progress and qualified trips, and it toggles a
 * loading indicator for the trips.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.BikerProgress
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

import java.util.ArrayList

class IncentiveItemDetailsContract {
    interface View: BaseViewFragment {
        fun receiveIncentiveDetails(details: IncentiveDetails)
        fun receiveProgress(progress: BikerProgress)
        /**
         * The total fare reaches the view already formatted as a String, next to the list of trips
         * it belongs to.
         */
        fun receiveQualifiedTrips(trips: ArrayList<QualifiedTrip>, formattedTotalFare: String)
        fun initDetails()
        fun initTripsList()
        fun setQualifiedTripsLoadingVisibility(isVisible: Boolean)
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestDetails()
        abstract fun requestProgress()
        abstract fun requestInitViews()
    }
}
