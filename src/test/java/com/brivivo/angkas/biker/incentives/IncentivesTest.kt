package com.brivivo.angkas.biker.incentives

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.biker.incentivedetails.IncentiveDetailsActivity
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Incentives (J15): the three tabs from the GraphQL incentive queries, and an incentive's details and trips. */
class IncentivesTest : AppTest() {

    /**
     * Builds one qualified-biker row; the qualifiers string is spliced in as raw JSON, and the
     * incentive id is id / 10 in integer division (501 gives 50), which the details test expects
     * back as incentiveId. The pabili count is an aggregate of null, so the app must cope with a
     * missing count.
     */
    private fun run(id: Int, name: String, qualifiers: String, passenger: Int, padala: Int, total: Int) = """
        {"br_incentive_run":{"id":$id,"end_time":"2024-05-31T23:59:59.000+0800","br_incentive":{"id":${id / 10},
          "code":"C$id","display_name":"$name","purpose":"bonus","start_time":"2024-05-01T06:00:00.000+0800",
          "end_time":"2024-05-31T22:00:00.000+0800","qualifiers":$qualifiers}},
         "biker_aggregate_count":{"aggregate":{"count":$passenger}},"padala_aggregate_count":{"aggregate":{"count":$padala}},
         "pabili_aggregate_count":{"aggregate":null},"br_incentive_run_qualified_bookings_aggregate":{"aggregate":{"count":$total}}}"""

    /** Two tiers: 3 passenger + 2 padala + 5 in all for 100, 6 + 4 + 10 for 250. */
    private val combined = """{"restriction_type":"daily","acceptance_rate":80,"cancellation_rate":10,"stars_avg":4.5,
        "is_tiered_rewards_combined":true,"tiered_rewards":{"reward_type":"flat_rate","rewards":[100,250],"any_rides":[5,10],
        "tier_ladders":[{"service_type_id":1,"rides":[3,6]},{"service_type_id":2,"rides":[2,4]}]}}"""

    /** One passenger track: 5 rides for 150, 10 rides for 400. */
    private val multiTrack = """{"restriction_type":"weekly","acceptance_rate":70,"cancellation_rate":20,"stars_avg":4.0,
        "is_tiered_rewards_combined":false,"tiered_rewards":[{"service_type_id":1,"rides":[0,5,10],"reward_type":"lump_sum","rewards":[0,150,400]}]}"""

    /**
     * Wraps the rows in the data envelope; with no rows it yields an empty list, which is what the
     * upcoming tab gets.
     */
    private fun incentives(vararg runs: String) = """{"data":{"br_incentive_run_qualified_bikers":[${runs.joinToString(",")}]}}"""

    /**
     * Runs before each test; a test that needs other answers re-registers a query name after this,
     * replacing the handler set here.
     */
    @Before
    fun biker() {
        signIn("biker-7")
        // The saved serialId 7 is what the request bodies carry as bikerId.
        UserProfileUtil(BikerApp.sharedPreferences).saveUserInfo(UserInfo("biker-7", "+639171234567", "Juan", null, serialId = 7))
        // Active run 501 has progress 4 passenger, 2 padala and 6 in all; previous run 402 has 7
        // passenger rides and no padala.
        StandInBackend.http("BikerActiveIncentivesQuery") { incentives(run(501, "Weekend Combo", combined, 4, 2, 6)) }
        StandInBackend.http("BikerPreviousIncentivesQuery") { incentives(run(402, "May Tracks", multiTrack, 7, 0, 7)) }
        StandInBackend.http("BikerUpcomingIncentivesQuery") { incentives() }
    }

    /**
     * Collects the text of every TextView under a view, depth first; views that are neither
     * TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Picks the first fragment whose argument under key matches, then its view; it throws if no
     * such fragment exists or its view is not created yet.
     */
    private fun FragmentActivity.page(key: String, value: String): View =
        supportFragmentManager.fragments.first { it.arguments?.getString(key) == value }.requireView()

    /**
     * Takes the last matching request, so after paging it reads the latest call's variables; it
     * throws if no request of that name was made.
     */
    private fun body(name: String) = StandInBackend.requests.last { it.name == name }.body

    private fun openDetails(): Activity {
        val screen = launch(IncentivesActivity::class.java)
        // The settle result is not asserted here: if the details link never appears, the next
        // line's click is what fails.
        settle { screen.page("incentiveStatus", "active").findViewById<View>(R.id.textview_incentive_item_details) != null }
        screen.page("incentiveStatus", "active").findViewById<View>(R.id.textview_incentive_item_details).performClick()
        return next()
    }

    @Test
    fun tabsShowTheIncentivesWithTheirTiersAndProgress() {
        val screen = launch(IncentivesActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.viewpager_incentives)
        // opens on the active tab, which asks for the first page of the biker's active incentives
        assertEquals(1, pager.currentItem)
        assertTrue(settle { "Weekend Combo" in texts(screen.page("incentiveStatus", "active")) })
        assertTrue(body("BikerActiveIncentivesQuery").contains(""""variables":{"bikerId":7,"limit":10,"offset":0}"""))
        val active = screen.page("incentiveStatus", "active")
        // combined tiers: header, a row per tier (reward, rides per service, rides in all), the progress row
        assertTrue(texts(active).containsAll(listOf("Flat Rate", "₱100", "3", "2", "5", "₱250", "6", "4", "10",
            "Ride a motorcycle taxi", "Send packages & other supplies", "Incentives all", "Incentives progress current")))
        // progress 4 passenger, 2 padala, 6 in all reaches the first tier only
        assertEquals("100", active.findViewById<TextView>(R.id.textview_incentive_item_amount).text.toString())

        pager.currentItem = 0
        assertTrue(settle { "May Tracks" in texts(screen.page("incentiveStatus", "previous")) })
        val previous = texts(screen.page("incentiveStatus", "previous"))
        // multi-track: the track's tiers and its reward at progress 7 (5 rides reached, 10 not)
        assertTrue(previous.containsAll(listOf("Incentive multi track", "₱150", "₱400", "7", "150")))

        pager.currentItem = 2
        // There is nothing positive to wait for on an empty tab, so this waits a fixed time before
        // checking that the query was sent and nothing is listed.
        settle(500)
        assertTrue(StandInBackend.requests.any { it.name == "BikerUpcomingIncentivesQuery" })
        assertFalse(texts(screen.page("incentiveStatus", "upcoming")).any { it == "Weekend Combo" || it == "May Tracks" })

        pager.currentItem = 1
        screen.page("incentiveStatus", "active").findViewById<View>(R.id.textview_incentive_item_details).performClick()
        assertTrue(next() is IncentiveDetailsActivity)
    }

    @Test
    fun scrollingToTheEndOfAFullPageLoadsTheNextPage() {
        // Pages by the requested offset: offset 0 gets runs 0 to 9, a full page of 10, and offset
        // 10 gets runs 10 and 11. The count therefore goes from 10 to 12 only if a second page was
        // asked for.
        StandInBackend.http("BikerActiveIncentivesQuery") { body ->
            val offset = Regex(""""offset":(\d+)""").find(body)!!.groupValues[1].toInt()
            incentives(*(offset until if (offset == 0) 10 else offset + 2).map { run(600 + it, "Run $it", multiTrack, 1, 0, 1) }.toTypedArray())
        }
        val screen = launch(IncentivesActivity::class.java)
        val list = screen.page("incentiveStatus", "active").findViewById<RecyclerView>(R.id.recyclerview_incentives)
        assertTrue(settle { list.adapter!!.itemCount == 10 })
        // Scrolls far past the end so the list reaches its last item.
        list.scrollBy(0, 100_000)
        assertTrue(settle { list.adapter!!.itemCount == 12 })
        assertTrue(body("BikerActiveIncentivesQuery").contains(""""limit":10,"offset":10"""))
    }

    @Test
    fun aFailedFetchShowsTheErrorAndHidesTheLoader() {
        StandInBackend.http("BikerActiveIncentivesQuery") { throw StandInBackend.Failure("UNAVAILABLE", "down") }
        val screen = launch(IncentivesActivity::class.java)
        assertTrue(settle { screen.dialog<ErrorDialog>() != null })
        val page = screen.page("incentiveStatus", "active")
        // After the failure the loader must be hidden and the list left empty.
        assertEquals(View.GONE, page.findViewById<View>(R.id.progressbar_incentives).visibility)
        assertEquals(0, page.findViewById<RecyclerView>(R.id.recyclerview_incentives).adapter!!.itemCount)
    }

    @Test
    fun detailsShowTheRequirementsProgressAndQualifiedTrips() {
        // acceptance_rate comes as the string "85.5" and cancellation_rate as the integer 12, so
        // the screen must read both forms; they show as "85.5%" and "12%".
        StandInBackend.http("BikerIncentiveRatingsQuery") {
            """{"data":{"br_incentive_run_qualified_bookings":[{"id":1,"acceptance_rate":"85.5","cancellation_rate":12,"star_rating":4.8,"br_incentive_run_qualified_biker":null}]}}"""
        }
        // One row has a null booking_id; the next query's list is expected as [91,92,93], without
        // it.
        StandInBackend.http("IncentiveQualifiedTripIdsQuery") {
            """{"data":{"br_incentive_run_qualified_bookings":[{"booking_id":91},{"booking_id":null},{"booking_id":92},{"booking_id":93}]}}"""
        }
        // final_fare arrives as the string "120.5" and as plain numbers, shown as ₱120.50 and
        // ₱80.00.
        StandInBackend.http("IncentiveQualifiedTripDetailsQuery") {
            """{"data":{"bk_flatten_bookings":[
              {"created_on":"2024-05-02T08:00:00.000+0800","booking_code":"BK-91","service_type_id":1,"final_fare":"120.5"},
              {"created_on":"2024-05-03T09:00:00.000+0800","booking_code":"BK-92","service_type_id":2,"final_fare":80},
              {"created_on":"2024-05-03T10:00:00.000+0800","booking_code":"BK-93","service_type_id":1,"final_fare":95}]}}"""
        }
        val details = openDetails() as IncentiveDetailsActivity
        assertTrue(settle { "85.5%" in texts(details.page("incentiveDetailType", "details")) })
        // incentiveRunId 501 and incentiveId 50 both come from run(501, …).
        assertTrue(body("BikerIncentiveRatingsQuery").contains(""""variables":{"incentiveRunId":501,"incentiveId":50,"bikerId":7}"""))
        val page = texts(details.page("incentiveDetailType", "details"))
        // requirements (80%, 10%, 4.5) beside the biker's progress; the title with the run's end date
        assertTrue(page.containsAll(listOf("Weekend Combo", "Incentive combined", "80%", "10%", "4.5", "85.5%", "12%", "4.8")))
        // The dated title is searched in the whole window, not the details page.
        assertTrue("05/31 Weekend Combo" in texts(details.window.decorView))
        assertTrue(page.containsAll(listOf("Completed Ride a motorcycle taxi rides", "Completed Send packages & other supplies rides", "Flat Rate Incentive")))

        details.findViewById<ViewPager>(R.id.viewpager_incentive_details).currentItem = 1
        assertTrue(settle { "BK-91" in texts(details.page("incentiveDetailType", "trips")) })
        assertTrue(body("IncentiveQualifiedTripIdsQuery").contains(""""variables":{"bikerId":7,"runId":501}"""))
        // the booking without an id is left out
        assertTrue(body("IncentiveQualifiedTripDetailsQuery").contains(""""variables":{"list":[91,92,93]}"""))
        val trips = texts(details.page("incentiveDetailType", "trips"))
        // Counts per service: BK-91 and BK-93 are service 1, giving 2, and BK-92 is service 2,
        // giving 1.
        assertTrue(trips.contains("Incentive qualified trip count\nRide a motorcycle taxi: 2\nSend packages & other supplies: 1"))
        assertTrue(trips.containsAll(listOf("BK-91", "₱120.50", "BK-92", "₱80.00")))
        // The list holds four items for the three trips returned.
        assertEquals(4, details.page("incentiveDetailType", "trips")
            .findViewById<RecyclerView>(R.id.recyclerview_incentive_details_qualified_trips).adapter!!.itemCount)
    }
}
