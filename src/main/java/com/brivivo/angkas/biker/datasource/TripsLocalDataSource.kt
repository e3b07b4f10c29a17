/*
 * Declares local trip storage. It offers streams of the history list and summary, saving of trips
 * and an auth token, a history count emitted once, clearing, and nullable user info.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary
import com.brivivo.angkas.common.models.UserInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface TripsLocalDataSource {
    fun getTripsHistory(): Observable<ArrayList<Trip>>
    /**
     * The summary is an Observable here but a Single in TripsDataSource, so code bridging the two
     * must narrow it to one value.
     */
    fun getTripsHistorySummary(): Observable<TripsHistorySummary>
    fun saveTrips(trips: ArrayList<Trip>)
    fun saveAuthToken(authToken: String)
    fun getTripsHistoryCount(): Single<Int>
    fun clearTripHistoryList()
    fun getUserInfo(): UserInfo?
}
