/*
 * Joins local storage with the remote source. Trip history is read from local storage. Extra pages
 * and the session token are fetched remotely and then saved locally. Summaries are fetched
 * remotely on each subscription.
 */
package com.brivivo.angkas.biker.trips

import com.brivivo.angkas.biker.datasource.TripsDataSource
import com.brivivo.angkas.biker.datasource.TripsLocalDataSource
import com.brivivo.angkas.biker.datasource.TripsRemoteDataSource
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class TripsRepository(
    private val localDataSource: TripsLocalDataSource,
    private val remoteDataSource: TripsRemoteDataSource
): TripsDataSource {

    override fun clearTripsHistoryList() {
        localDataSource.clearTripHistoryList()
    }

    /**
     * The stored trip count is used as the next offset, so 10 stored trips requests the page at
     * offset 10. The serialId is read only after the 5-second delay. An error saves an empty list
     * and still fails the Completable.
     */
    override fun getMoreTripsHistory(): Completable {
        return localDataSource.getTripsHistoryCount()
            .delay(5000L, TimeUnit.MILLISECONDS)
            .flatMap { count ->
                remoteDataSource.getTripsHistory(count, localDataSource.getUserInfo()?.serialId)
            }
            .doOnSuccess { localDataSource.saveTrips(it) }
            .doOnError { localDataSource.saveTrips(arrayListOf()) }
            .ignoreElement()
    }

    override fun getTripsHistory():
            Observable<ArrayList<Trip>> =
        localDataSource.getTripsHistory()

    override fun getTripsHistorySummary(): Single<TripsHistorySummary> {
        val serialId = localDataSource.getUserInfo()?.serialId
        // A missing id is passed on so the remote source can report it as an error
        return Single.defer {
            remoteDataSource.getTripsHistorySummary(serialId)
        }
    }

    override fun refreshSession(): Completable {
        return remoteDataSource.getAuthToken()
            .doOnSuccess { localDataSource.saveAuthToken(it) }
            .ignoreElement()
    }
}
