/*
 * Runs the main biker screen as the view of a BookingContract presenter. initActivity builds the
 * presenter over a repository of APIs, caches and app-wide data sources; bind creates the sheet
 * helpers and routes their clicks; onCreate attaches the map and starts the presenter's requests.
 * The presenter answers through the View methods, and jobDetails and jobStatus hold the shown job
 * and its step for navigation, the gift layouts and the drop-off switch. receiveJobDetails moves
 * the screen into job mode and clearJobDetails reverses each of those changes, so an edit to one
 * needs its mirror in the other.
 */
package com.brivivo.angkas.biker.booking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.MoECoreHelper
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.BuildConfig
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.base.MapActivity
import com.brivivo.angkas.biker.contracts.BookingContract
import com.brivivo.angkas.biker.databinding.ActivityBookingBinding
import com.brivivo.angkas.biker.dialog.AnnouncementDialog
import com.brivivo.angkas.biker.dialog.CancelJobDialog
import com.brivivo.angkas.biker.dialog.CancelledBookingDialog
import com.brivivo.angkas.biker.dialog.CardPaymentFailedDialog
import com.brivivo.angkas.biker.dialog.InsufficientCreditsDialog
import com.brivivo.angkas.biker.dialog.NearbyLocationErrorDialog
import com.brivivo.angkas.biker.dialog.ServiceTypesDialog
import com.brivivo.angkas.biker.dialog.SmsOptionsDialog
import com.brivivo.angkas.biker.dialog.WaitLimitDialog
import com.brivivo.angkas.biker.extensions.closeDrawer
import com.brivivo.angkas.biker.extensions.getPackageUri
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.openDrawer
import com.brivivo.angkas.biker.extensions.setAnchorId
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.farebreakdown.FareBreakdownActivity
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.incentives.IncentivesActivity
import com.brivivo.angkas.biker.insurance.InsuranceCoverageActivity
import com.brivivo.angkas.biker.job.JobDetailsActivity
import com.brivivo.angkas.biker.lockout.LockoutActivity
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.SnackbarType
import com.brivivo.angkas.biker.models.Status
import com.brivivo.angkas.biker.notifications.NotificationsActivity
import com.brivivo.angkas.biker.orderconfirmation.OrderConfirmationActivity
import com.brivivo.angkas.biker.profile.ProfileActivity
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.status.StatusService
import com.brivivo.angkas.biker.supportinformation.SupportInformationActivity
import com.brivivo.angkas.biker.topup.TopUpActivity
import com.brivivo.angkas.biker.trips.TripsActivity
import com.brivivo.angkas.biker.tutorial.BookingTutorialActivity
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.BikerImageUtil
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.Constants
import com.brivivo.angkas.biker.utils.CurrentBookingUtil
import com.brivivo.angkas.biker.utils.RemindersUtil
import com.brivivo.angkas.biker.utils.SmsOptionsUtil
import com.brivivo.angkas.biker.utils.SnackbarUtil
import com.brivivo.angkas.biker.wallet.WalletActivity
import com.brivivo.angkas.biker.widgets.BikerMapManager
import com.brivivo.angkas.common.databinding.FloatingViewLayoutBinding
import com.brivivo.angkas.common.extensions.asNewTask
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.logger.LoggerUtil
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Location
import com.brivivo.angkas.common.models.MobileProvider
import com.brivivo.angkas.common.models.ReminderType
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.common.utils.CommonUtil
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The main screen: the map, the online status toggle, the dashboard and the sheets of the
 * current job, and the drawer that leads to the other screens.
 */
class BookingActivity : MapActivity<ActivityBookingBinding>(), BookingContract.View {

    /**
     * Cleared by SmsOptionsListener when the dialog goes away, so only one is open at a time.
     */
    internal var smsOptionsDialog: SmsOptionsDialog? = null

    /**
     * Set in initActivity; because it is lateinit, any use before then throws.
     */
    private lateinit var presenter: BookingContract.Presenter
    /**
     * These four helpers are created in bind, and the View methods below call into them, so bind
     * must have run before the presenter calls back.
     */
    private lateinit var dashboardBottomSheet: DashboardBottomSheet
    private lateinit var jobDetailsBottomSheet: JobDetailsBottomSheet
    private lateinit var jobActionsBottomSheet: JobActionsBottomSheet
    private lateinit var activeJobSummaryContainer: ActiveJobSummaryContainer

    /**
     * One manager serves the whole screen. onCreate hands it to the base as mapManager, and both
     * sheet listeners set its bottom padding, so the last sheet to report a height wins.
     */
    private val bikerMapManager = BikerMapManager()
    /**
     * Bound to the main looper, so the delayed re-enable of the cancel button runs on the UI
     * thread.
     */
    private val cancelFreezeHandler = Handler(Looper.getMainLooper())
    /**
     * Re-enables the cancel button. It runs after the freeze delay, or at once from
     * resetBookingCancelFreeze.
     */
    private val cancelFreezeRunnable = Runnable {
        binding.partialJobActionsBottomSheet.imageviewButtonJobActionCancel.isEnabled = true
    }

    /**
     * Mirrors the last value from receiveStatus. The toggle click passes this current value, not a
     * target, to submitOnlineStatus.
     */
    private var status = Status.OFFLINE
    /**
     * The job last given to receiveJobDetails, or null on the dashboard; the navigate button and
     * the drop-off gift check read it.
     */
    private var jobDetails: JobDetails? = null
    /**
     * The step of that job. It is set by receiveJobDetails, moved to WAITING by showPickUpOption
     * and to ON_TRIP by showDropOffOption, and set to null by clearJobDetails. Only ON_TRIP
     * changes where the navigate button leads.
     */
    private var jobStatus: JobDetails.Status? = null

    /**
     * Builds the presenter and everything under it: network clients, the booking API, the cache
     * and the repository.
     */
    override fun initActivity() {
        // The binding is set first because bind and every View method read it.
        setViewBinding(ActivityBookingBinding.inflate(layoutInflater))

        val authStatusDataSource = BikerApp.authStatusDataSource
        // Two clients are used: the secure one backs the REST services (Redis and TalonOne), and
        // the custom one, with headers from BikerHeadersUtil, backs the Apollo GraphQL API.
        val secureClient = ApiClient.getSecureClient(authStatusDataSource, BikerApp.networkStateDataSource)
        val customClient = ApiClient.getCustomClient(BikerHeadersUtil(authStatusDataSource))

        // Puts the Firebase auth, database, functions and messaging helpers, together with the
        // GraphQL, Redis, v2 allocator and TalonOne services, behind one booking API object.
        val api = BookingApiImpl(
            FirebaseAuthHelper(FirebaseAuth.getInstance()),
            FirebaseDatabaseHelper(FirebaseDatabase.getInstance()),
            FirebaseFunctionsHelper(BikerApp.firebaseFunctions),
            FirebaseNotificationsHelper(FirebaseMessaging.getInstance()),
            ApiService.getApolloApi(customClient),
            ApiService.getRedisApi(secureClient),
            BikerApp.allocatorManagerApiV2,
            ApiService.getTalonOneApi(secureClient)
        )

        // Local state for the presenter: location, auth, the status and current-booking helpers
        // over the shared preferences, business rules, device, network, settings and profile
        // sources, and the drawer items built from resources.
        val cache = BookingCacheImpl(
            BikerApp.locationDataSource,
            authStatusDataSource,
            BikerStatusUtil(BikerApp.sharedPreferences),
            BikerApp.businessRulesDataSource,
            CurrentBookingUtil(BikerApp.sharedPreferences),
            BikerApp.deviceDetailsDataSource,
            BikerApp.networkStateDataSource,
            BikerApp.settingsDataSource,
            BikerApp.userProfileDataSource,
            BookingDrawerItemsUtil(resources)
        )

        // The presenter is given only this repository, which joins analytics, the booking API, the
        // cache and the app-wide security, profile, wallet and announcement sources.
        presenter = BookingPresenter(
            BookingRepository(
                BikerApp.analyticsDataSource,
                api,
                cache,
                BikerApp.securityDataSource,
                BikerApp.userProfileDataSource,
                BikerApp.walletDataSource,
                BikerApp.announcementDataSource
            )
        )
    }

    /**
     * Creates the sheet helpers and hooks up the buttons. Most clicks go to the presenter or a
     * sheet; the drawer photo and name and the navigate button act directly.
     */
    override fun bind() {
        // Dashboard clicks go to the presenter's request methods rather than starting screens
        // here.
        dashboardBottomSheet = DashboardBottomSheet(binding.partialDashboardBottomSheet, object : DashboardBottomSheet.Listener {
            override fun onHeightChanged(height: Int) {
                // The map is padded by the sheet's current height in pixels; the job actions sheet
                // sets the same padding below.
                bikerMapManager.paddingBottom = height
            }

            override fun onJobHistoryClick() = presenter.requestHistory()

            override fun onIncentivesSummaryClick() = presenter.requestIncentives()

            override fun onCheckWalletClick() = presenter.requestWallet()
        })

        jobDetailsBottomSheet = JobDetailsBottomSheet(resources, binding.partialJobDetailsBottomSheet, object : JobDetailsBottomSheet.Listener {
            // Accepting is done on the job details screen, which holds the acceptance flow.
            override fun onJobAccept() {
                jobDetailsBottomSheet.hide()
                startActivity(Intent(this@BookingActivity, JobDetailsActivity::class.java))
            }

            // Ignoring only hides the sheet; the presenter is not told.
            override fun onJobIgnore(isExplicit: Boolean) = jobDetailsBottomSheet.hide()

            override fun onError(message: String) = showToast(message)
        })

        // Each job step button maps to one presenter submit or request; the screen changes only
        // when the presenter calls back, for example through showPickUpOption or
        // showDropOffOption.
        jobActionsBottomSheet = JobActionsBottomSheet(binding.partialJobActionsBottomSheet, object : JobActionsBottomSheet.Listener {
            override fun onPickUp() = presenter.submitPassengerPickUpConfirmation()

            override fun onDropOff() = presenter.submitPassengerDropOffConfirmation()

            override fun onHeightChanged(height: Int) {
                bikerMapManager.paddingBottom = height
            }

            override fun onPassengerCall(phoneNumber: String) = presenter.requestPassengerCall(phoneNumber)

            // SMS is handled on this screen, not by the presenter: it opens the template dialog,
            // at most one at a time.
            override fun onPassengerSms(phoneNumber: String) = showSmsOptionsDialog(phoneNumber)

            // Cancelling starts by requesting the cancel reasons; the reason dialog itself is
            // built in showCancelReasons.
            override fun onJobCancel() = presenter.requestCancelReasons()

            override fun onPickUpLocationConfirmation() = presenter.submitAtPickUpConfirmation()

            override fun onItemsChecked() = presenter.submitOrderItemsConfirmation()

            override fun onAmountConfirmationRequested() = presenter.requestOrderAmountConfirmation()
        })

        // The summary has a plain layout and a gift layout, and receiveJobDetails picks one
        // through hasGift. Tapping the summary expands the job details sheet.
        activeJobSummaryContainer = ActiveJobSummaryContainer(
            resources,
            binding.partialBookingMain.partialActiveJobSummary,
            binding.partialBookingMain.partialActiveJobGiftSummary,
            object : ActiveJobSummaryContainer.Listener {
                override fun onSummaryClick() = jobDetailsBottomSheet.expand()
            }
        )

        with(binding.partialBookingMain) {
            // Sends the status currently shown; the toggle changes only when receiveStatus
            // delivers a new value.
            togglebuttonOnlineStatus.setOnClickListener { presenter.submitOnlineStatus(status) }
            // The carrier is read at tap time, so a SIM change is picked up without restarting the
            // screen.
            buttonEmergency.setOnClickListener { presenter.requestEmergencyCall(getMobileProvider()) }
            imageviewButtonBookingDrawer.setOnClickListener { binding.activityBooking.openDrawer() }
        }

        with(binding.partialBookingDrawer) {
            recyclerviewBookingDrawerItems.layoutManager = LinearLayoutManager(this@BookingActivity)
            imageviewBookingBikerPhoto.setOnClickListener { navigateToProfile() }
            textviewBookingBikerDisplayName.setOnClickListener { navigateToProfile() }
        }

        // Shown only while a job is displayed: receiveJobDetails makes it visible and
        // clearJobDetails hides it.
        binding.imageviewButtonDashboardNavigate.setOnClickListener { navigateToJobLocation() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base creates a plain map manager after initActivity; this screen uses the biker one.
        mapManager = bikerMapManager
        // The manager takes the width and height held by the base class.
        bikerMapManager.width = width
        bikerMapManager.height = height
        // If the fragment is missing or of another type, the safe cast gives null and no map is
        // ever set.
        mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_booking_map) as? SupportMapFragment
        // This callback may come after the presenter requests below have started, so early results
        // can arrive before setMap has run.
        mapFragment?.getMapAsync { setMap(it, BookingActivityMapListener()) }

        // The view is bound before any request is made, so the results of the requests below have
        // a view to reach.
        presenter.bindView(this)
        // Start-up requests: session, signature and lockout checks; drawer items (with the debug
        // flag), profile and zone; location streams and settings; the overlay permission recheck;
        // then the current job and the latest announcement.
        presenter.refreshSession()
        presenter.requestSignatureValidation()
        presenter.requestLockoutStatus()
        presenter.requestDrawerItems(BuildConfig.DEBUG)
        presenter.forceRefreshBikerProfile()
        presenter.requestServiceZoneCode()
        presenter.requestCurrentLocationUpdates()
        presenter.requestLocationAvailabilityUpdates()
        presenter.requestLocationResolution()
        presenter.requestOverdrawSettingsRecheck()
        presenter.requestJobDetails()
        presenter.requestAnnouncement()

        // The fare breakdown screen opens this screen again once a job is completed.
        if (intent.getBooleanExtra(Constants.EXTRAS_IS_FROM_JOB_COMPLETION, false)) {
            // JOB_COMPLETED is the one snackbar shown with the completed-ride icon.
            showSnackbar(SnackbarType.JOB_COMPLETED)
        }
    }

    override fun onResume() {
        super.onResume()
        // These are asked for on every resume, not only at creation, so the dashboard figures are
        // refreshed each time the screen comes back to the front.
        presenter.requestBikerStats()
        presenter.requestWalletBalance()
        presenter.requestActiveIncentivesCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending re-enable is removed so it cannot run against a destroyed screen.
        cancelFreezeHandler.removeCallbacks(cancelFreezeRunnable)
        // The presenter's subscriptions are disposed before the view is unbound.
        presenter.dispose()
        presenter.unbindView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pairs with requestOverdrawSettingsResolution: back from the overlay permission page, the
        // permission is checked again whatever the result code.
        if (requestCode == Constants.PERMISSION_REQUEST_CODE_DRAW_OVERLAY) {
            presenter.requestOverdrawSettingsRecheck()
        }
        // Back from the order confirmation, the job is read again and goes on in its stored step.
        if (requestCode == REQUEST_CODE_ORDER_CONFIRMATION) presenter.requestJobDetails()
    }

    /**
     * The carrier of the SIM picks the emergency number; any carrier other than Smart uses Globe's.
     */
    private fun getMobileProvider(): MobileProvider {
        // A missing TelephonyManager or operator name gives "", which falls to GLOBE. For example,
        // "Smart Prepaid" gives SMART, since the match ignores case.
        val operatorName = getSystemService(TelephonyManager::class.java)?.simOperatorName.orEmpty()
        return if (operatorName.contains(MobileProvider.SMART.name, ignoreCase = true)) MobileProvider.SMART
        else MobileProvider.GLOBE
    }

    /**
     * Opens a navigation app to the pick-up point, or to the drop-off point once on the trip.
     */
    private fun navigateToJobLocation() {
        // With no job shown, the tap does nothing.
        val bookingDetails = jobDetails?.bookingDetails ?: return
        // Only ON_TRIP leads to the drop-off; WAITING, null or any other step leads to the pick-up
        // point.
        val location = if (jobStatus == JobDetails.Status.ON_TRIP) bookingDetails.dropOffLocation
        else bookingDetails.pickupLocation
        // No intent is started if the chosen location is null.
        location?.let { startActivity(CommonUtil.buildNavigationIntent(it.lat, it.lng, it.address)) }
    }

    /**
     * A missing fare or gift counts as 0, so only a positive gift picks the gift layouts; a gift
     * of 0 or null gives the plain summary.
     */
    private fun hasGift(details: JobDetails) = (details.bookingDetails.bookingFare?.gift ?: 0) > 0

    private fun showSmsOptionsDialog(phoneNumber: String) {
        // A second tap is ignored until the field has been cleared again.
        if (smsOptionsDialog != null) return
        // The field is set before show, so a tap that comes before the dialog appears is also
        // ignored.
        smsOptionsDialog = SmsOptionsDialog.newInstance(SmsOptionsUtil.getTemplates(this)).also {
            it.setListener(SmsOptionsListener(it, phoneNumber, this))
            it.show(supportFragmentManager, SmsOptionsDialog.TAG)
        }
    }

    /**
     * A dialog counts as shown while the fragment manager holds a fragment with that tag; the show
     * methods below return early in that case, so repeated presenter calls do not stack copies.
     */
    private fun isDialogShown(tag: String) = supportFragmentManager.findFragmentByTag(tag) != null

    /**
     * Interface BookingContract.View
     * =============================================================================================
     */

    override fun navigateToEmergencyCall(phoneNumber: String) {
        startActivity(CommonUtil.buildCallIntent(phoneNumber))
    }

    /**
     * The fare breakdown screen opens a new booking screen when it is done, so this one closes.
     */
    override fun navigateToFareBreakdown() {
        startActivity(Intent(this, FareBreakdownActivity::class.java))
        finish()
    }

    override fun navigateToNotifications() {
        startActivity(Intent(this, NotificationsActivity::class.java))
    }

    override fun navigateToPassengerCall(phoneNumber: String) {
        startActivity(CommonUtil.buildCallIntent(phoneNumber))
    }

    /**
     * No daily temperature check screen or address exists in this app, so there is nowhere to go.
     */
    override fun navigateToDailyTempCheck(id: String) = Unit

    override fun navigateToLockout() {
        // Lockout and sign-in both start their screen through asNewTask and then finish this one.
        startActivity(Intent(this, LockoutActivity::class.java).asNewTask())
        finish()
    }

    override fun navigateToSignIn() {
        startActivity(Intent(this, SignInActivity::class.java).asNewTask())
        finish()
    }

    override fun navigateToOrderConfirmation() {
        // Started for a result so that onActivityResult can tell this return apart by
        // REQUEST_CODE_ORDER_CONFIRMATION and read the job again.
        startActivityForResult(Intent(this, OrderConfirmationActivity::class.java), REQUEST_CODE_ORDER_CONFIRMATION)
    }

    override fun navigateToProfile() {
        // The drawer is closed first because the profile can be opened from the drawer's photo and
        // name.
        binding.activityBooking.closeDrawer()
        startActivity(Intent(this, ProfileActivity::class.java))
    }

    override fun navigateToTopUp() {
        startActivity(Intent(this, TopUpActivity::class.java))
    }

    override fun navigateToWallet() {
        startActivity(Intent(this, WalletActivity::class.java))
    }

    override fun navigateToIncentives() {
        startActivity(Intent(this, IncentivesActivity::class.java))
    }

    override fun navigateToHistory() {
        startActivity(Intent(this, TripsActivity::class.java))
    }

    override fun navigateToSupportInformation() {
        startActivity(Intent(this, SupportInformationActivity::class.java))
    }

    /**
     * The hotline numbers are listed on the support information screen.
     */
    override fun navigateToHotline() = navigateToSupportInformation()

    override fun navigateToInsurance() {
        startActivity(Intent(this, InsuranceCoverageActivity::class.java))
    }

    override fun navigateToTrainings() {
        // Trainings open the booking tutorial screen.
        startActivity(Intent(this, BookingTutorialActivity::class.java))
    }

    /**
     * The dashboard figures asked for in onResume are passed straight to the dashboard sheet.
     */
    override fun receiveWalletBalance(walletBalance: Double) = dashboardBottomSheet.setWalletBalance(walletBalance)

    override fun receiveActiveIncentivesCount(incentivesCount: Int) =
        dashboardBottomSheet.setActiveIncentivesCount(incentivesCount)

    override fun receiveBikerStats(stats: BikerStats) = dashboardBottomSheet.receiveStats(stats)

    /**
     * A new booking request is offered in the job details sheet.
     */
    override fun receiveBookingDetails(bookingDetails: BookingDetails) {
        // An offer is always shown with isECash false; an accepted job gets the real flag through
        // receiveJobDetails.
        jobDetailsBottomSheet.receiveBookingDetails(bookingDetails, isECash = false)
    }

    override fun receiveCurrentLocationUpdates(location: Location) {
        // Locations without coordinates leave the marker where it was.
        location.coordinates?.let { bikerMapManager.setCurrent(it) }
    }

    override fun receiveDrawerItems(drawerItems: ArrayList<BookingDrawerItem>) {
        // Each call replaces the adapter. Every item click closes the drawer, then passes its type
        // to the matching presenter request.
        binding.partialBookingDrawer.recyclerviewBookingDrawerItems.adapter =
            BookingDrawerItemsAdapter(drawerItems).apply {
                itemClickListener = { type ->
                    binding.activityBooking.closeDrawer()
                    when (type) {
                        BookingDrawerItem.Type.HISTORY -> presenter.requestHistory()
                        BookingDrawerItem.Type.WALLET -> presenter.requestWallet()
                        BookingDrawerItem.Type.INCENTIVES -> presenter.requestIncentives()
                        BookingDrawerItem.Type.NOTIFICATIONS -> presenter.requestNotifications()
                        BookingDrawerItem.Type.SUPPORT -> presenter.requestSupportInformation()
                        BookingDrawerItem.Type.TRAININGS -> presenter.requestTrainings()
                        BookingDrawerItem.Type.INSURANCE -> presenter.requestInsurance()
                        BookingDrawerItem.Type.DIAGNOSTIC -> presenter.requestDiagnostic()
                    }
                }
            }
    }

    /**
     * Shows the accepted job: its summary, the job actions sheet and the map markers, in the step
     * that the stored status names.
     */
    override fun receiveJobDetails(jobDetails: JobDetails, latestJobDetailsStatus: JobDetails.Status?, isECash: Boolean) {
        // Stored first because showDropOffOption, reached below for ON_TRIP, reads jobDetails for
        // the gift check and sets jobStatus again.
        this.jobDetails = jobDetails
        jobStatus = latestJobDetailsStatus
        val bookingDetails = jobDetails.bookingDetails

        jobDetailsBottomSheet.receiveJobDetails(jobDetails, isECash)
        jobActionsBottomSheet.receiveJobDetails(jobDetails)
        // The same hasGift test picks the drop-off summary later in showDropOffOption, so the two
        // layouts stay matched.
        if (hasGift(jobDetails)) activeJobSummaryContainer.receiveGiftJobDetails(jobDetails)
        else activeJobSummaryContainer.receiveJobDetails(jobDetails)

        // Hides the dashboard and the online toggle, shows the navigate button and anchors the map
        // buttons to the job actions sheet; clearJobDetails undoes each of these.
        dashboardBottomSheet.hide()
        with(binding) {
            partialBookingMain.togglebuttonOnlineStatus.gone()
            imageviewButtonDashboardNavigate.visible()
            layoutMapActionButtonsContainer.setAnchorId(jobActionsBottomSheet.id)
        }

        // A null location is passed on as null, the same value clearJobDetails uses to remove a
        // marker.
        bikerMapManager.setPickUp(bookingDetails.pickupLocation?.coordinates)
        bikerMapManager.setDropOff(bookingDetails.dropOffLocation?.coordinates)

        // The stored step picks how the job resumes: ON_TRIP watches for completion, WAITING
        // watches the charge state and cancellation, and any other step, null included, watches
        // cancellation only.
        when (latestJobDetailsStatus) {
            JobDetails.Status.ON_TRIP -> {
                // hasPendingRequest is false when resuming from a stored step; a missing drop-off
                // location skips the drop-off switch, though completion is still watched.
                bookingDetails.dropOffLocation?.let { showDropOffOption(it, false) }
                presenter.requestBookingCompletionUpdates()
            }
            JobDetails.Status.WAITING -> {
                // Waiting at the pick-up uses the EN_ROUTE map state, the same as the default
                // branch.
                bikerMapManager.setState(BikerMapManager.State.EN_ROUTE)
                showPickUpOption(bookingDetails.serviceType)
                presenter.requestChargeStateUpdates()
                presenter.requestBookingCancellationUpdates()
            }
            else -> {
                // Any other step, including null, is shown as on the way to the pick-up point.
                bikerMapManager.setState(BikerMapManager.State.EN_ROUTE)
                presenter.requestBookingCancellationUpdates()
            }
        }
    }

    override fun receiveProfile(firstName: String?, profilePicture: String?) {
        with(binding.partialBookingDrawer) {
            // A null name leaves the text view empty.
            textviewBookingBikerDisplayName.text = firstName
            BikerImageUtil.loadUserImage(this@BookingActivity, imageviewBookingBikerPhoto, profilePicture)
        }
    }

    /**
     * The zone code is shown only as a toast.
     */
    override fun receiveServiceZoneCode(serviceZoneCode: String) = showToast(serviceZoneCode)

    override fun receiveStatus(status: Status) {
        // Kept so the next toggle click sends it, and shown on the toggle.
        this.status = status
        binding.partialBookingMain.togglebuttonOnlineStatus.status = status
    }

    override fun resetBookingCancelFreeze() {
        // Any pending re-enable is dropped, then the button is re-enabled at once.
        cancelFreezeHandler.removeCallbacks(cancelFreezeRunnable)
        cancelFreezeRunnable.run()
    }

    /**
     * The value is the number of seconds left before the job may be cancelled; the cancel button
     * stays disabled until then.
     */
    override fun setBookingCancelFreeze(maxCanceledBookings: Int) {
        // Any pending re-enable is dropped first, so only the newest freeze counts.
        cancelFreezeHandler.removeCallbacks(cancelFreezeRunnable)
        // Zero or a negative value leaves the button as it is. A value of 30 disables it and
        // re-enables it after 30000 ms.
        if (maxCanceledBookings > 0) {
            binding.partialJobActionsBottomSheet.imageviewButtonJobActionCancel.isEnabled = false
            cancelFreezeHandler.postDelayed(cancelFreezeRunnable, TimeUnit.SECONDS.toMillis(maxCanceledBookings.toLong()))
        }
    }

    /**
     * The status service sends the location and receives the job requests while the biker is
     * online or on a job.
     */
    override fun enableStatusUpdates(isEnabled: Boolean) {
        val intent = Intent(applicationContext, StatusService::class.java)
        // ContextCompat starts a foreground service on Android 8 and later, and a plain service
        // before that; stopping uses the same intent.
        if (isEnabled) ContextCompat.startForegroundService(applicationContext, intent)
        else stopService(intent)
    }

    override fun showAnnouncementDialog(details: String) {
        if (isDialogShown(AnnouncementDialog.TAG)) return
        AnnouncementDialog.newInstance(details).apply {
            setListener(object : AnnouncementDialog.Listener {
                // Only confirming is reported; dismissing does nothing.
                override fun onConfirmClick() = presenter.submitAnnouncementConfirmation()

                override fun onDismiss() = Unit
            })
        }.show(supportFragmentManager, AnnouncementDialog.TAG)
    }

    override fun showCancelledBookingDialog() {
        if (isDialogShown(CancelledBookingDialog.TAG)) return
        CancelledBookingDialog.newInstance().apply {
            setListener(CancelledBookingListener(this))
        }.show(supportFragmentManager, CancelledBookingDialog.TAG)
    }

    override fun showCardPaymentFailedDialog(serviceType: ServiceType, isECashEnabled: Boolean, baseFare: Double, orderValue: Double?) {
        if (isDialogShown(CardPaymentFailedDialog.TAG)) return
        CardPaymentFailedDialog.newInstance(serviceType, isECashEnabled, baseFare, orderValue).apply {
            setListener(object : CardPaymentFailedDialog.Listener {
                override fun onDismiss() = Unit

                // Accepting cash and cancelling the booking both report that the failed payment
                // was seen; the cancel path passes true.
                override fun onAcceptCashClick() = presenter.submitCardPaymentStatusSeenConfirmation()

                override fun onCancelBookingClick() = presenter.submitCardPaymentStatusSeenConfirmation(true)
            })
        }.show(supportFragmentManager, CardPaymentFailedDialog.TAG)
    }

    override fun requestOverdrawSettingsResolution() {
        // The request code brings the result back to onActivityResult, which asks for the recheck.
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, getPackageUri()),
            Constants.PERMISSION_REQUEST_CODE_DRAW_OVERLAY
        )
    }

    override fun showOverdrawSettingsWarning() {
        // A long warning snackbar only; nothing else on the screen changes.
        SnackbarUtil.make(
            this,
            binding.coordinatorSnackbarContainer,
            getString(R.string.snackbar_overdraw_settings_warning),
            Snackbar.LENGTH_LONG,
            SnackbarUtil.Type.WARNING
        ).show()
    }

    override fun showNearbyLocationError() {
        if (isDialogShown(NearbyLocationErrorDialog.TAG)) return
        NearbyLocationErrorDialog.newInstance().apply {
            setListener(object : NearbyLocationErrorDialog.Listener {
                override fun onDismiss() = Unit

                override fun onHotlineClick() = presenter.requestHotline()
            })
        }.show(supportFragmentManager, NearbyLocationErrorDialog.TAG)
    }

    /**
     * Every connection failure is shown as the network timeout error.
     */
    override fun showConnectionError() = showError(Error.NetworkRequestTimeout)

    override fun showCancelReasons(reasons: List<CancelReason>) {
        if (isDialogShown(CancelJobDialog.TAG)) return
        CancelJobDialog.newInstance(reasons).apply {
            setListener(object : CancelJobDialog.Listener {
                // The chosen reason and the optional note go to the presenter; dismissing sends
                // nothing.
                override fun onConfirm(reason: CancelReason, note: String?) =
                    presenter.submitCancelBookingRequest(reason, note)

                override fun onDismiss() = Unit
            })
        }.show(supportFragmentManager, CancelJobDialog.TAG)
    }

    /**
     * Going online waits until the biker has seen the service types that the requests will be for.
     */
    override fun showCurrentServiceTypes(serviceTypeIds: ArrayList<Int>) {
        if (isDialogShown(ServiceTypesDialog.TAG)) return
        ServiceTypesDialog.newInstance(serviceTypeIds).apply {
            setListener(object : ServiceTypesDialog.Listener {
                // Closing the dialog submits a change to OFFLINE.
                override fun onDismiss() = presenter.submitStatusChangeRequest(Status.OFFLINE)
            })
        }.show(supportFragmentManager, ServiceTypesDialog.TAG)
    }

    override fun showDropOffOption(dropOffLocation: BookingLocation, hasPendingRequest: Boolean) {
        // Setting the step first makes the navigate button lead to the drop-off point.
        jobStatus = JobDetails.Status.ON_TRIP
        jobActionsBottomSheet.enableDropOffOption()
        // With no job stored, the summary is left unchanged.
        jobDetails?.let {
            if (hasGift(it)) activeJobSummaryContainer.showDropOffGiftSummary()
            else activeJobSummaryContainer.showDropOffSummary()
        }
        // The marker comes from the argument rather than from jobDetails, and the map switches to
        // IN_TRANSIT.
        bikerMapManager.setDropOff(dropOffLocation.coordinates)
        bikerMapManager.setState(BikerMapManager.State.IN_TRANSIT)
    }

    override fun showInsufficientCredits() {
        if (isDialogShown(InsufficientCreditsDialog.TAG)) return
        InsufficientCreditsDialog.newInstance().apply {
            setListener(object : InsufficientCreditsDialog.Listener {
                override fun onDismiss() = Unit

                override fun onConfirm() = presenter.requestTopUp()
            })
        }.show(supportFragmentManager, InsufficientCreditsDialog.TAG)
    }

    override fun showPendingCustomerConfirmation() {
        SnackbarUtil.make(
            this,
            binding.coordinatorSnackbarContainer,
            getString(R.string.snackbar_pending_customer_confirmation),
            Snackbar.LENGTH_LONG,
            SnackbarUtil.Type.WARNING
        ).show()
    }

    /**
     * The cancel reasons are the confirmation step of a cancellation.
     */
    override fun showCancelJobConfirmationDialog() = presenter.requestCancelReasons()

    override fun showPickUpOption(serviceType: ServiceType) {
        // Moves the step to WAITING; the navigate button still leads to the pick-up point.
        jobStatus = JobDetails.Status.WAITING
        jobActionsBottomSheet.enablePickUpOption(serviceType)
    }

    /**
     * Lists the reminders; ticking the last item turns the reminder off for later pick-ups.
     */
    override fun showReminders(reminderType: ReminderType) {
        // One item of the bundle may be the checker, which is shown as a checkbox with its title
        // instead of as text.
        val items = RemindersUtil(resources).getReminderBundle(reminderType, true).items
        val checker = items.firstOrNull { it.isChecker }
        val checkBox = checker?.let { CheckBox(this).apply { text = it.title } }
        // Each other item becomes its title, then its description if not blank, with a blank line
        // between items; title "A" with description "" gives just "A". With no checker item there
        // is no checkbox, and OK only closes the dialog.
        AlertDialog.Builder(this)
            .setMessage(items.filterNot { it.isChecker }.joinToString("\n\n") { item ->
                listOfNotNull(item.title, item.description?.takeIf { it.isNotBlank() }).joinToString("\n")
            })
            .setView(checkBox)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (checkBox?.isChecked == true) presenter.disableReminderRepetition(reminderType.id)
            }
            .show()
    }

    override fun showSnackbar(snackbarType: SnackbarType) {
        // Each type maps to a message and a style; adding a type means adding a branch here.
        val (message, type) = when (snackbarType) {
            SnackbarType.GPS_STABLE -> R.string.snackbar_gps_stable to SnackbarUtil.Type.POSITIVE
            SnackbarType.GPS_UNSTABLE -> R.string.snackbar_gps_unstable to SnackbarUtil.Type.WARNING
            SnackbarType.JOB_CANCELLED -> R.string.snackbar_booking_cancelled to SnackbarUtil.Type.NEGATIVE
            SnackbarType.JOB_COMPLETED -> R.string.snackbar_booking_completed to SnackbarUtil.Type.POSITIVE
            SnackbarType.STATUS_OFFLINE -> R.string.snackbar_status_offline to SnackbarUtil.Type.DEFAULT
            SnackbarType.STATUS_ONLINE -> R.string.snackbar_status_online to SnackbarUtil.Type.POSITIVE
        }
        // Only JOB_COMPLETED adds an icon; the other types pass null.
        SnackbarUtil.make(
            this,
            binding.coordinatorSnackbarContainer,
            getString(message),
            Snackbar.LENGTH_LONG,
            type,
            if (snackbarType == SnackbarType.JOB_COMPLETED) R.drawable.ic_completed_ride else null
        ).show()
    }

    override fun showOrderConfirmationOption() = jobActionsBottomSheet.enableOrderConfirmationOption()

    override fun showWaitLimitDialog(duration: Long) {
        if (isDialogShown(WaitLimitDialog.TAG)) return
        // The duration is passed to the dialog as given, and no listener is set.
        WaitLimitDialog.newInstance(duration).show(supportFragmentManager, WaitLimitDialog.TAG)
    }

    override fun hideJobDetails() = jobDetailsBottomSheet.hide()

    /**
     * Returns the screen to the dashboard: no job sheets, summary or job markers.
     */
    override fun clearJobDetails() {
        // Cleared first, so the navigate button and the gift check see no job from here on.
        jobDetails = null
        jobStatus = null

        jobDetailsBottomSheet.clearJobDetails()
        jobActionsBottomSheet.clear()
        activeJobSummaryContainer.clear()
        // The dashboard comes back collapsed, undoing the hide in receiveJobDetails.
        dashboardBottomSheet.collapse()

        with(binding) {
            partialBookingMain.togglebuttonOnlineStatus.visible()
            imageviewButtonDashboardNavigate.gone()
            layoutMapActionButtonsContainer.setAnchorId(dashboardBottomSheet.id)
        }

        // Null removes both job markers, and the map returns to the OPEN state.
        bikerMapManager.setPickUp(null)
        bikerMapManager.setDropOff(null)
        bikerMapManager.setState(BikerMapManager.State.OPEN)
    }

    /**
     * Shows the messages that LoggerUtil has kept, over the screen, until closed.
     */
    override fun popUpLogWindow() {
        binding.activityBooking.closeDrawer()
        // The logs are read when the window opens and bound row by row through this reference.
        val logs = LoggerUtil.logs
        val container = binding.coordinatorSnackbarContainer
        // The window is inflated attached to the snackbar container, and its close button removes
        // the root again; opening it twice adds a second window.
        FloatingViewLayoutBinding.inflate(layoutInflater, container, true).apply {
            ctaCloseWindow.setOnClickListener { container.removeView(root) }
            rvLogger.layoutManager = LinearLayoutManager(this@BookingActivity)
            // A minimal adapter over the platform's one-line list item, with one log string per
            // row.
            rvLogger.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = logs.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(
                        layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                    ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = logs[position]
                }
            }
        }
    }

    override fun requestLocationSettingsResolution() {
        // Started without a request code, so no result comes back to onActivityResult.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun notifyMoEngageUserLogout() {
        // Only the MoEngage session is ended here.
        MoECoreHelper.logoutUser(this)
    }

    companion object {
        /**
         * Must differ from PERMISSION_REQUEST_CODE_DRAW_OVERLAY, since onActivityResult tells the
         * two results apart by this value.
         */
        private const val REQUEST_CODE_ORDER_CONFIRMATION = 3824
    }
}
