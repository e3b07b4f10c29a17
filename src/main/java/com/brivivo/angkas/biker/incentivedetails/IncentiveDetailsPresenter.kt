/*
 * Forwards exit requests to the bound view's navigateBack and does nothing while no view is bound.
 */
package com.brivivo.angkas.biker.incentivedetails

import com.brivivo.angkas.biker.contracts.IncentiveDetailsContract

class IncentiveDetailsPresenter: IncentiveDetailsContract.Presenter() {
    override fun requestExit() {
        view?.navigateBack()
    }
}
