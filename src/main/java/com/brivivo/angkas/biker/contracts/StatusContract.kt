/*
 * Couples a Controller, bound to a Service through BaseController, with that Service. The
 * Controller starts and stops status updates and switches on job and location-availability
 * updates. The Service shows incoming jobs and location-lost notices and has a stop call.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.common.base.BaseController

class StatusContract {
    interface Service : com.brivivo.angkas.common.contracts.StatusContract.ViewService {
        fun showIncomingJob(details: BookingDetails, timeoutDuration: Long)
        fun showLocationLostNotification()
        fun stop()
    }

    abstract class Controller : BaseController<Service>() {
        abstract fun startStatusUpdates()
        abstract fun stopStatusUpdates()
        abstract fun enableJobUpdates()
        abstract fun enableLocationAvailabilityUpdates()
    }
}
