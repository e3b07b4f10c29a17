/*
 * Base presenter for profile setup views: exiting navigates away without signing out. Signing out
 * runs the data source's sign-out, then notifies the view of the logout and exits.
 */
package com.brivivo.angkas.common.profilesetup

import com.brivivo.angkas.common.contracts.ProfileSetupContract
import com.brivivo.angkas.common.datasource.ProfileSetupDataSource

abstract class ProfileSetupPresenter<V : ProfileSetupContract.View>(
    private val dataSource: ProfileSetupDataSource
) : ProfileSetupContract.Presenter<V>() {

  override fun requestExit() {
    view?.navigateToExit(signedOut = false)
  }

  override fun requestSignOut() {
    disposable.add(dataSource.signOut()
        .doFinally {
          view?.notifyMoEngageUserLogout()
          view?.navigateToExit(signedOut = true)
        }
        .subscribe({ },
            this::handleError))
  }
}
