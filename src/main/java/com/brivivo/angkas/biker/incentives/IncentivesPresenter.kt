/*
 * Asks the bound view to go back, and does nothing when no view is bound.
 */
package com.brivivo.angkas.biker.incentives

import com.brivivo.angkas.biker.contracts.IncentivesContract

class IncentivesPresenter : IncentivesContract.Presenter() {
    override fun requestExit() = view?.navigateBack() ?: Unit
}
