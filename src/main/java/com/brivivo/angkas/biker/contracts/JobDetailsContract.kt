/*
 * Pairs a job offer activity with a presenter that requests the job and location updates and then
 * submits receipt, acceptance or an ignore. The view receives the job as BookingDetails plus a
 * timer duration.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.Location

class JobDetailsContract {
    interface View: BaseViewActivity {
        fun navigateToBooking()
        fun navigateToLockout()
        fun navigateToExit()
        fun receiveJobDetails(jobDetails: BookingDetails, isECash: Boolean)
        fun receiveBookingTimerDuration(duration: Long)
        /**
         * This method has an empty default body, so an implementation may leave it out, and
         * location updates then have no effect on that view.
         */
        fun receiveCurrentLocationUpdates(location: Location) {}
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestJobDetails()
        abstract fun requestCurrentLocationUpdates()
        abstract fun submitBookingReceivedConfirmation()
        abstract fun submitBookingAcceptance(invoker: String)
        /**
         * isAutomatic defaults to false, so submitBookingIgnoreRequest() records the ignore as not
         * automatic.
         */
        abstract fun submitBookingIgnoreRequest(isAutomatic: Boolean = false)
    }
}
