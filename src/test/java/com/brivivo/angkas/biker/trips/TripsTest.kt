/*
 * Checks the trip history screen: the paged list with month headers, the six summary counts, and
 * the empty state. backendHolds answers both GraphQL queries from one list of dates, so pages and
 * counts agree. Pages are cut by offset and limit for biker id 7 only, and each summary request
 * counts the dates between its start and end. Dates are taken relative to now, so any expectation
 * that depends on the calendar, such as whether yesterday falls in this week, is computed in the
 * test rather than fixed.
 */
package com.brivivo.angkas.biker.trips

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.standin.StandInBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TripsTest : AppTest() {

    // one a call: the stand-in answers the six summary queries at once, and SimpleDateFormat is not thread-safe
    private val iso get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    /** A biker signed in with the profile the app stores after its profile fetch (serial id 7). */
    private fun signInBiker() {
        signIn("biker-7")
        BikerApp.userProfileDataSource.saveBikerProfile(BikerProfile(firebaseId = "biker-7", bikerId = "7",
            phoneNumber = "+639170000007", fleetCommissionRate = 0.2, walletId = 70))
    }

    private fun variables(body: String) = JsonParser.parseString(body).asJsonObject["variables"].asJsonObject

    /** The backend holds [trips] (created times) of biker 7, newest first, and answers pages and counts from them. */
    private fun backendHolds(trips: List<Date>) {
        // Trip index i becomes id and code i + 1, so the first trip is BK-1 with Pick 1 and Drop 1
        // and a fare of 100.5. Even indexes get status 2 and odd ones 4, so a page of several
        // trips shows both the completed and the cancelled labels.
        StandInBackend.http("TripHistoryQuery") { body ->
            val v = variables(body)
            // Any other biker id gets an empty page.
            val page = if (v["id"].asInt != 7) emptyList() else
                trips.withIndex().drop(v["offset"].asInt).take(v["limit"].asInt)
            """{"data":{"bk_flatten_bookings":[${page.joinToString(",") { (i, at) ->
                """{"id":${i + 1},"booking_code":"BK-${i + 1}","created_on":"${iso.format(at)}",
                   "booking_status_id":${if (i % 2 == 0) 2 else 4},"dropoff_address":"Drop ${i + 1}",
                   "pickup_address":"Pick ${i + 1}","final_fare":"${100 + i}.5","booking_reference":{}}"""
            }}]}}"""
        }
        StandInBackend.http("TripHistorySummaryQuery") { body ->
            val v = variables(body)
            // Both bounds are parsed with the same pattern the page handler formats with; a failed
            // parse throws in the handler.
            val from = iso.parse(v["startDate"].asString)!!
            val to = iso.parse(v["endDate"].asString)!!
            """{"data":{"bk_flatten_bookings_aggregate":{"aggregate":{"count":${trips.count { !it.before(from) && !it.after(to) }}}}}}"""
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Shifts now back by whole days and keeps the time of day, so daysAgo(0) is the current
     * moment.
     */
    private fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    @Test
    fun historyShowsTripsWithMonthHeadersAndLoadsTheNextPageOnScroll() {
        signInBiker()
        // Eleven trips today and two from 70 days ago. The first page of ten is all this month:
        // one header plus ten rows gives 11. The second page holds trip 11 from today and trips 12
        // and 13 from 70 days ago, which is always a different month. They add one header and
        // three rows for 15.
        val trips = List(13) { daysAgo(if (it < 11) 0 else 70) }
        backendHolds(trips)
        val screen = launch(TripsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_history_items_container)
        assertTrue(settle(8000) { (list.adapter?.itemCount ?: 0) >= 11 })
        // one month header, then the first page of ten
        assertEquals(11, list.adapter!!.itemCount)
        val shown = texts(list)
        // The expected header goes through the same MMMM yyyy pattern and the platform formatter,
        // so month names follow the same locale.
        assertTrue(shown.toString(), shown.contains(android.text.format.DateFormat.format("MMMM yyyy", trips[0]).toString()))
        assertTrue(shown.toString(), shown.contains("BK-1") && shown.contains("Pick 1") && shown.contains("Drop 1"))
        assertTrue(shown.toString(), shown.any { "100.50" in it })
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.text_label_trip_status_completed)))
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.text_label_trip_status_cancelled)))

        list.scrollBy(0, 100000)
        assertTrue(settle(8000) { list.adapter!!.itemCount == 15 })
        // Exactly two page requests are made, at offsets 0 and 10.
        assertEquals(listOf(0, 10), StandInBackend.requests.filter { it.name == "TripHistoryQuery" }
            .map { variables(it.body)["offset"].asInt })
        // A second scroll brings BK-13, the last trip, into view.
        list.scrollBy(0, 100000)
        assertTrue(texts(list).toString(), texts(list).contains("BK-13"))
    }

    @Test
    fun summaryCountsTodayYesterdayWeekAndMonth() {
        signInBiker()
        val now = Date()
        val yesterday = daysAgo(1)
        // Two trips now and one yesterday; the one from 400 days ago falls outside every counted
        // window.
        backendHolds(listOf(now, now, yesterday, daysAgo(400)))
        val screen = launch(TripsActivity::class.java)
        // The test takes weeks to start on Monday: yesterday leaves this week only when today is
        // Monday, and leaves this month only on the 1st.
        val cal = Calendar.getInstance(Locale.UK).apply { time = now }
        val yesterdayThisWeek = cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY
        val yesterdayThisMonth = cal.get(Calendar.DAY_OF_MONTH) != 1
        val ids = listOf(R.id.tripsummarytopview_daily, R.id.tripsummarytopview_weekly, R.id.tripsummarytopview_monthly,
            R.id.tripsummarybottomview_daily, R.id.tripsummarybottomview_weekly, R.id.tripsummarybottomview_monthly)
        // The last text in each summary view is read as its count.
        fun shown() = ids.map { texts(screen.findViewById(it)).last() }
        // today, this week, this month, yesterday, last week, last month
        val expected = listOf(2, if (yesterdayThisWeek) 3 else 2, if (yesterdayThisMonth) 3 else 2,
            1, if (yesterdayThisWeek) 0 else 1, if (yesterdayThisMonth) 0 else 1).map { it.toString() }
        // The wait's result is ignored; the assertEquals below reports the difference if the
        // counts never match. On a Monday that is not the 1st, the expected list is 2, 2, 3, 1, 1,
        // 0.
        settle(3000) { shown() == expected }
        assertEquals(expected, shown())
    }

    @Test
    fun emptyHistoryShowsTheEmptyState() {
        signInBiker()
        // No trips: every page is empty and every count is zero.
        backendHolds(emptyList())
        val screen = launch(TripsActivity::class.java)
        val empty = screen.findViewById<View>(R.id.textview_history_empty_list_identifier)
        assertTrue(settle(8000) { empty.visibility == View.VISIBLE })
        // The adapter exists but holds no items, not even a month header.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerview_history_items_container).adapter!!.itemCount)
    }
}
