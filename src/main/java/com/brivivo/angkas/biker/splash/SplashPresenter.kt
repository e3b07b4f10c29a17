/*
 * Adds biker-specific splash steps to the shared presenter, and each async step is held in the
 * inherited disposable.
 */
package com.brivivo.angkas.biker.splash

import com.brivivo.angkas.biker.contracts.SplashContract
import com.brivivo.angkas.biker.datasource.SplashDataSource

class SplashPresenter constructor(
    private val dataSource: SplashDataSource
) : com.brivivo.angkas.common.splash.SplashPresenter<SplashContract.View>(
    dataSource
) {

    /**
     * A missing session token is generated first and the refresh runs after it; success needs no
     * action, and errors go to the parent's handleError.
     */
    override fun refreshSession() {
        disposable.add(
            dataSource.checkSession()
                .andThen(dataSource.refreshSession())
                .subscribe({
                }, { super.handleError(it) })
        )
    }

    override fun requestAuthStatus() {
        // A locked account goes to the lock screen and skips the parent's auth check; with no view
        // attached, nothing happens.
        if (dataSource.isLocked()) {
            getView()?.navigateToLockScreen()
        } else {
            super.requestAuthStatus()
        }
    }

    override fun requestBusinessRules() {
        disposable.add(
            dataSource.getBusinessRules()
                .subscribe({
                    // Push-token submission starts only after the business rules load
                    // successfully.
                    submitPushToken()
                }, { handleError(it) })
        )
    }

}
