/*
 * Declares trip network calls. Summary and history take a nullable biker id, history also takes an
 * offset with no default, and the auth token emits one String.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary

import io.reactivex.rxjava3.core.Single

interface TripsRemoteDataSource {
    fun getTripsHistorySummary(bikerId: Int?): Single<TripsHistorySummary>
    fun getAuthToken(): Single<String>
    fun getTripsHistory(offset: Int, bikerId: Int?): Single<ArrayList<Trip>>
}
