/*
 * Runs the splash startup sequence as a presenter that reads SplashDataSource and tells the view
 * where to go next. Each Rx call is added to the shared disposable container, and results go to
 * the nullable view. The steps chain in order: a version check leads to the service-zone check,
 * then the auth check, then the account status check, which calls requestBusinessRules or signs
 * out. A separate chain runs from the location check to the network check. Most errors pass
 * through handleError, which either routes them to a view action or shows them.
 */
package com.brivivo.angkas.common.splash

import com.brivivo.angkas.common.contracts.SplashContract
import com.brivivo.angkas.common.datasource.SplashDataSource
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.Version

abstract class SplashPresenter<V : SplashContract.View>(
    private val dataSource: SplashDataSource
) : SplashContract.Presenter<V>() {

    /**
     * Subscribes to location updates once, when the presenter is created. Only Failed results
     * reach the view for resolution, and stream errors are dropped.
     */
    init {
        disposable.add(
            dataSource
                .getLocation()
                .subscribe({
                    if (it is LocationResult.Failed) view?.requestExceptionResolution(it.exception)
                }, { })
        )
    }

    // region Overridden Functions
    override fun refreshSession() {
        // Uses super.handleError, so failures skip the routing in this class's handleError.
        disposable.add(
            dataSource.refreshSession().subscribe({}, {
                super.handleError((it))
            })
        )
    }

    override fun requestAccountStatus() {
        disposable.add(
            dataSource.checkAccountStatus()
                .subscribe({
                    // ACTIVE and SHADOW_BANNED continue the startup chain. Any other status signs
                    // out and passes the result to signOut as the ban status.
                    when (it.accountStatus) {
                        AccountStatus.ACTIVE,
                        AccountStatus.SHADOW_BANNED -> requestBusinessRules()
                        else -> signOut(it)
                    }
                }, { handleError(it) })
        )
    }

    override fun requestGooglePlayServicesStatus() {
        view?.receiveGooglePlayServicesStatus(dataSource.getGooglePlayServicesStatus())
    }

    override fun requestAuthStatus() {
        if (dataSource.isSignedIn()) requestAccountStatus()
        else signOut()
    }

    override fun requestLocationStatus(enableWhenDisabled: Boolean) {
        // Stops early once the container is disposed, so no new subscription is started.
        if (disposable.isDisposed) return

        disposable.add(
            dataSource.isLocationEnabled(enableWhenDisabled)
                .subscribe({
                    if (it) requestNetworkStatus(true)
                    else view?.requestLocationSettingsResolution()
                }, { handleError(it) })
        )
    }

    override fun requestNetworkStatus(requestWhenDisconnected: Boolean) {
        val isNetworkConnected = dataSource.isNetworkConnected()
        // The view always receives the status first. The extra branch below runs only when the
        // device is disconnected.
        view?.receiveNetworkStatus(isNetworkConnected)

        if (isNetworkConnected) return
        if (requestWhenDisconnected) view?.requestNetworkSettingsResolution()
        else view?.navigateToExit()
    }

    override fun requestPermissions(tryIfNotGranted: Boolean) {
        val missingPermissions = dataSource.getMissingPermissions()

        if (missingPermissions.isEmpty()) {
            view?.receivePermissionStatus(true)
        } else {
            // request the location permissions, then the permission for data collection
            if (tryIfNotGranted) {
                view?.requestLocationPermissions(missingPermissions)
                view?.requestDataCollectionPermission()
            } else view?.navigateToExit()
        }
    }

    override fun requestServiceZoneValidity() {
        disposable.add(
            dataSource.isInServiceableZone().subscribe(
                {
                    requestAuthStatus()
                },
                {
                    handleError(it)
                })
        )
    }

    override fun requestVersionUpdate(apiKey: String) {
        disposable.add(
            dataSource.isUpdateAvailable(apiKey)
                .subscribe({ version ->
                    val currentVersionCode = dataSource.getCurrentVersionCode()
                    // A missing remote code counts as 0, so the check never prompts. For example,
                    // a current code of 42 and a remote code of "45" shows the dialog; otherwise
                    // the chain moves on to the service-zone check.
                    val versionCode = version.code?.toInt() ?: 0

                    if (currentVersionCode < versionCode) view?.showVersionUpdateDialog(version.isUpdateRequired)
                    else requestServiceZoneValidity()
                }, { handleError(it) })
        )
    }

    override fun submitLocationStatus(isResolved: Boolean) {
        if (isResolved) {
            disposable.add(
                dataSource.isLocationEnabled(false).subscribe(
                    {
                        if (it) requestNetworkStatus(true)
                        else view?.requestLocationSettingsResolution()
                    },
                    {
                        handleError(it)
                    })
            )
        } else view?.navigateToExit()
    }

    override fun submitPushToken() {
        disposable.add(
            dataSource
                .savePushToken()
                .subscribe({
                    // Navigation to booking happens only after the token is saved successfully.
                    view?.navigateToBooking()
                }, { handleError(it) })
        )
    }

    override fun handleError(throwable: Throwable) {
        // Handle throwable via Error. If it is a FunctionError, get inner Error.
        val parsedError = AngkasError.handle(throwable)
        // Takes the inner error of a FunctionError so the routing below matches on the underlying
        // cause.
        val error: Error = when (parsedError) {
            is Error.FirebaseFunctions.FunctionError -> parsedError.error!!
            else -> parsedError
        }

        when (error) {
            Error.NetworkRequestTimeout -> view?.requestNetworkSettingsResolution()
            Error.NotFound.NotServiceable -> view?.navigateToUnsupportedServiceZone()
            // Location resolution and user-not-found errors are ignored on purpose, with no view
            // action.
            Error.Common.LocationNeedsResolution -> {
            }
            Error.FirebaseAuth.UserNotFound -> {
            }
            else -> {
                // Shows the parsed error before unwrapping, not the inner one.
                view?.showError(parsedError)
            }
        }
    }
    // endregion

    // region Internal Functions
    protected fun signOut(status: BanStatus? = null) {
        // doFinally runs after the sign-out either succeeds or fails, so the logout notification
        // and the navigation happen in both cases.
        disposable.add(
            dataSource.signOut().doFinally {
                view?.notifyMoEngageUserLogout()

                if (status != null) {
                    view?.showAccountDeactivatedDialog(status)
                } else {
                    // Without a ban status, the onboarding flag decides between the sign-in screen
                    // and onboarding.
                    if (dataSource.isOnboardingFinished()) view?.navigateToSignIn()
                    else view?.navigateToOnboarding()
                }
            }.subscribe({
                // Do Nothing
            }, { super.handleError(it) })
        )
    }
    // endregion
}
