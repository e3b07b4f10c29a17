/*
 * Drives the booking tutorial screen: it fetches the biker name to start the tutorial or show an
 * error dialog, and leaves when completion is submitted.
 */
package com.brivivo.angkas.biker.tutorial

import com.brivivo.angkas.biker.contracts.BookingTutorialContract
import com.brivivo.angkas.biker.datasource.BookingTutorialDataSource

class BookingTutorialPresenter(private val dataSource: BookingTutorialDataSource): BookingTutorialContract.Presenter() {
    override fun requestBikerName() {
        // Null and blank names both show the same error dialog; with no attached view, neither
        // branch does anything.
        dataSource.getBikerName()?.let { bikerName ->
            view?.apply {
                if (bikerName.isNotBlank()) startTutorial(bikerName)
                else showDialog("Unable to fetch profile details")
            }
        } ?: run { view?.showDialog("Unable to fetch profile details") }
    }

    override fun submitTutorialCompletionStatus(isCompleted: Boolean) {
        view?.navigateBack()
    }
}
