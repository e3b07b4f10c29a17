package com.brivivo.angkas.biker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.brivivo.angkas.standin.StandInBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The world a test runs the app in: the real BikerApp from the manifest, the stand-ins, the stand-in
 * backend on this machine, location granted and on, and a fix at the given place.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected val app: BikerApp get() = RuntimeEnvironment.getApplication() as BikerApp
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startWorld() {
        // Robolectric runs no manifest content provider: start the process lifecycle as the device would
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED)
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        StandInBackend.reset()
        StandInBackend.start()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        moveTo(14.5547, 121.0244)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // the release gate answers the installed version: no update
        StandInBackend.function("release-gate.example") { mapOf("versionCode" to 1, "isForceUpdate" to false) }
        // the place is in a service zone that runs this app
        StandInBackend.function("getLocationIndex") {
            mapOf("index" to "8a2a1072b59ffff", "serviceZoneId" to 1, "code" to "MNL", "isNewAppReady" to true)
        }
    }

    @After
    fun stopWorld() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }

    private var position = 0.0 to 0.0
    // fix times move 5 s a fix, past the 4 s interval the app asks for (the looper clock stands still)
    private var fixNanos = SystemClock.elapsedRealtimeNanos()

    /** The device's position; [settle] keeps delivering fixes of it, as a GPS does. */
    protected fun moveTo(latitude: Double, longitude: Double) {
        position = latitude to longitude
        fixNanos += 5_000_000_000L
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(locationManager).simulateLocation(Location(provider).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = fixNanos
            })
        }
    }

    protected fun db(path: String): DatabaseReference = FirebaseDatabase.getInstance().getReference(path)

    /** The value stored at a database reference, read as the app reads it (the answer comes on the main looper). */
    protected fun DatabaseReference.value(): Any? {
        var value: Any? = null
        addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    protected fun signIn(uid: String) {
        FirebaseAuth.getInstance().signInWithCustomToken(uid)
        settle()
    }

    /** A signed-in biker whose saved session token is the one the database holds. */
    protected fun signInWithSession(uid: String) {
        signIn(uid)
        BikerApp.userProfileDataSource.saveUserId(uid)
        BikerApp.authStatusDataSource.saveSessionToken("session-1")
        db("metadata/$uid/sessionToken").setValue("session-1")
    }

    /** Lets the main looper and the app's background work run until [done] holds (or time runs out). */
    protected fun settle(timeoutMs: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        var nextFix = 0L
        while (true) {
            if (System.currentTimeMillis() >= nextFix) {
                moveTo(position.first, position.second)
                nextFix = System.currentTimeMillis() + 200
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        settle(300)
        return controller.get()
    }

    /** The screen the app started next (waits for it), opened as the system would open it. */
    protected fun next(timeoutMs: Long = 5000): Activity {
        var intent: Intent? = null
        settle(timeoutMs) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val started = intent ?: error("no screen was started; backend calls: ${StandInBackend.requests.map { it.name }}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Activity>
        return launch(type, started)
    }

    protected inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
