/*
 * Drives the biker's job-offer screen by loading booking details, confirming receipt, accepting or
 * ignoring the booking and streaming location to the view. Each request subscribes to a
 * JobDetailsDataSource stream and adds the subscription to the shared disposable. Failures go
 * through handleError, which maps them with AngkasError.handle and hides accept and ignore
 * failures. The view property is nullable, so bindView should run before requests or their results
 * are dropped.
 */
package com.brivivo.angkas.biker.job

import com.brivivo.angkas.biker.contracts.JobDetailsContract
import com.brivivo.angkas.biker.datasource.JobDetailsDataSource
import com.brivivo.angkas.common.extensions.currentTimestamp
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.ServiceType

class JobDetailsPresenter(private val dataSource: JobDetailsDataSource) : JobDetailsContract.Presenter() {
    override fun bindView(view: JobDetailsContract.View) {
        super.bindView(view)
        disposable.add(dataSource.refreshSession().subscribe({
            // No action needed on success
        }, {
            // Calls the base handler rather than the override below, so session refresh failures
            // skip the accept/ignore filter.
            super.handleError(it)
        }))
    }

    override fun requestJobDetails() {
        disposable.add(dataSource.getJobDetails().subscribe({bookingDetails ->
            val acceptedAt = bookingDetails.acceptedAt ?: currentTimestamp
            val eCashEnabled = bookingDetails.serviceType == ServiceType.PASSENGER
                    && dataSource.isECashEnabled(acceptedAt)
            view?.receiveJobDetails(bookingDetails, eCashEnabled)
        }, {
            handleError(it)
        }, {
            // Completion without a value means there are no job details, so the screen exits.
            view?.navigateToExit()
        }))
    }

    override fun submitBookingAcceptance(invoker: String) {
        disposable.add(dataSource.submitBookingAcceptance(invoker)
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .subscribe({
            view?.navigateToBooking()
        }, {
            view?.setLoadingDialogVisibility(false)
            handleError(it)
        }))
    }

    override fun submitBookingIgnoreRequest(isAutoIgnore: Boolean) {
        disposable.add(dataSource.submitBookingIgnoreRequest(isAutoIgnore)
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .subscribe({
            view?.navigateToLockout()
        }, {
            // Only BookingIgnoreFailed keeps the biker here with the dialog hidden. Any other
            // error still moves to lockout, as a success would.
            if (AngkasError.handle(it) != Error.Biker.BookingIgnoreFailed) {
                view?.navigateToLockout()
            } else {
                view?.setLoadingDialogVisibility(false)
                handleError(it)
            }
        }))
    }

    override fun submitBookingReceivedConfirmation() {
        disposable.add(dataSource.submitBookingReceivedConfirmation().subscribe({
            view?.receiveBookingTimerDuration(it)
        }, {
            handleError(it)
        }, {
            // Completing without a timer duration counts as an automatic ignore, which ends in
            // lockout.
            submitBookingIgnoreRequest(isAutoIgnore = true)
        }))
    }

    override fun requestCurrentLocationUpdates() {
        disposable.add(dataSource.getCurrentLocationUpdates()
            .doOnNext { location ->
                if (location is LocationResult.Failed) {
                    // Failed results go to the view for resolution and are then filtered out, so
                    // only successful locations reach the subscriber.
                    view?.requestExceptionResolution(location.exception)
                }
            }
            .filter { it is LocationResult.Success }
            .map { (it as LocationResult.Success).location }
            .subscribe({
            view?.receiveCurrentLocationUpdates(it)
        }, {
            handleError(it)
        }))
    }

    override fun handleError(throwable: Throwable) {
        when (val error = AngkasError.handle(throwable)) {
            // Callers hide the loading dialog before reaching here, so these failures leave the
            // screen with no message.
            Error.Biker.BookingAcceptFailed,
            Error.Biker.BookingIgnoreFailed -> {
                // Booking accept/ignore failures are not shown to the user
            }
            else -> {
                view?.showError(error)
            }
        }
    }
}
