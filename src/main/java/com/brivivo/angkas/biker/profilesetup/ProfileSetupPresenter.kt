/*
 * Biker presenter for profile setup that loads business rules before letting the user move on to
 * booking.
 */
package com.brivivo.angkas.biker.profilesetup

import com.brivivo.angkas.biker.datasource.ProfileSetupDataSource
import com.brivivo.angkas.common.contracts.ProfileSetupContract
import com.brivivo.angkas.common.models.AngkasError

class ProfileSetupPresenter(
        private val dataSource: ProfileSetupDataSource
) : com.brivivo.angkas.common.profilesetup.ProfileSetupPresenter<ProfileSetupContract.View>(dataSource) {

    override fun requestBooking() {
        // The subscription is tracked in the base class's disposable, alongside the presenter's
        // other work.
        disposable.add(
                dataSource.getBusinessRules()
                        .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
                        .doFinally { view?.setLoadingDialogVisibility(false) }
                        .subscribe(
                                {
                                    // The first-install flag is cleared only after the rules have
                                    // loaded, and before navigating.
                                    dataSource.isFirstInstall(false)
                                    view?.navigateToBooking()
                                },
                                {
                                    view?.showError(
                                            AngkasError.handle(it)
                                    )
                                }
                        )
        )
    }
}
