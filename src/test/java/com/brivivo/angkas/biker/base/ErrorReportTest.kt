/*
 * Checks the error-report path. An IncentivesActivity whose query fails shows an ErrorDialog, and
 * blank details are refused. In this build a report completes with no ticket. A hand-built
 * BaseErrorRepository answering as a release build posts tickets, whose bodies are read back from
 * StandInBackend's recorded requests.
 */
package com.brivivo.angkas.biker.base

import android.view.View
import android.widget.EditText
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.datasource.BaseErrorCacheDataSource
import com.brivivo.angkas.biker.incentives.IncentivesActivity
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.standin.StandInBackend
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Error reports: a dismissed ErrorDialog with details goes to the helpdesk (REST v2/tickets). */
class ErrorReportTest : AppTest() {

    /**
     * The recorded requests to the ticket endpoint; the tests read the ticket count and the ticket
     * bodies from here.
     */
    private fun tickets() = StandInBackend.requests.filter { it.name == "/api/v2/tickets" }

    @Before
    fun biker() {
        signIn("biker-7")
        BikerApp.userProfileDataSource.saveUserInfo(UserInfo("biker-7", "+639171234567", "Juan Cruz", null, serialId = 7))
        // The ticket endpoint answers an empty JSON object, so a posted ticket succeeds.
        StandInBackend.http("/api/v2/tickets") { "{}" }
    }

    @Test
    fun anErrorDismissedWithDetailsIsReportedOnlyInReleaseBuilds() {
        StandInBackend.http("BikerActiveIncentivesQuery") { throw StandInBackend.Failure("INTERNAL", "down") }
        val screen = launch(IncentivesActivity::class.java)
        // Looks at the top-level fragments and one level of their children, since the dialog may
        // be added under a fragment's child manager.
        fun shown() = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ErrorDialog>().firstOrNull()
        assertTrue("requests: ${StandInBackend.requests.map { it.name }}", settle { shown() != null })
        val dialog = shown()!!.requireView()
        dialog.findViewById<View>(R.id.button_error_report).performClick()
        val details = dialog.findViewById<EditText>(R.id.edittext_report_details)
        // The first confirm, pressed while the details are still blank.
        dialog.findViewById<View>(R.id.button_error_confirm).performClick()
        // blank details keep the dialog open and say why
        assertEquals(app.getString(R.string.error_label_empty_report), details.error)
        assertTrue(shown()!!.isAdded)
        details.setText("list stays empty")
        dialog.findViewById<View>(R.id.button_error_confirm).performClick()

        // this build is "debug": the repository completes without a ticket, and the biker hears it went
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_error_report_sent) })
        assertTrue(tickets().isEmpty())
    }

    @Test
    fun aReleaseBuildSendsATicketFromTheErrorAndTheDetails() {
        // the release branch, reached through the repository's own cache source answering as a release build
        val release = object : BaseErrorCacheDataSource by BaseErrorCacheImpl(app, BikerApp.deviceDetailsDataSource) {
            // Only isProd changes; every other call goes to the real cache source.
            override fun isProd() = true
        }
        val repository = BaseErrorRepository(release, BikerApp.userProfileDataSource, BikerApp.locationDataSource,
            ApiService.getFreshdeskApi(ApiClient.getSecureClient(BikerApp.authStatusDataSource, BikerApp.networkStateDataSource)))
        var done = false
        // Going by the assertions below, the first argument becomes the message, 30 the error
        // code, "timeout" the subject text and "getIncentives" the cloud function name.
        repository.submitError("list stays empty", 30, "Network error", "timeout", "getIncentives", "{}")
            .subscribe({ done = true }, { throw it })
        assertTrue(settle(5000) { done })

        val ticket = JsonParser.parseString(tickets().single().body).asJsonObject
        assertEquals("Error Message: timeout", ticket["subject"].asString)
        assertEquals("Juan Cruz", ticket["name"].asString)
        assertEquals("app-manual", ticket["tags"].asJsonArray[0].asString)
        val description = ticket["description"].asString
        assertTrue(description.contains("message: list stays empty<br/>cloud function name: getIncentives"))
        // The location is the fix that AppTest places the device at before each test.
        assertTrue(description.contains("error code: 30") && description.contains("location: 14.5547,121.0244"))

        // a report dismissed without details goes out tagged silent
        repository.submitError("", 30, "Network error", "timeout", "getIncentives", "{}").subscribe({ done = true }, { throw it })
        // done is already true from the first submit, so this wait is on the ticket count instead.
        assertTrue(settle(5000) { tickets().size == 2 })
        assertEquals("app-silent", JsonParser.parseString(tickets()[1].body).asJsonObject["tags"].asJsonArray.single().asString)
    }
}
