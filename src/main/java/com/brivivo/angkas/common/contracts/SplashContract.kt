/*
 * Declares the splash activity view and a presenter generic over View subtypes for the startup
 * checks: network, permissions, location, Google Play services, app version, auth, account status,
 * business rules and service zone. Several presenter requests take a Boolean saying whether to
 * pursue resolution when a check fails. The view offers the matching resolution requests, dialogs
 * and navigation targets.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.BanStatus

import java.net.MalformedURLException

open class SplashContract {

    interface View : BaseViewActivity {

        fun navigateToBooking()

        fun navigateToExit()

        fun navigateToOnboarding()

        fun navigateToPlayStore()

        fun navigateToSignIn()

        fun navigateToUnsupportedServiceZone()

        @Throws(MalformedURLException::class)
        fun receiveNetworkStatus(isConnected: Boolean)

        fun receivePermissionStatus(isPermissionGranted: Boolean)

        fun receiveGooglePlayServicesStatus(status: Int)

        fun notifyMoEngageUserLogout()

        fun requestDataCollectionPermission()

        fun requestLocationPermissions(permissions: List<String>)

        fun requestLocationSettingsResolution()

        fun requestNetworkSettingsResolution()

        fun showAccountDeactivatedDialog(banStatus: BanStatus)

        fun showVersionUpdateDialog(isForcedUpdate: Boolean)

    }

    abstract class Presenter<V: View> : BasePresenter<V>() {

        abstract fun refreshSession()

        abstract fun requestAccountStatus()

        abstract fun requestAuthStatus()

        abstract fun requestBusinessRules()

        abstract fun requestGooglePlayServicesStatus()

        abstract fun requestLocationStatus(enableWhenDisabled: Boolean)

        @Throws(MalformedURLException::class)
        abstract fun requestNetworkStatus(requestWhenDisconnected: Boolean)

        abstract fun requestPermissions(tryIfNotGranted: Boolean)

        abstract fun requestServiceZoneValidity()

        /**
         * The apiKey is passed through for the version lookup. Like requestNetworkStatus, this
         * method is declared to throw MalformedURLException.
         */
        @Throws(MalformedURLException::class)
        abstract fun requestVersionUpdate(apiKey: String)

        abstract fun submitLocationStatus(isResolved: Boolean)

        abstract fun submitPushToken()

    }

}
