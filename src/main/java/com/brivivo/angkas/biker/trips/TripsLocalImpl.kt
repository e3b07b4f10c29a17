/*
 * Keeps trip history in memory as Rx streams and forwards the auth status and user profile
 * interfaces to the injected sources. saveTrips appends to one shared list and re-emits that same
 * instance, so subscribers receive the growing list, not a copy.
 */
package com.brivivo.angkas.biker.trips

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.TripsLocalDataSource
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class TripsLocalImpl(
    private val authStatusDataSource: AuthStatusDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : TripsLocalDataSource, AuthStatusDataSource by authStatusDataSource,
    UserProfileDataSource by userProfileDataSource {

    private val defaultSummary = TripsHistorySummary(0, 0, 0, 0, 0, 0)
    private val defaultTrips = arrayListOf<Trip>()

    private val tripsSubject = BehaviorSubject.createDefault(defaultTrips)
    private val summarySubject = BehaviorSubject.createDefault(defaultSummary)

    /**
     * Empties the list tripsSubject holds without emitting, so subscribers see it only on the next
     * saveTrips or when subscribing.
     */
    override fun clearTripHistoryList() = defaultTrips.clear()

    override fun getTripsHistory(): Observable<ArrayList<Trip>> = tripsSubject.defaultThreads()

    /**
     * The BehaviorSubject always holds a value, so first takes the current list at once and maps
     * it to its size.
     */
    override fun getTripsHistoryCount(): Single<Int> = tripsSubject.first(arrayListOf())
        .map { t -> t.size }
        .defaultThreads()

    override fun getTripsHistorySummary(): Observable<TripsHistorySummary> = summarySubject.defaultThreads()

    override fun saveTrips(trips: ArrayList<Trip>) {
        defaultTrips.addAll(trips)
        tripsSubject.onNext(defaultTrips)
    }
}
