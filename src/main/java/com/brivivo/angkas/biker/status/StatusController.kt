package com.brivivo.angkas.biker.status

import com.brivivo.angkas.biker.contracts.StatusContract
import com.brivivo.angkas.biker.datasource.StatusDataSource

/**
 * Every subscription but the cancel request goes into the shared disposable, so clearing it stops
 * job, location and status streams together.
 */
class StatusController(private val dataSource: StatusDataSource) : StatusContract.Controller() {

    override fun enableJobUpdates() {
        disposable.add(dataSource.enableJobUpdates()
            .subscribe(
                {
                    // Remaining time is read when each job arrives, so it already excludes the
                    // time since the job was received. If service is null, the job is silently
                    // dropped.
                    service?.showIncomingJob(it, dataSource.getBookingTimerDuration())
                },
                { error ->
                    handleError(error)
                }
            )
        )
    }

    override fun enableLocationAvailabilityUpdates() {
        disposable.add(dataSource.enableLocationAvailabilityUpdates()
            .subscribe(
                {
                    // Only loss is surfaced. A true emission does nothing, and each repeated false
                    // shows the notification again.
                    if (!it) {
                        service?.showLocationLostNotification()
                    }
                },
                { error ->
                    handleError(error)
                }
            )
        )
    }

    override fun startStatusUpdates() {
        disposable.add(dataSource.startStatusUpdates()
            .subscribe(
                {
                    // Each tick starts an independent submission, so a slow one can overlap the
                    // next.
                    submitStatusUpdate()
                },
                { error ->
                    handleError(error)
                }
            )
        )
    }

    override fun stopStatusUpdates() {
        // Kept out of the shared disposable, so disposing the controller right after does not cut
        // the cancel request off.
        dataSource.cancelStatusUpdate()
            .subscribe(
                { },
                { error ->
                    handleError(error)
                }
            )
    }

    private fun submitStatusUpdate() {
        disposable.add(dataSource.submitStatusUpdate()
            .subscribe(
                { },
                { error ->
                    handleError(error)
                }
            )
        )
    }
}
