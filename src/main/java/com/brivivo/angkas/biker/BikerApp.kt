/*
 * Bootstraps the biker app's process-wide services and exposes them as static fields on the
 * companion object for the rest of the app to read. Setup runs as a chain. initFirebase opens the
 * shared preferences, the remote-config cache, both Realtime Database instances and Functions.
 * initApp then builds local sources, Firebase helper wrappers and finally the repositories that
 * combine them. Every companion field is lateinit, so each stage reads values an earlier stage
 * wrote, and reading one before it is assigned throws. A process lifecycle observer tracks
 * foreground state and attaches Firebase Auth listeners that keep the stored user id and token
 * current.
 */
package com.brivivo.angkas.biker

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.callback.Callback
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.brivivo.angkas.biker.api.AllocatorApi
import com.brivivo.angkas.biker.api.AllocatorManagerApi
import com.brivivo.angkas.biker.api.AllocatorManagerApiImpl
import com.brivivo.angkas.biker.api.AllocatorV2Api
import com.brivivo.angkas.biker.api.AllocatorV2ApiImpl
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.datasource.AllocatorManagerCacheDataSource
import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.AnnouncementDataSource
import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.datasource.JobDetailsDataSource
import com.brivivo.angkas.biker.datasource.LockoutDataSource
import com.brivivo.angkas.biker.datasource.OrderConfirmationDataSource
import com.brivivo.angkas.biker.datasource.SettingsDataSource
import com.brivivo.angkas.biker.datasource.TransactionsDataSource
import com.brivivo.angkas.biker.datasource.TripsDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.job.JobDetailsLocalImpl
import com.brivivo.angkas.biker.job.JobDetailsRemoteImpl
import com.brivivo.angkas.biker.job.JobDetailsRepository
import com.brivivo.angkas.biker.lockout.LockoutLocalImpl
import com.brivivo.angkas.biker.lockout.LockoutRemoteImpl
import com.brivivo.angkas.biker.lockout.LockoutRepository
import com.brivivo.angkas.biker.models.BuildType
import com.brivivo.angkas.biker.orderconfirmation.OrderConfirmationLocalImpl
import com.brivivo.angkas.biker.orderconfirmation.OrderConfirmationRemoteImpl
import com.brivivo.angkas.biker.orderconfirmation.OrderConfirmationRepository
import com.brivivo.angkas.biker.transactions.TransactionsLocalImpl
import com.brivivo.angkas.biker.transactions.TransactionsRemoteImpl
import com.brivivo.angkas.biker.transactions.TransactionsRepository
import com.brivivo.angkas.biker.trips.TripsLocalImpl
import com.brivivo.angkas.biker.trips.TripsRemoteImpl
import com.brivivo.angkas.biker.trips.TripsRepository
import com.brivivo.angkas.biker.utils.AllocatorManagerCacheUtil
import com.brivivo.angkas.biker.utils.AnalyticsImpl
import com.brivivo.angkas.biker.utils.AnalyticsLocalImpl
import com.brivivo.angkas.biker.utils.AnnouncementImpl
import com.brivivo.angkas.biker.utils.AnnouncementLocalImpl
import com.brivivo.angkas.biker.utils.AnnouncementRemoteImpl
import com.brivivo.angkas.biker.utils.AuthStatusApiUtil
import com.brivivo.angkas.biker.utils.AuthStatusCacheUtil
import com.brivivo.angkas.biker.utils.AuthStatusUtil
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.BusinessRulesUtil
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.biker.utils.DeviceDetailsProvider
import com.brivivo.angkas.biker.utils.MoEngageUtil
import com.brivivo.angkas.biker.utils.SettingsUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.biker.utils.WalletLocalImpl
import com.brivivo.angkas.biker.utils.WalletRemoteImpl
import com.brivivo.angkas.biker.utils.WalletRepository
import com.brivivo.angkas.common.CommonApp
import com.brivivo.angkas.common.appsflyer.AppsFlyerHelper
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.datasource.NetworkStateDataSource
import com.brivivo.angkas.common.datasource.SecurityDataSource
import com.brivivo.angkas.common.events.DynatraceErrorEvent
import com.brivivo.angkas.common.events.RxBus
import com.brivivo.angkas.common.extensions.connectivityManager
import com.brivivo.angkas.common.extensions.decrypt
import com.brivivo.angkas.common.extensions.fusedLocationProviderClient
import com.brivivo.angkas.common.extensions.locationManager
import com.brivivo.angkas.common.extensions.once
import com.brivivo.angkas.common.extensions.settingsClient
import com.brivivo.angkas.common.extensions.telephonyManager
import com.brivivo.angkas.common.firebase.FirebaseAnalyticsHelper
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.common.utils.AnalyticsRemoteImpl
import com.brivivo.angkas.common.utils.AppPreference
import com.brivivo.angkas.common.utils.LocationProvider
import com.brivivo.angkas.common.utils.NetworkStateProvider
import com.brivivo.angkas.common.utils.SecurityImpl
import com.brivivo.angkas.common.utils.SecurityLocalImpl
import com.brivivo.angkas.common.utils.SecurityRemoteImpl
import java.util.Calendar
import java.util.Date

/**
 * Application subclass that fills in CommonApp's init hooks. The lifecycle callbacks themselves
 * live in the anonymous observer registered by initLifecycleObserver.
 */
class BikerApp : CommonApp(), LifecycleObserver {

    /**
     * Most setters are private, so only BikerApp assigns them. userProfileDataSource,
     * allocationManagerCacheDataSource and authHelper have public setters and can be replaced from
     * outside.
     */
    companion object {
        @Volatile
        lateinit var instance: BikerApp
            private set
        // Local Sources
        @Volatile
        lateinit var sharedPreferences: SharedPreferences
            private set
        lateinit var deviceDetailsDataSource: DeviceDetailsDataSource
            private set
        lateinit var locationDataSource: LocationDataSource
            private set
        lateinit var networkStateDataSource: NetworkStateDataSource
            private set
        lateinit var settingsDataSource: SettingsDataSource
            private set
        lateinit var userProfileDataSource: UserProfileDataSource
        lateinit var allocationManagerCacheDataSource: AllocatorManagerCacheDataSource
        // Remote Sources
        private lateinit var analyticsHelper: FirebaseAnalyticsHelper
        lateinit var authHelper: FirebaseAuthHelper
        private lateinit var databaseHelper: FirebaseDatabaseHelper
        private lateinit var functionsHelper: FirebaseFunctionsHelper
        /**
         * Wraps the second database instance and is used only by the security remote source;
         * databaseHelper wraps the default instance.
         */
        private lateinit var secondaryDatabaseHelper: FirebaseDatabaseHelper
        private lateinit var notificationsHelper: FirebaseNotificationsHelper
        /**
         * Both database handles are assigned in initFirebase, each with disk persistence switched
         * off.
         */
        lateinit var firebaseDatabaseDefault: FirebaseDatabase
            private set
        lateinit var  firebaseDatabaseSecondary: FirebaseDatabase
            private set
        lateinit var firebaseFunctions: FirebaseFunctions
            private set
        /**
         * allocatorApiNew and allocatorApiV2 are clients built by ApiService.
         * allocatorManagerApiV2 wraps both and also receives remote config and business rules.
         */
        lateinit var allocatorApiNew: AllocatorApi
            private set
        lateinit var allocatorApiV2: AllocatorV2Api
            private set
        lateinit var allocatorManagerApiV2: AllocatorManagerApi
            private set
        // Data Sources and Repositories
        lateinit var analyticsDataSource: AnalyticsDataSource
            private set
        lateinit var announcementDataSource: AnnouncementDataSource
            private set
        lateinit var authStatusDataSource: AuthStatusDataSource
            private set
        lateinit var businessRulesDataSource: BusinessRulesDataSource
            private set
        private lateinit var bikerStatusDataSource: BikerStatusDataSource
        private lateinit var currentBookingDataSource: CurrentBookingDataSource
        lateinit var jobDetailsDataSource: JobDetailsDataSource
            private set
        lateinit var lockoutDataSource: LockoutDataSource
            private set
        lateinit var orderConfirmationDataSource: OrderConfirmationDataSource
            private set
        lateinit var securityDataSource: SecurityDataSource
            private set
        lateinit var transactionsDataSource: TransactionsDataSource
            private set
        lateinit var tripsDataSource: TripsDataSource
            private set
        lateinit var walletDataSource: WalletDataSource
            private set
    }

    /**
     * Starts true and is flipped by the process lifecycle observer on ON_START and ON_STOP; only
     * this class can write it.
     */
    var isOnForeground: Boolean = true
        private set

    /**
     * Saves the uid whenever Firebase reports a state with a signed-in user. When currentUser is
     * null nothing is written, so a previously saved id stays in place.
     */
    private val firebaseAuthUserIdListener =
        FirebaseAuth.AuthStateListener { auth ->
            auth.currentUser?.uid?.let { uid ->
                userProfileDataSource.saveUserId(uid)
            }
        }

    /**
     * On each ID token change, asks for the token without forcing a refresh. It stores the token
     * through authStatusDataSource only when the task succeeds and the token is non-null.
     */
    private val firebaseAuthIdTokenListener =
        FirebaseAuth.IdTokenListener { auth ->
            auth.currentUser?.getIdToken(false)?.once("firebaseAuthIdTokenListener", "Firebase Auth", "forceRefresh: false")?.doOnSuccess { task ->
                task.token?.let { authToken ->
                    authStatusDataSource.saveAuthToken(authToken)
                }
            }
        }

    /**
     * Runs in a fixed order: lifecycle observer, local sources, Firebase helper wrappers, then the
     * repositories that consume both. initLocalDataSources needs sharedPreferences, and
     * initRemoteDataSources needs the database and Functions handles, all of which are assigned
     * only in initFirebase.
     */
    override fun initApp() {
        BikerApp.instance = this
        initLifecycleObserver()
        initLocalDataSources()
        initRemoteDataSources()
        initDataSources()
        // Initializes the Maps SDK up front so map components can use it before any map is shown.
        MapsInitializer.initialize(this)
        initEventListeners()
        AppPreference.initAppPreference(this)
        MoEngageUtil.initialize(this)
    }

    override fun initAppsFlyer() {
        // decrypt returns a nullable value; null goes on as an empty key. Passing null for
        // the listener means no attribution callback is registered.
        AppsFlyerLib.getInstance()
            .init("9LvyXQsWAjk1wDDDeW//DoseLjQgaPGchpS0FGxG6uM=".decrypt("7XMr8gzh9cJQzH7a") ?: "",
                null,
                this)

        // start begins tracking with the key configured by init just above, so it must follow
        // init.
        AppsFlyerLib.getInstance()
            .start(this)
    }

    /**
     * The stages of initApp depend on the preferences, cache, database and Functions values
     * assigned here.
     */
    override fun initFirebase(context: Context) {
        // Every preferences-backed source in this class shares this one private file, so their
        // keys share a single namespace.
        BikerApp.sharedPreferences = this.getSharedPreferences(
            "com.angkas.biker",
            Context.MODE_PRIVATE
        )
        // Built here, not in initLocalDataSources, because initRemoteConfig reads the last fetch
        // time from it later in this method.
        BikerApp.allocationManagerCacheDataSource =
            AllocatorManagerCacheUtil(sharedPreferences)
        FirebaseApp.initializeApp(context)

        BikerApp.firebaseDatabaseDefault = FirebaseDatabase.getInstance()
        // Persistence has to be set before the instance is used for any read or write. With it
        // off, nothing is cached on disk across restarts.
        BikerApp.firebaseDatabaseDefault.setPersistenceEnabled(false)


        // Debug and UAT builds both take the dev URL template; every other build type fills the
        // production template with the project_id string.
        val databaseUrl = when (BuildConfig.BUILD_TYPE) {
            BuildType.DEBUG.value,
            BuildType.UAT.value ->
                this.getString(R.string.template_dev_firebase_url, "d6a92")
            else ->
                this.getString(R.string.template_firebase_url, this.getString(R.string.project_id), "d6a92")
        }
        // Depends only on allocationManagerCacheDataSource, which was assigned a few lines above.
        this.initRemoteConfig()
        BikerApp.firebaseDatabaseSecondary = FirebaseDatabase.getInstance(databaseUrl)
        BikerApp.firebaseDatabaseSecondary.setPersistenceEnabled(false)

        // Functions calls go to the asia-east2 region; FirebaseFunctionsHelper in
        // initRemoteDataSources wraps this instance.
        BikerApp.firebaseFunctions = FirebaseFunctions.getInstance("asia-east2")
    }

    /**
     * Decides at startup whether to fetch remote config, using 3 AM as the daily cutoff. Nothing
     * in this class repeats the check later in the process.
     */
    private fun initRemoteConfig() {
        val storedDate = Date()
        // A stored value of 0 gives the epoch, which the first condition below treats as never
        // fetched.
        storedDate.time = allocationManagerCacheDataSource.getLastFetch()
        val firebaseFetchTimeToday =
            Calendar.getInstance()
        val firebaseFetchTimeStored =
            Calendar.getInstance()
        // Before 3 AM the latest 3 o'clock mark belongs to yesterday, so the cutoff moves back one
        // day.
        if (firebaseFetchTimeStored[Calendar.HOUR_OF_DAY] < 3) {
            firebaseFetchTimeStored.add(
                Calendar.DAY_OF_MONTH,
                -1
            )
        }
        // Only the hour is replaced; minutes and seconds keep the current time. Launched at 14:20,
        // the cutoff is today at 03:20, so a last fetch at 03:25 skips and one at 02:50 triggers.
        // Launched at 01:10, the cutoff is yesterday at 03:10.
        firebaseFetchTimeStored[Calendar.HOUR_OF_DAY] = 3
        // Fetch when never fetched, last fetch predates the latest 3 AM mark, or it is 3:00-3:30 now
        if (
            storedDate.time == 0L ||
            storedDate.before(firebaseFetchTimeStored.time) ||
            firebaseFetchTimeToday[Calendar.HOUR_OF_DAY] == 3 && firebaseFetchTimeToday[Calendar.MINUTE] <= 30
        ) {

            // Only debug builds show a toast, so the fetch is visible while testing.
            if(BuildConfig.BUILD_TYPE == BuildType.DEBUG.value)
                Toast.makeText(this, "Fetching remote configuration now", Toast.LENGTH_LONG).show()

            // The timestamp is saved before the fetch starts, so the next launch counts this
            // attempt whether or not the fetch completes.
            allocationManagerCacheDataSource.saveDateTime(Date().time)
            val firebaseInstance = FirebaseRemoteConfig.getInstance()
            // A zero minimum interval keeps the library's own throttle from answering with a
            // cached result; the cutoff check above decides when to fetch.
            firebaseInstance.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings
                    .Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build()
            )
            // In-app defaults apply to any key the fetch does not supply.
            firebaseInstance.setDefaultsAsync(R.xml.remote_config_defaults)
            // Activated values become visible to later FirebaseRemoteConfig reads, such as the
            // instance handed to AllocatorManagerApiImpl.
            firebaseInstance.fetchAndActivate()
        }
    }

    /**
     * Builds sources that need only preferences or Android system services. bikerStatus,
     * businessRules and currentBooking are created here because initDataSources passes them into
     * several repositories.
     */
    private fun initLocalDataSources() {
        BikerApp.bikerStatusDataSource = BikerStatusUtil(sharedPreferences)
        BikerApp.businessRulesDataSource = BusinessRulesUtil(sharedPreferences)
        BikerApp.currentBookingDataSource = CurrentBookingUtil(sharedPreferences)
        BikerApp.deviceDetailsDataSource =
            DeviceDetailsProvider(
                this,
                this.telephonyManager()
            )
        BikerApp.locationDataSource =
            LocationProvider(
                this.locationManager(),
                this.fusedLocationProviderClient(),
                this.settingsClient()
            )
        BikerApp.networkStateDataSource =
            NetworkStateProvider(
                this.connectivityManager()
            )
        BikerApp.settingsDataSource =
            SettingsUtil(
                sharedPreferences,
                GoogleApiAvailability.getInstance(),
                this
            )
        BikerApp.userProfileDataSource = UserProfileUtil(
            sharedPreferences
        )
    }

    /**
     * Wraps each Firebase SDK entry point in a helper. The two database helpers read the instances
     * opened in initFirebase, so this must run after it.
     */
    private fun initRemoteDataSources() {
        BikerApp.analyticsHelper =
            FirebaseAnalyticsHelper(
                FirebaseAnalytics.getInstance(this)
            )
        BikerApp.authHelper =
            FirebaseAuthHelper(
                FirebaseAuth.getInstance()
            )
        BikerApp.databaseHelper =
            FirebaseDatabaseHelper(
                BikerApp.firebaseDatabaseDefault
            )
        BikerApp.functionsHelper =
            FirebaseFunctionsHelper(
                BikerApp.firebaseFunctions
            )
        BikerApp.secondaryDatabaseHelper =
            FirebaseDatabaseHelper(
                BikerApp.firebaseDatabaseSecondary
            )
        BikerApp.notificationsHelper =
            FirebaseNotificationsHelper(
                FirebaseMessaging.getInstance()
            )
    }

    /**
     * Each repository pairs a local implementation built on the sources above with a remote one
     * built on the Firebase helpers or HTTP clients. analyticsDataSource must exist before order
     * confirmation and job details, and authStatusDataSource before lockout, both HTTP clients and
     * several local implementations.
     */
    override fun initDataSources() {
        // Analytics
        val analyticsLocalDataSource =
            AnalyticsLocalImpl(
                currentBookingDataSource,
                userProfileDataSource
            )
        val analyticsRemoteDataSource =
            AnalyticsRemoteImpl(
                analyticsHelper,
                AppsFlyerHelper(this)
            )
        BikerApp.analyticsDataSource =
            AnalyticsImpl(
                analyticsRemoteDataSource,
                analyticsLocalDataSource
            )
        // Authentication Status
        BikerApp.authStatusDataSource = AuthStatusUtil(
            AuthStatusCacheUtil(sharedPreferences),
            AuthStatusApiUtil(BikerApp.authHelper)
        )
        // Lockout
        BikerApp.lockoutDataSource =
            LockoutRepository(
                LockoutLocalImpl(
                    authStatusDataSource,
                    bikerStatusDataSource,
                    userProfileDataSource
                ),
                LockoutRemoteImpl(
                    BikerApp.databaseHelper
                )
            )
        // Order Confirmation
        BikerApp.orderConfirmationDataSource =
            OrderConfirmationRepository(
                analyticsDataSource,
                OrderConfirmationRemoteImpl(
                    BikerApp.authHelper,
                    BikerApp.databaseHelper,
                    BikerApp.functionsHelper
                ),
                OrderConfirmationLocalImpl(
                    bikerStatusDataSource,
                    businessRulesDataSource,
                    currentBookingDataSource,
                    networkStateDataSource
                )
            )
        // Security
        BikerApp.securityDataSource =
            SecurityImpl(
                SecurityLocalImpl(
                    applicationContext
                ),
                SecurityRemoteImpl(
                    analyticsHelper,
                    secondaryDatabaseHelper
                )
            )

        // One secure client, built from the auth source and network state, is shared by the
        // allocator APIs and the announcement API.
        val secureClient = ApiClient.getSecureClient(
            authStatusDataSource,
            networkStateDataSource
        )
        // Adds headers from BikerHeadersUtil and backs only the Apollo client used by
        // transactions, trips and wallet.
        val customClient = ApiClient.getCustomClient(
            BikerHeadersUtil(authStatusDataSource)
        )
        // The endpoint is passed as a lambda, so business rules are read each time it is invoked
        // rather than once when the client is built.
        BikerApp.allocatorApiNew = ApiService.getAllocatorApi(
            { businessRulesDataSource.getAllocatorEndpoint() },
            secureClient
        )
        BikerApp.allocatorApiV2 = ApiService.getAllocatorV2Api(
            "allocatorv2.motorride.example",
            secureClient
        )
        // Combines the older allocator client and the v2 client behind one AllocatorManagerApi,
        // with remote config and business rules also passed in.
        BikerApp.allocatorManagerApiV2 = AllocatorManagerApiImpl(
            allocatorApiNew,
            AllocatorV2ApiImpl(
                "https://allocatorv2.motorride.example/",
                "biker",
                authStatusDataSource,
                BikerApp.allocatorApiV2
            ),
            FirebaseRemoteConfig.getInstance(),
            businessRulesDataSource
        )
        // This single Apollo client instance is reused by the transactions, trips and wallet
        // remote sources below.
        val apolloClient = ApiService.getApolloApi(customClient)
        // Job Details
        BikerApp.jobDetailsDataSource =
            JobDetailsRepository(
                analyticsDataSource,
                JobDetailsRemoteImpl(
                    BikerApp.authHelper,
                    BikerApp.databaseHelper,
                    BikerApp.functionsHelper
                ),
                JobDetailsLocalImpl(
                    authStatusDataSource,
                    bikerStatusDataSource,
                    businessRulesDataSource,
                    currentBookingDataSource,
                    userProfileDataSource,
                    locationDataSource
                )
            )
        // Transactions
        BikerApp.transactionsDataSource =
            TransactionsRepository(
                TransactionsLocalImpl(
                    bikerStatusDataSource,
                    userProfileDataSource
                ),
                TransactionsRemoteImpl(
                    apolloClient
                )
            )
        // Trips
        BikerApp.tripsDataSource = TripsRepository(
            TripsLocalImpl(
                authStatusDataSource,
                userProfileDataSource
            ),
            TripsRemoteImpl(
                authHelper, apolloClient
            )
        )
        // Wallet
        BikerApp.walletDataSource =
            WalletRepository(
                WalletLocalImpl(
                    businessRulesDataSource,
                    userProfileDataSource
                ),
                WalletRemoteImpl(
                    authHelper,
                    databaseHelper,
                    functionsHelper,
                    apolloClient
                )
            )
        // Announcements
        val announcementClient = ApiService.getAnnouncementApi(secureClient)
        // Announcements are cached in the shared preferences file and fetched over the secure
        // client.
        BikerApp.announcementDataSource =
            AnnouncementImpl(
                AnnouncementLocalImpl(
                    sharedPreferences
                ),
                AnnouncementRemoteImpl(
                    announcementClient
                )
            )
    }

    /**
     * Observes the process-wide lifecycle rather than an activity's, so the events describe the
     * app as a whole.
     */
    private fun initLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object: LifecycleObserver {
                // Process ON_CREATE is dispatched once per process, so each auth listener is added
                // once.
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onAppCreated() {
                    FirebaseAuth.getInstance().apply {
                        addAuthStateListener(firebaseAuthUserIdListener)
                        addIdTokenListener(firebaseAuthIdTokenListener)
                    }
                }

                // ON_START follows the first activity starting, and ON_STOP follows the last one
                // stopping; isOnForeground mirrors that.
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onAppForegrounded() {
                    isOnForeground = true
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onAppBackgrounded() {
                    isOnForeground = false
                }

                // Removes the same listener objects added in onAppCreated. They are fields, so the
                // references match.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onAppDestroyed() {
                    FirebaseAuth.getInstance().apply {
                        removeAuthStateListener(firebaseAuthUserIdListener)
                        removeIdTokenListener(firebaseAuthIdTokenListener)
                    }
                }
            }
        )
    }

    /**
     * Any DynatraceErrorEvent posted on RxBus is reported to Dynatrace as an error, with its
     * message wrapped in a new Exception.
     */
    private fun initEventListeners() {
        RxBus.listen(DynatraceErrorEvent::class.java).subscribe { event ->
            Dynatrace.reportError(
                event.eventName,
                Exception(
                    event.eventMessage
                )
            )
        }
    }

    /**
     * Dynatrace's Callback.onCreate runs ahead of super.onCreate(), so it is invoked before
     * anything CommonApp does in its own onCreate.
     */
    override fun onCreate() {
        Callback.onCreate(this)
        super.onCreate()
    }
}
