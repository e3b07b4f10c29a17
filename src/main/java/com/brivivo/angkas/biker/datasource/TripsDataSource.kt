/*
 * Declares trip history calls: an observable list, a one-off summary, getMoreTripsHistory and
 * clearTripsHistoryList, and a session refresh. Only getTripsHistory returns trips, so the stream
 * is where the list is read.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface TripsDataSource {
    fun getTripsHistory(): Observable<ArrayList<Trip>>
    fun getTripsHistorySummary(): Single<TripsHistorySummary>
    fun getMoreTripsHistory(): Completable
    fun clearTripsHistoryList()
    fun refreshSession(): Completable

}
