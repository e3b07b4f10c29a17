/*
 * Connects the lock screen to the lockout data source and forwards results and errors to the view.
 * The view may be null after unbinding, so late callbacks do nothing. Every subscription goes into
 * the shared disposable so it can be cancelled with the screen's lifecycle.
 */
package com.brivivo.angkas.biker.lockout

import com.brivivo.angkas.biker.contracts.LockoutContract
import com.brivivo.angkas.biker.datasource.LockoutDataSource
import com.brivivo.angkas.biker.extensions.toMinutesTimer
import com.brivivo.angkas.common.models.AngkasError

class LockoutPresenter(
    private val dataSource: LockoutDataSource
) : LockoutContract.Presenter() {

    override fun requestLockStatus() {
        dataSource
            .getLockStatus()
            .subscribe(
                { view?.receiveLockStatus(it) },
                { view?.showError(AngkasError.handle(it)) }
            )
            .run { disposable.add(this) }
    }

    override fun requestTimerDuration() {
        dataSource
            .getLockTimer()
            .map { it.toMinutesTimer() }
            .doOnError { view?.showError(AngkasError.handle(it)) }
            .doOnNext { view?.receiveTimerDuration(it) }
            .doOnComplete { view?.run { hideTimer(); receiveLockStatus(false) } }
            .doOnSubscribe { view?.showTimer() }
            .subscribe({}, ::handleError)
            .run { disposable.add(this) }
    }

    override fun submitUnlockRequest() {
        dataSource
            .saveUnlockStatus()
            .subscribe(
                { view?.navigateToBooking() },
                { view?.showError(AngkasError.handle(it)) }
            )
            .run { disposable.add(this) }
    }
}
