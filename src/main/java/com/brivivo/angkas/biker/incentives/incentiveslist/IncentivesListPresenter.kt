/*
 * Turns view requests into data source calls: it fetches incentives and reports the results to
 * whatever view is bound, and opens details using the data source's status.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import com.brivivo.angkas.biker.contracts.IncentivesListContract
import com.brivivo.angkas.biker.datasource.IncentivesListDataSource
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.common.models.AngkasError

class IncentivesListPresenter(private val dataSource: IncentivesListDataSource) :
    IncentivesListContract.Presenter() {

    override fun requestIncentiveDetails(details: IncentiveDetails) {
        view?.navigateToIncentiveDetails(details, dataSource.getStatus())
    }

    override fun requestIncentives() {
        disposable.add(dataSource.getIncentives()
            .doFinally {
                view?.setLoadingDialogVisibility(false)
            }
            .subscribe({
                view?.receiveIncentives(it)
            }, {
                view?.showError(AngkasError.handle(it))
                view?.receiveIncentives(ArrayList())
            }))
    }
}
