/*
 * Drives the biker requirements screen by fetching business rules first and saving the push token
 * only after that succeeds, then sending the view to booking. A failure in either step goes
 * through AngkasError.handle and is shown on the view, and both subscriptions are added to the
 * shared disposable container.
 */
package com.brivivo.angkas.biker.requirements

import com.brivivo.angkas.biker.datasource.RequirementsDataSource
import com.brivivo.angkas.common.contracts.RequirementsContract
import com.brivivo.angkas.common.models.AngkasError

class RequirementsPresenter(
    private val dataSource: RequirementsDataSource
) : com.brivivo.angkas.common.requirements.RequirementsPresenter<RequirementsContract.View>(
    dataSource
) {

    override fun requestBusinessRules() {
        disposable.add(
            dataSource.getBusinessRules().subscribe(
                { submitPushToken() },
                { view?.showError(AngkasError.handle(it)) }
            )
        )
    }

    override fun submitPushToken() {
        disposable.add(
            dataSource.savePushToken().subscribe(
                { view?.navigateToBooking() },
                { view?.showError(AngkasError.handle(it)) }
            )
        )
    }
}
