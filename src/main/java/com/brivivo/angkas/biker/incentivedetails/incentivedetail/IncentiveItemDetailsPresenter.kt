/*
 * Chooses what to show and load from the cached detail type. DETAILS shows the cached incentive
 * details and then fetches the biker's progress. TRIPS fetches the qualified trips and toggles a
 * loading indicator around the request. Every subscription is added to the inherited `disposable`,
 * and all view calls go through `view?.`, so they are skipped while no view is attached.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import com.brivivo.angkas.biker.contracts.IncentiveItemDetailsContract
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsDataSource
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.common.models.AngkasError

class IncentiveItemDetailsPresenter(
    private val dataSource: IncentiveItemDetailsDataSource
) : IncentiveItemDetailsContract.Presenter() {

    override fun requestProgress() {
        disposable.add(dataSource.getBikerProgress()
            .subscribe(
                { view?.receiveProgress(it) },
                {
                    view?.showError(AngkasError.handle(it))
                }
            ))
    }

    override fun requestDetails() {
        // Any detail type other than DETAILS or TRIPS loads nothing.
        when (dataSource.getType()) {
            IncentiveDetails.DetailType.DETAILS -> requestIncentiveDetails()
            IncentiveDetails.DetailType.TRIPS -> requestQualifiedTrips()
            else -> {}
        }
    }

    override fun requestInitViews() {
        when (dataSource.getType()) {
            IncentiveDetails.DetailType.DETAILS -> view?.initDetails()
            IncentiveDetails.DetailType.TRIPS -> view?.initTripsList()
            else -> {}
        }
    }

    private fun requestIncentiveDetails() {
        // If the cache has no details, nothing reaches the view and progress is not requested.
        dataSource.getDetails()?.also { details ->
            view?.receiveIncentiveDetails(details)
            requestProgress()
        }
    }

    private fun requestQualifiedTrips() {
        disposable.add(dataSource.getQualifiedTrips()
            .doOnSubscribe {
                view?.setQualifiedTripsLoadingVisibility(true)
            }
            .doFinally {
                // `doFinally` runs after success, error or disposal, so the loader is always
                // hidden again.
                view?.setQualifiedTripsLoadingVisibility(false)
            }
            .subscribe(
                {
                    // `first` is the trip list and `second` is the count text that the repository
                    // builds from that same list.
                    view?.receiveQualifiedTrips(it.first, it.second)
                },
                {
                    view?.showError(AngkasError.handle(it))
                }
            ))
    }
}
