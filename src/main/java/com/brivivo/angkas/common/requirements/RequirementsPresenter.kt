/*
 * Presenter base for the requirements screen: it passes the requirement item list to the view. On
 * a profile setup request it reads the account status to decide whether to continue or to sign the
 * user out.
 */
package com.brivivo.angkas.common.requirements

import com.brivivo.angkas.common.contracts.RequirementsContract
import com.brivivo.angkas.common.datasource.RequirementsDataSource
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.BanStatus

abstract class RequirementsPresenter<V : RequirementsContract.View>(
    private val dataSource: RequirementsDataSource
) : RequirementsContract.Presenter<V>() {

  override fun requestItems() {
    view?.receiveItems(dataSource.getRequirementItems())
  }

  override fun requestProfileSetup() {
    disposable.add(dataSource.getProfileStatus()
        .subscribe({ status ->
          when (status.accountStatus) {
            // Shadow-banned and active accounts continue to business rules; any other status signs
            // out and shows a dialog.
            AccountStatus.SHADOW_BANNED,
            AccountStatus.ACTIVE -> {
              requestBusinessRules()
            }
            else -> signOut(status)
          }
        }, { e ->
          view?.showToast(e.message.orEmpty())
        }, {
          // Called when the status stream completes; the view then goes to profile setup.
          view?.navigateToProfileSetup()
        }))
  }

  private fun signOut(status: BanStatus) {
    disposable.add(dataSource.signOut()
        .doFinally {
          view?.notifyMoEngageUserLogout()

          // Runs after sign-out whether it succeeded or failed: suspended accounts get the
          // suspension dialog, and every other status gets the deactivation dialog.
          when (status.accountStatus) {
            AccountStatus.SUSPENDED -> view?.showAccountSuspendedDialog(status)
            else -> view?.showAccountDeactivatedDialog(status)
          }
        }
        .subscribe({ },
            this::handleError))
  }
}
