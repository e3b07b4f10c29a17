/*
 * Trip history contract: the presenter loads a summary, a first page and further pages of trips,
 * and the view receives each along with an empty-list flag.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

import java.util.ArrayList

class TripsContract {

    interface View : BaseViewActivity {
        fun receiveTripsHistorySummary(summary: TripsHistorySummary)
        fun receiveTripsHistory(items: ArrayList<Trip>)
        fun isEmptyList(isEmpty: Boolean)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestTripsHistory()
        abstract fun requestTripsHistorySummary()
        abstract fun requestMoreTripsHistory()
        /**
         * refreshSession sits among the history requests, so the presenter can renew the session
         * from this screen.
         */
        abstract fun refreshSession()
    }
}
