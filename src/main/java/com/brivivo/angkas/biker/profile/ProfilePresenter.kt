/*
 * Turns user actions on the profile screen into data source calls and view updates, and adds each
 * Rx subscription to the disposable held by the contract base. The profile and refresh loads show
 * the loading dialog on subscribe and hide it in doFinally. A refresh goes in this order:
 * requestRefreshProfile asks for confirmation, then continueRefreshProfile runs it and signs out,
 * unless the error maps to FAILED_PRECONDITION.
 */
package com.brivivo.angkas.biker.profile

import com.google.firebase.functions.FirebaseFunctionsException
import com.brivivo.angkas.biker.contracts.ProfileContract
import com.brivivo.angkas.biker.datasource.ProfileDataSource
import com.brivivo.angkas.common.models.AngkasError

class ProfilePresenter(
    private val dataSource: ProfileDataSource
) : ProfileContract.Presenter() {

    /**
     * Reads the cached status synchronously, with no subscription.
     */
    override fun checkBikerStatus() {
        val bikerStatus = dataSource.bikerStatus
        view?.setRefreshProfileButtonState(bikerStatus)
    }

    override fun requestBikerProfile() {
        disposable.add(
            dataSource.getBikerProfile()
                .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe(
                    { with(it) { view?.receiveBikerProfile(this) } },
                    { view?.showError(AngkasError.handle(it)) }
                )
        )
    }

    override fun continueRefreshProfile() {
        disposable.add(
            dataSource.refreshBikerProfile()
                .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe(
                    {
                        // A completed refresh ends the session through forceLogout, whose finish
                        // shows the refresh success screen.
                        forceLogout()
                    },
                    {
                        // Checks the handled error code against the ordinal of
                        // FAILED_PRECONDITION. An error that maps to that code keeps the user
                        // signed in and shows the confirmation again with true, while any other
                        // error logs the user out.
                        if (AngkasError.handle(it).code == FirebaseFunctionsException.Code.FAILED_PRECONDITION.ordinal) {
                            view?.showRefreshProfileConfirmation(true)
                        } else {
                            forceLogout()
                        }
                    }
                )
        )
    }

    override fun requestSignOut() {
        view?.showSignOutConfirmation()
    }

    override fun requestUserInfo() {
        // The view gets nothing when no user info is cached.
        dataSource.userInfo?.let { with(it) { view?.receiveUserInfo(this) } }
    }

    override fun requestRefreshProfile() {
        view?.showRefreshProfileConfirmation(false)
    }

    override fun submitSignOutConfirmation() {
        disposable.add(dataSource.signOut()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally {
                // doFinally runs on completion, error or dispose, so the user reaches sign-in even
                // when sign-out fails; handleError still receives that error.
                view?.notifyMoEngageUserLogout()
                view?.navigateToSignIn()
            }
            .subscribe({ }, ::handleError))
    }

    /**
     * Runs the same sign-out stream as submitSignOutConfirmation, but ends on the refresh success
     * screen instead of navigating to sign-in.
     */
    override fun forceLogout() {
        disposable.add(dataSource.signOut()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally {
                view?.notifyMoEngageUserLogout()
                view?.showRefreshProfileSuccess()
            }
            .subscribe({ }, ::handleError))
    }
}
