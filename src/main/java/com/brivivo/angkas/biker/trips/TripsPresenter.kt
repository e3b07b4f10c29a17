/*
 * Drives the trips screen. Each request subscribes to a TripsDataSource stream, adds the
 * subscription to the shared disposable, and routes results to the view and failures to
 * handleError. Loading more trips sends nothing to the view itself; the repository stores the new
 * page, and requestTripsHistory forwards every list that the history stream emits.
 */
package com.brivivo.angkas.biker.trips

import com.brivivo.angkas.biker.contracts.TripsContract
import com.brivivo.angkas.biker.datasource.TripsDataSource
import com.brivivo.angkas.biker.models.TripsHistorySummary
import com.brivivo.angkas.common.models.AngkasError

class TripsPresenter(
    private val dataSource: TripsDataSource
) : TripsContract.Presenter() {

    /**
     * Holds back the empty-list signal for the first history emission only. A first emission of []
     * just reaches receiveTripsHistory; a later [] also calls isEmptyList(true).
     */
    private var isInit = true

    override fun dispose() {
        super.dispose()
        // This runs after the base dispose, so the stored trips list is cleared when the presenter
        // is torn down.
        dataSource.clearTripsHistoryList()
    }

    /**
     * Errors here go to the base class handler, not to the override below.
     */
    override fun refreshSession() {
        disposable.add(
            dataSource.refreshSession()
                .subscribe(
                    { },
                    { super.handleError(it) }
                )
        )
    }

    override fun requestMoreTripsHistory() {
        disposable.add(
            dataSource.getMoreTripsHistory()
                .doFinally { view?.setLoadingDialogVisibility(false) }
                .subscribe(
                    { },
                    { handleError(it) }
                )
        )
    }

    override fun requestTripsHistory() {
        disposable.add(
            dataSource.getTripsHistory()
                .subscribe(
                    {
                        if (isInit) {
                            isInit = false
                        } else {
                            view?.isEmptyList(it.size < 1)
                        }
                        view?.receiveTripsHistory(it)
                    },
                    { handleError(it) }
                )
        )
    }

    override fun requestTripsHistorySummary() {
        disposable.add(
            dataSource.getTripsHistorySummary()
                .subscribe(
                    { view?.receiveTripsHistorySummary(it) },
                    { handleError(it) }
                )
        )
    }

    override fun handleError(throwable: Throwable) {
        view?.showError(AngkasError.handle(throwable))
    }
}
