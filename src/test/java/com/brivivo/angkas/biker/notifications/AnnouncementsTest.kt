/*
 * Serves the announcement list from a mutable field through StandInBackend, so a test can swap in
 * a newer announcement between two launches of BookingActivity. shownAnnouncement opens the main
 * screen, confirms whatever AnnouncementDialog appears and returns its url, or null when none
 * appeared, so one call covers both showing and confirming. The tests check that a confirmed
 * announcement stays hidden on later launches, a newer id shows again, a publish time in a second
 * format is still accepted, and a dismissal without confirming does not count.
 */
package com.brivivo.angkas.biker.notifications

import android.view.View
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.dialog.AnnouncementDialog
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Announcements (J16): the main screen asks the announcement API and shows the latest one until it is confirmed. */
class AnnouncementsTest : AppTest() {

    private var latest = announcement(1, "https://help.example/a1", "2024-05-20T08:00:00.000")

    /**
     * Builds a one-item response; only the id, url and publish time vary, and the title follows
     * the id.
     */
    private fun announcement(id: Int, url: String, publishedAt: String) =
        """{"items":[{"id":$id,"title":"News $id","announcement_detail":{"html_url":"$url","first_published_at":"$publishedAt"}}]}"""

    @Before
    fun biker() {
        signInWithSession("biker-1")
        // The lambda reads latest on every request, so reassigning it changes what the next launch
        // receives.
        StandInBackend.http("/api/v2/biker/announcements") { latest }
    }

    /** Opens the main screen; confirms the announcement it shows and answers its url. */
    private fun shownAnnouncement(): String? {
        val main = launch(BookingActivity::class.java)
        // The wait's result is ignored on purpose: the dialog may rightly never appear, and the
        // function then answers null.
        settle { main.dialog<AnnouncementDialog>() != null }
        return main.dialog<AnnouncementDialog>()?.also {
            it.requireView().findViewById<View>(R.id.button_announcement_confirm).performClick()
            settle(300)
        }?.arguments?.getString("url")
    }

    @Test
    fun latestAnnouncementShowsUntilConfirmedAndANewerOneShowsAgain() {
        assertEquals("https://help.example/a1", shownAnnouncement())
        assertTrue(StandInBackend.requests.any { it.name == "/api/v2/biker/announcements" })
        // confirmed: the same announcement is not shown again
        assertNull(shownAnnouncement())
        latest = announcement(2, "https://help.example/a2", "2024-06-01T08:00:00.000")
        assertEquals("https://help.example/a2", shownAnnouncement())
    }

    @Test
    fun anAnnouncementWithAPublishDateInAnotherFormatStillShows() {
        latest = announcement(3, "https://help.example/a3", "2024-06-01T08:00:00Z")
        assertEquals("https://help.example/a3", shownAnnouncement())
    }

    @Test
    fun anAnnouncementLeftUnconfirmedShowsAgain() {
        val main = launch(BookingActivity::class.java)
        assertTrue(settle { main.dialog<AnnouncementDialog>() != null })
        // dismiss() closes the dialog without its confirm button, so the next launch must show the
        // same announcement again.
        main.dialog<AnnouncementDialog>()!!.dismiss()
        assertEquals("https://help.example/a1", shownAnnouncement())
    }
}
