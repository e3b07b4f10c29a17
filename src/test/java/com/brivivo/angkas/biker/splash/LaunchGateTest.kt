/*
 * Drives SplashActivity under Robolectric from a prepared app state and checks which screen or
 * dialog it ends on. Each test first seeds state: settings and auth flags, a saved person id,
 * database nodes, or StandInBackend handlers for HTTP paths and callable functions. Only then does
 * it call splash(), so the state is in place when the activity is created. Outcomes are read with
 * next() for the started activity, or by polling settle until the expected dialog fragment is
 * attached. A test that seeds nothing lands on OnboardingActivity, the default the other cases
 * move away from.
 */
package com.brivivo.angkas.biker.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.dialog.AccountDeactivatedDialog
import com.brivivo.angkas.biker.lockout.LockoutActivity
import com.brivivo.angkas.biker.onboarding.OnboardingActivity
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.dialog.LocationSettingsDialog
import com.brivivo.angkas.common.dialog.NetworkSettingsDialog
import com.brivivo.angkas.common.dialog.VersionUpdateDialog
import com.brivivo.angkas.common.unsupportedservicezone.UnsupportedServiceZoneActivity
import com.brivivo.angkas.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The launch gate (SplashActivity) from the state the stand-ins give, to each place it leads. */
class LaunchGateTest : AppTest() {

    /**
     * Every test calls this only after its seeding, so the activity never starts from a
     * half-prepared state.
     */
    private fun splash() = launch(SplashActivity::class.java)

    /** A biker who signed in before: auth user, person id, business rules for the zone, a push token. */
    private fun signedInBiker(uid: String = "biker-1") {
        // The same uid serves as auth user and saved person id, so
        // deactivatedAccountShowsItsDialog writes its node under the default biker-1.
        signIn(uid)
        BikerApp.userProfileDataSource.savePersonId(uid)
        // The token registration path is answered with an empty JSON object, so the request that
        // signedInBikerOpensMainScreen looks for gets a reply.
        StandInBackend.http("/api/v2/biker/registration_tokens") { "{}" }
    }

    @Test
    fun firstLaunchOpensOnboarding() {
        // Nothing is seeded, so the default first-install state leads to onboarding.
        splash()
        assertTrue(next() is OnboardingActivity)
    }

    @Test
    fun signedOutAfterOnboardingOpensSignIn() {
        // Clearing the first-install flag skips onboarding; with no user signed in, the launch
        // falls through to sign-in.
        BikerApp.settingsDataSource.isFirstInstall(false)
        splash()
        assertTrue(next() is SignInActivity)
        // On this path the gate also saves a service zone code, which with the default setup is
        // MNL.
        assertEquals("MNL", BikerApp.businessRulesDataSource.getServiceZoneCode())
    }

    @Test
    fun signedInBikerOpensMainScreen() {
        signedInBiker()
        splash()
        assertTrue(next() is BookingActivity)
        // the push token is kept under the biker and registered for announcements on the way
        assertNotNull(db("metadata/biker-1/bikerFCMRegistrationToken").value())
        assertTrue(StandInBackend.requests.any { it.name == "/api/v2/biker/registration_tokens" })
    }

    @Test
    fun lockedBikerOpensLockout() {
        // Only the locked flag is set and first install is still true, yet lockout wins over
        // onboarding.
        BikerApp.authStatusDataSource.isLocked(true)
        splash()
        assertTrue(next() is LockoutActivity)
    }

    @Test
    fun requiredUpdateShowsVersionDialogThatOpensStore() {
        // The callable answers with version code 9999 and the force flag set, which makes the
        // update required.
        StandInBackend.function("release-gate.example") { mapOf("versionCode" to 9999, "isForceUpdate" to true) }
        val splash = splash()
        // The dialog appears asynchronously, so the test polls until the fragment is attached
        // before it reads the buttons.
        settle { splash.dialog<VersionUpdateDialog>() != null }
        val dialog = splash.dialog<VersionUpdateDialog>()!!.dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // This gives the click handler time to start the store intent before nextStartedActivity
        // reads it.
        settle(300)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the tail of the URI is checked: it must carry this app's package as the id
        // parameter, whatever host comes before it.
        assertTrue(store.dataString!!.endsWith("id=${app.packageName}"))
    }

    @Test
    fun optionalUpdateLaterGoesOnWithTheLaunch() {
        // Same version code, but not forced, so the dialog offers a negative button to decline.
        StandInBackend.function("release-gate.example") { mapOf("versionCode" to 9999, "isForceUpdate" to false) }
        val splash = splash()
        settle { splash.dialog<VersionUpdateDialog>() != null }
        (splash.dialog<VersionUpdateDialog>()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Declining resumes the launch, which with nothing else seeded reaches onboarding.
        assertTrue(next() is OnboardingActivity)
    }

    @Test
    fun outsideServiceZoneOpensUnsupportedZone() {
        // The location index lookup fails with NOT_FOUND and ZONE_NOT_SERVICEABLE, and that
        // failure leads to the unsupported-zone screen.
        StandInBackend.function("getLocationIndex") { throw StandInBackend.Failure("NOT_FOUND", "ZONE_NOT_SERVICEABLE") }
        splash()
        assertTrue(next() is UnsupportedServiceZoneActivity)
    }

    @Test
    fun deactivatedAccountShowsItsDialog() {
        signedInBiker()
        // The record sits under the uid from signedInBiker; its presence, here with a reason,
        // marks the account as deactivated.
        db("deactivatedUsers/bikers/biker-1").setValue(mapOf("reason" to "fraud"))
        val splash = splash()
        assertTrue(settle { splash.dialog<AccountDeactivatedDialog>() != null })
    }

    @Test
    fun noNetworkShowsNetworkDialog() {
        // The active network's capabilities and the active network info are both cleared, so
        // either way of checking connectivity reports offline.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = splash()
        assertTrue(settle { splash.dialog<NetworkSettingsDialog>() != null })
    }

    @Test
    fun locationOffShowsLocationDialog() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Disabling only the GPS provider is enough to raise the location settings dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val splash = splash()
        assertTrue(settle { splash.dialog<LocationSettingsDialog>() != null })
    }

    @Test
    fun firstAllowOnLocationDialogAsksForThePermission() {
        // With fine location denied, a confirmation dialog comes first; the system prompt appears
        // only after its positive button.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = splash()
        settle { splash.dialog<ConfirmationDialog>() != null }
        (splash.dialog<ConfirmationDialog>()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // This lets the click's permission request run before it is inspected.
        settle(300)
        // Exactly one permission is requested, and it is fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(splash).lastRequestedPermission?.requestedPermissions?.single())
        // the system prompt is the only screen started: no app settings screen
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity?.action)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
