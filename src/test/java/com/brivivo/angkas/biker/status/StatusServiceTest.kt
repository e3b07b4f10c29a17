/*
 * Starts StatusService for an open biker in zone CEB, where a Remote Config default selects av2,
 * and watches the requests StandInBackend records. Location, zone, config and status are all set
 * before the service is created. Each path the test waits for is answered with an empty object. It
 * waits for two pings, checks the coordinate order in the first body, then destroys the service
 * and waits for a cancel.
 */
package com.brivivo.angkas.biker.status

import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.standin.StandInBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The status service of an online biker in a zone that Remote Config moves to allocator v2. */
class StatusServiceTest : AppTest() {

    @Test
    fun pingsAllocatorV2EveryFourSecondsAndCancelsWhenStopped() {
        signIn("biker-2")
        moveTo(10.3157, 123.8854)
        BikerApp.businessRulesDataSource.saveServiceZoneCode("CEB")
        // The key ends in the zone code saved just above, so the two must match for this default
        // to apply to the biker's zone.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("av_sz_CEB" to "av2"))
        BikerStatusUtil(BikerApp.sharedPreferences).saveBikerStatus(BikerStatus.STATE_OPEN)
        StandInBackend.http("/tracker/bikers/biker-2") { "{}" }
        StandInBackend.http("/biker/ping") { "{}" }
        StandInBackend.http("/biker/cancel") { "{}" }

        val service = Robolectric.buildService(StatusService::class.java).create().startCommand(0, 1)
        val pings = { StandInBackend.requests.filter { it.name == "/biker/ping" } }
        // Ten seconds leaves room for two pings at a four-second interval.
        assertTrue("two pings", settle(10000) { pings().size >= 2 })
        // v2 carries the location (kept as floats) as [lng, lat]
        assertTrue(pings().first().body, Regex("""\[123\.885\d*,10\.315\d*]""").containsMatchIn(pings().first().body))

        // Destroying the service is what has to produce the cancel request.
        service.destroy()
        assertTrue("cancel", settle { StandInBackend.requests.any { it.name == "/biker/cancel" } })
    }
}
