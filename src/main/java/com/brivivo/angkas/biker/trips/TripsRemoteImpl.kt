/*
 * Fetches the biker's trip data from the remote API and the auth token from the Firebase helper.
 * The ioThread and defaultThreads extensions move this work off the calling thread. Both trip
 * queries need the user's serialId. When it is null, they return Error.NotFound.Data instead of
 * calling the API. The summary sends six date-ranged summary queries at once and combines their
 * results into one TripsHistorySummary.
 */
package com.brivivo.angkas.biker.trips

import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.datasource.TripsRemoteDataSource
import com.brivivo.angkas.biker.extensions.asEndOfDay
import com.brivivo.angkas.biker.extensions.asStartOfDay
import com.brivivo.angkas.biker.extensions.getEndOfCurrentMonth
import com.brivivo.angkas.biker.extensions.getEndOfCurrentWeek
import com.brivivo.angkas.biker.extensions.getEndOfPreviousMonth
import com.brivivo.angkas.biker.extensions.getEndOfPreviousWeek
import com.brivivo.angkas.biker.extensions.getStartOfCurrentMonth
import com.brivivo.angkas.biker.extensions.getStartOfCurrentWeek
import com.brivivo.angkas.biker.extensions.getStartOfPreviousMonth
import com.brivivo.angkas.biker.extensions.getStartOfPreviousWeek
import com.brivivo.angkas.biker.extensions.getYesterday
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.models.TripsHistorySummary
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.wrap
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.models.Error

import io.reactivex.rxjava3.core.Single

import java.util.Date
import java.util.Locale

class TripsRemoteImpl(
    private val authHelper: FirebaseAuthHelper,
    private val apolloApi: ApolloApi
): TripsRemoteDataSource {

    /**
     * The token comes straight from the Firebase helper; only the scheduling is changed here.
     */
    override fun getAuthToken(): Single<String> {
        return (
            authHelper.getAuthToken()
        ).ioThread()
    }

    override fun getTripsHistory(
        offset: Int,
        serialId: Int?
    ): Single<ArrayList<Trip>> {
        // Pages hold 10 trips, and offset sets where the page begins. With offset 20 and serialId
        // 5, this requests a page of size 10 starting at offset 20.
        return (
            serialId?.run {
                apolloApi.getTripsHistory(serialId, 10, offset)
            } ?: Single.error(Error.NotFound.Data)
        ).defaultThreads()
    }

    /**
     * Each range runs from the start of its first day to the end of its last day, using
     * asStartOfDay and asEndOfDay.
     */
    override fun getTripsHistorySummary(
        serialId: Int?
    ): Single<TripsHistorySummary> {
        return (
            serialId?.run {
                // Every range is computed with the UK locale. The Date values are built when this
                // method runs, not when the returned Single is subscribed.
                val locale = Locale.UK
                // zip waits for all six queries and then emits one summary. If any single query
                // fails, the combined Single fails with that error.
                Single.zip(
                    // Today
                    apolloApi.getTripsSummary(serialId, Date().asStartOfDay(locale), Date().asEndOfDay(locale)),

                    // This Week
                    apolloApi.getTripsSummary(serialId, getStartOfCurrentWeek(locale).asStartOfDay(locale), getEndOfCurrentWeek(locale).asEndOfDay(locale)),

                    // This Month
                    apolloApi.getTripsSummary(serialId, getStartOfCurrentMonth(locale).asStartOfDay(locale), getEndOfCurrentMonth(locale).asEndOfDay(locale)),

                    // Yesterday
                    apolloApi.getTripsSummary(serialId, getYesterday(locale).asStartOfDay(locale), getYesterday(locale).asEndOfDay(locale)),

                    // Last Week
                    apolloApi.getTripsSummary(serialId, getStartOfPreviousWeek(locale).asStartOfDay(locale), getEndOfPreviousWeek(locale).asEndOfDay(locale)),

                    // Last Month
                    apolloApi.getTripsSummary(serialId, getStartOfPreviousMonth(locale).asStartOfDay(locale), getEndOfPreviousMonth(locale).asEndOfDay(locale)),
                ) { today, thisWeek, thisMonth, yesterday, lastWeek, lastMonth ->
                    TripsHistorySummary(today, thisWeek, thisMonth, yesterday, lastWeek, lastMonth)
                }.wrap() ?: Single.error(Error.NotFound.Data)
            } ?: Single.error(Error.NotFound.Data)
        ).defaultThreads()
    }
}
