package com.brivivo.angkas.common.profilesetup

import com.brivivo.angkas.common.contracts.ProfileSetupContract
import com.brivivo.angkas.common.datasource.ProfileSetupDataSource

abstract class ProfileSetupPresenter<V : ProfileSetupContract.View>(
    private val dataSource: ProfileSetupDataSource
) : ProfileSetupContract.Presenter<V>() {

  override fun requestExit() {
    // A plain exit keeps the cross-sell product; only sign-out removes it.
    view?.navigateToExit(removeCrossSellProduct = false)
  }

  override fun requestSignOut() {
    disposable.add(dataSource.signOut()
        .doFinally {
          view?.notifyMoEngageUserLogout()
          view?.navigateToExit(removeCrossSellProduct = true)
        }
        .subscribe({ },
            this::handleError))
  }
}
