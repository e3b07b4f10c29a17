/*
 * Runs a scripted walkthrough of the biker booking screen using fixed sample data instead of live
 * bookings. On creation it fills the dashboard, hides both job sheets, builds an ordered list of
 * tooltips over real views, wires a presenter to a cache-backed repository and asks it for the
 * biker's name. startTutorial shows an intro dialog whose dismissal starts the tooltip sequence,
 * and several tooltips' Next and Back callbacks move the sheets and summaries forward or back so
 * each step's target view is on screen. Finishing the sequence opens the fare breakdown tutorial
 * for a result, and an OK result resets the screen and offers to repeat or to record completion.
 */
package com.brivivo.angkas.biker.tutorial

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.DashboardBottomSheet
import com.brivivo.angkas.biker.contracts.BookingTutorialContract
import com.brivivo.angkas.biker.databinding.ActivityBookingBinding
import com.brivivo.angkas.biker.dialog.StartTutorialDialog
import com.brivivo.angkas.biker.dialog.TutorialCompletionDialog
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.invisible
import com.brivivo.angkas.biker.extensions.setAnchorId
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.farebreakdown.FareBreakdownTutorialActivity
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.Status
import com.brivivo.angkas.biker.utils.SnackbarUtil
import com.brivivo.angkas.biker.utils.TutorialUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.biker.widgets.ShowcaseToolTip
import com.brivivo.angkas.biker.widgets.ShowcaseToolTipListener
import com.brivivo.angkas.biker.widgets.ShowcaseToolTipSequence
import com.brivivo.angkas.common.models.ServiceType

/**
 * Implements the contract view so the presenter can reach startTutorial and navigateBack; the
 * sheet behaviors, dashboard and tooltip list are lateinit because they can only be built once the
 * binding exists in initActivity.
 */
class BookingTutorialActivity : BaseActivity<ActivityBookingBinding>(), BookingTutorialContract.View {

    private lateinit var bottomSheetJobDetails: BottomSheetBehavior<ViewGroup>
    private lateinit var bottomSheetJobActions: BottomSheetBehavior<ViewGroup>
    private lateinit var dashboardBottomSheet: DashboardBottomSheet
    private lateinit var tutorialItems: ArrayList<ShowcaseToolTip.Builder>
    private lateinit var presenter: BookingTutorialPresenter
    /**
     * Null until the first startSequence call, and set back to null when the user declines to
     * repeat; otherwise the same instance is reused for a repeat run.
     */
    private var tutorialSequence: ShowcaseToolTipSequence? = null

    companion object {
        /**
         * Request code for the fare breakdown tutorial; onActivityResult ignores results carrying
         * any other code.
         */
        private const val REQUEST_CODE_FARE_BREAKDOWN = 3823
    }


    /**
     * Left empty; all view setup happens in initActivity.
     */
    override fun bind() {
        // do nothing
    }

    override fun initActivity() {
        val activityBookingBinding = ActivityBookingBinding.inflate(layoutInflater)
        // Every later step reads views through binding, so the inflated binding is handed over
        // before the sample data and tooltips are set up.
        setViewBinding(activityBookingBinding)

        // initDummyData assigns the sheet behaviors and dashboardBottomSheet that several tooltip
        // callbacks use, so it must have run before any of those callbacks fires; building the
        // tooltip list itself only needs the bound views.
        initDummyData()
        initTutorial(this@BookingTutorialActivity)

        // The presenter's repository reads from a cache built over the app-wide shared
        // preferences, wrapped in UserProfileUtil.
        val cacheDataSource = BookingTutorialCacheImpl(UserProfileUtil(BikerApp.sharedPreferences))
        val bookingTutorialRepository = BookingTutorialRepository(cacheDataSource)
        presenter = BookingTutorialPresenter(bookingTutorialRepository)

        presenter.bindView(this)
        // The view is bound before the request so there is a target for its reply; nothing in this
        // activity starts the sequence except startTutorial, which takes the biker name.
        presenter.requestBikerName()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
        presenter.unbindView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the fare breakdown tutorial's result is handled here.
        if (requestCode == REQUEST_CODE_FARE_BREAKDOWN) {
            // RESULT_OK means the fare breakdown step was completed: the screen is reset to its
            // pre-job state, a success snackbar appears, and the completion dialog offers a
            // repeat.
            if (resultCode == RESULT_OK) {
                hideActiveJobSummary()

                SnackbarUtil.make(
                    this@BookingTutorialActivity,
                    binding.coordinatorSnackbarContainer,
                    getString(R.string.snackbar_booking_completed),
                    Snackbar.LENGTH_LONG,
                    SnackbarUtil.Type.POSITIVE,
                    R.drawable.ic_completed_ride
                ).show()

                showTutorialCompletionDialog()
            } else {
                // Any other result, such as RESULT_CANCELED from pressing back there, hands
                // control back to the existing sequence through showLast instead of ending the
                // tutorial; the ?. call does nothing when the sequence is null.
                tutorialSequence?.showLast()
            }
        }
    }

    /**
     * Back is swallowed, so the user cannot leave this screen mid-walkthrough; in this code the
     * activity closes only through navigateBack.
     */
    override fun onBackPressed() {
        // do not have implementation
    }

    /**
     * Contract callback that simply closes the activity.
     */
    override fun navigateBack() {
        finish()
    }

    private fun navigateToFareBreakdown() {
        // Started for a result so onActivityResult can tell a completed fare breakdown from a
        // cancelled one.
        startActivityForResult(Intent(this@BookingTutorialActivity, FareBreakdownTutorialActivity::class.java), REQUEST_CODE_FARE_BREAKDOWN)
    }

    /**
     * Runs from the wallet step's Next click and simulates an incoming job: the job details sheet
     * is expanded and filled with sample strings so the following pick-up, drop-off, fare, notes,
     * ignore and accept steps have visible targets.
     */
    private fun receiveJob() {
        bottomSheetJobDetails.state = BottomSheetBehavior.STATE_EXPANDED

        val dummyPickUpAddress = getString(R.string.text_label_tutorial_dummy_pick_up_address)
        val dummyDropOffAddress = getString(R.string.text_label_tutorial_dummy_drop_off_address)
        val dummyNotes = getString(R.string.text_label_tutorial_dummy_notes)

        // Sample addresses go both to the job details sheet and to the active job summary, which
        // stays hidden until the accept step calls showActiveJobSummary.
        with(binding.partialJobDetailsBottomSheet.partialLocationDetails) {
            textviewLocationDetailsServiceType.text = ServiceType.PASSENGER.label
            locationDetailsViewPickUp.setAddress(dummyPickUpAddress)
            locationDetailsViewDropOff.setAddress(dummyDropOffAddress)
        }

        with(binding.partialBookingMain.partialActiveJobSummary) {
            textviewActiveJobPickUpAddress.text = dummyPickUpAddress
            textviewActiveJobDropOffAddress.text = dummyDropOffAddress
            textviewActiveJobNotes.text = dummyNotes
            textviewActiveJobCustomerName.text = getString(R.string.text_label_tutorial_dummy_customer_name)
        }

        with(binding.partialJobDetailsBottomSheet.partialFareDetails) {
            textviewTotalFare.text = getString(R.string.text_label_tutorial_dummy_total_fare)

            // The promo breakdown is made visible so the fare tooltip covers a total, a less
            // amount and a final amount.
            with(partialTotalFarePromo) {
                textviewTotalFareFinalAmount.text = getString(R.string.text_label_tutorial_dummy_total_fare)
                root.visible()
                textviewTotalFareLessAmount.text = getString(R.string.text_label_tutorial_dummy_less_amount)
                textviewTotalFareFinalAmount.text = getString(R.string.text_label_tutorial_dummy_final_fare)
            }
        }

        with(binding.partialJobDetailsBottomSheet.partialCustomerNotes) {
            root.visible()
            textviewCustomerNotes.text = dummyNotes
        }

        // The accept timer shows a fixed sample duration; nothing in this activity counts it down.
        binding.partialJobDetailsBottomSheet.textviewAcceptJobTimer.text = getString(R.string.text_value_tutorial_dummy_duration)
    }

    /**
     * Builds the dashboard sheet with a listener whose callbacks are all empty, so its wallet, job
     * history and incentives buttons do nothing during the tutorial.
     */
    private fun initDashboard() {
        val dashboardBottomSheetContainer = binding.partialDashboardBottomSheet
        this.dashboardBottomSheet = DashboardBottomSheet(dashboardBottomSheetContainer, object : DashboardBottomSheet.Listener {
            override fun onHeightChanged(height: Int) {
                // do not have implementation
            }

            override fun onCheckWalletClick() {
                // do not have implementation
            }

            override fun onJobHistoryClick() {
                // do not have implementation
            }

            override fun onIncentivesSummaryClick() {
                // do not have implementation
            }
        })

        // Fixed sample stats: 20 received bookings of which 19 accepted, 1 cancelled and 0
        // ignored, with an average of 5.0 from 20 ratings; these fill the acceptance, rating and
        // cancellation metrics that steps four to six point at.
        val dummyBikerStats = BikerStats(
            totalStarRatingCount = 20,
            starRatingAverage = 5.0,
            weeklyAcceptedBookings = 19,
            weeklyCancelledBookings = 1,
            weeklyIgnoredBookings = 0,
            weeklyReceivedBookings = 20
        )

        // A wallet balance of 100.0 and four active incentives give the credit balance and
        // incentives tooltips something to show.
        dashboardBottomSheet.setWalletBalance(100.0)
        dashboardBottomSheet.receiveStats(dummyBikerStats)
        dashboardBottomSheet.setActiveIncentivesCount(4)
    }

    private fun initDrawer() {
        // Locking the drawer closed keeps it from being swiped open over the tooltips.
        binding.activityBooking.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Prepares the state the first tooltip expects: drawer locked, dashboard filled, both job
     * sheets hidden.
     */
    private fun initDummyData() {
        initDrawer()
        initDashboard()
        initJobDetails()
        initJobSummary()
    }

    private fun initJobDetails() {
        // BottomSheetBehavior.from throws unless this root is a CoordinatorLayout child carrying a
        // bottom sheet behavior, so the layout must keep that arrangement.
        val rootView = binding.partialJobDetailsBottomSheet.root as ViewGroup
        bottomSheetJobDetails = BottomSheetBehavior.from(rootView)
        // STATE_HIDDEN only applies to a hideable sheet; skipCollapsed makes a downward drag go
        // from expanded straight to hidden.
        bottomSheetJobDetails.isHideable = true
        bottomSheetJobDetails.skipCollapsed = true
        bottomSheetJobDetails.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initJobSummary() {
        val rootView = binding.partialJobActionsBottomSheet.root as ViewGroup
        // Starts hidden and hideable; showActiveJobSummary later makes it non-hideable and
        // collapsed, and hideActiveJobSummary reverses that.
        bottomSheetJobActions = BottomSheetBehavior.from(rootView)
        bottomSheetJobActions.isHideable = true
        bottomSheetJobActions.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Builds 22 tooltip steps in the order listed, each anchored to a real view. A Next callback
     * prepares the screen for the step after it and a Back callback on that later step undoes it,
     * so moving either way keeps the target visible: the cancellation step's Next expands the
     * dashboard, and the incentives step's Back collapses it again.
     */
    private fun initTutorial(activity: Activity) {
        tutorialItems = arrayListOf(
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialBookingMain.togglebuttonOnlineStatus,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_online_status),
                description = getString(R.string.text_label_tutorial_description_online_status),
                listener = object : ShowcaseToolTipListener() {
                    // Flips the toggle to online before moving on, as if the biker had tapped it.
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        binding.partialBookingMain.togglebuttonOnlineStatus.status = Status.ONLINE
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialBookingMain.buttonEmergency,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_emergency_call),
                description = getString(R.string.text_label_tutorial_description_emergency_call)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialDashboardBottomSheet.layoutCreditBalanceContainer,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_credit_balance),
                description = getString(R.string.text_label_tutorial_description_credit_balance)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialDashboardBottomSheet.metricviewAcceptance,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_acceptance_score),
                description = getString(R.string.text_label_tutorial_description_acceptance_score)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialDashboardBottomSheet.metricviewRating,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_rating),
                description = getString(R.string.text_label_tutorial_description_rating)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialDashboardBottomSheet.metricviewCancellation,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_cancellation_score),
                description = getString(R.string.text_label_tutorial_description_cancellation_score),
                listener = object : ShowcaseToolTipListener() {
                    // Expanding the dashboard reveals the incentives summary that the next step
                    // points at.
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        dashboardBottomSheet.expand()
                    }

                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialDashboardBottomSheet.layoutActiveIncentivesSummary.root,
                isFocused = false,
                title = getString(R.string.text_label_tutorial_title_active_incentives),
                description = getString(R.string.text_label_tutorial_description_active_incentives),
                listener = object : ShowcaseToolTipListener() {
                    // Undoes the expand from the cancellation step when stepping back.
                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        dashboardBottomSheet.collapse()
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialDashboardBottomSheet.buttonDashboardCheckWallet,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_wallet),
                description = getString(R.string.text_label_tutorial_description_wallet),
                listener = object : ShowcaseToolTipListener() {
                    // Brings in the sample job so the following steps can point into its details
                    // sheet.
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        receiveJob()
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobDetailsBottomSheet.partialLocationDetails.locationDetailsViewPickUp,
                isFocused = false,
                title = getString(R.string.text_label_tutorial_title_pick_up),
                description = getString(R.string.text_label_tutorial_description_pick_up),
                listener = object : ShowcaseToolTipListener() {
                    // Stepping back to the wallet step hides the job details sheet that receiveJob
                    // opened.
                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        hideActiveJobDetails()
                    }

                    // Scrolls the details sheet to the bottom so the drop-off, fare and notes
                    // views further down come into view.
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        binding.partialJobDetailsBottomSheet.scrollviewJobDetails.fullScroll(View.FOCUS_DOWN)
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobDetailsBottomSheet.partialLocationDetails.locationDetailsViewDropOff,
                isFocused = false,
                title = getString(R.string.text_label_tutorial_title_drop_off),
                description = getString(R.string.text_label_tutorial_description_drop_off),
                listener = object : ShowcaseToolTipListener() {
                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        // Scrolls back to the top, undoing the pick-up step's fullScroll.
                        binding.partialJobDetailsBottomSheet.scrollviewJobDetails.smoothScrollTo(0, 0)
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobDetailsBottomSheet.partialFareDetails.root,
                isFocused = false,
                title = getString(R.string.text_label_tutorial_title_total_fare),
                description = getString(R.string.text_label_tutorial_description_total_fare)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobDetailsBottomSheet.partialCustomerNotes.root,
                isFocused = false,
                title = getString(R.string.text_label_tutorial_title_notes),
                description = getString(R.string.text_label_tutorial_description_notes)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobDetailsBottomSheet.imageviewButtonIgnoreJob,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_ignore_job),
                description = getString(R.string.text_label_tutorial_description_ignore_job)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobDetailsBottomSheet.buttonAcceptJob,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_accept_job),
                description = getString(R.string.text_label_tutorial_description_accept_job),
                listener = object : ShowcaseToolTipListener() {
                    // Switches from job offer to active job: details sheet hidden, summary and job
                    // actions sheet shown.
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        showActiveJobSummary()
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialBookingMain.partialActiveJobSummary.layoutActiveJobPickUpSummary,
                isFocused = false,
                title = getString(R.string.text_label_tutorial_title_pick_up_summary),
                description = getString(R.string.text_label_tutorial_description_pick_up_summary),
                listener = object : ShowcaseToolTipListener() {
                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        // Re-expands the details sheet that showActiveJobSummary hid, so the
                        // accept step's target is visible again.
                        bottomSheetJobDetails.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.imageviewButtonDashboardNavigate,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_navigate),
                description = getString(R.string.text_label_tutorial_description_navigate)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobActionsBottomSheet.imageviewButtonJobActionCancel,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_cancel_job),
                description = getString(R.string.text_label_tutorial_description_cancel_job)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobActionsBottomSheet.imageviewButtonJobActionCall,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_call),
                description = getString(R.string.text_label_tutorial_description_call)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobActionsBottomSheet.imageviewButtonJobActionSms,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_sms),
                description = getString(R.string.text_label_tutorial_description_sms)
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobActionsBottomSheet.buttonJobActionConfirmAtPickUp,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_at_pick_up_location),
                description = getString(R.string.text_label_tutorial_description_at_pick_up_location),
                listener = object : ShowcaseToolTipListener() {
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        // Reveals the swipe button that the next step points at.
                        handleAtLocationTutorial()
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobActionsBottomSheet.swipeButtonJobAction,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_passenger_pick_up),
                description = getString(R.string.text_label_tutorial_description_passenger_pick_up),
                listener = object : ShowcaseToolTipListener() {
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        // Moves the sample ride past pick-up so the same swipe button can serve
                        // again as the drop-off step.
                        handlePickUpTutorial()
                    }

                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        // Undoes handleAtLocationTutorial when stepping back to the
                        // confirm-at-pick-up step.
                        binding.partialJobActionsBottomSheet.swipeButtonJobAction.gone()
                    }
                }
            ),
            TutorialUtil.getTutorialItem(
                activity,
                binding.partialJobActionsBottomSheet.swipeButtonJobAction,
                isFocused = true,
                title = getString(R.string.text_label_tutorial_title_passenger_drop_off),
                description = getString(R.string.text_label_tutorial_description_passenger_drop_off),
                listener = object : ShowcaseToolTipListener() {
                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        // Restores the state that existed before handlePickUpTutorial ran.
                        handleDropOffTutorialNavigateBack()
                    }
                }
            )
        )
    }

    /**
     * Shows the swipe button once the biker is at the pick-up point; the passenger pick-up step's
     * Back hides it again.
     */
    private fun handleAtLocationTutorial() {
        binding.partialJobActionsBottomSheet.swipeButtonJobAction.visible()
    }

    /**
     * Inverse of handlePickUpTutorial, run when stepping back from the drop-off step: the confirm
     * button and pick-up summary return and the swipe label reads pick up again.
     */
    private fun handleDropOffTutorialNavigateBack() {
        binding.partialJobActionsBottomSheet.buttonJobActionConfirmAtPickUp.visible()
        binding.partialJobActionsBottomSheet.swipeButtonJobAction.setLabel(getString(R.string.text_label_pick_up))
        binding.partialBookingMain.partialActiveJobSummary.layoutActiveJobPickUpSummary.visible()
        binding.partialBookingMain.partialActiveJobSummary.layoutActiveJobDropOffSummary.gone()
    }

    /**
     * Puts the walkthrough into the after-pick-up state: the confirm button is removed, the swipe
     * label reads drop off, and the summary switches from the pick-up layout to the drop-off
     * layout.
     */
    private fun handlePickUpTutorial() {
        binding.partialJobActionsBottomSheet.buttonJobActionConfirmAtPickUp.gone()
        binding.partialJobActionsBottomSheet.swipeButtonJobAction.setLabel(getString(R.string.text_label_drop_off))
        binding.partialBookingMain.partialActiveJobSummary.layoutActiveJobPickUpSummary.gone()
        binding.partialBookingMain.partialActiveJobSummary.layoutActiveJobDropOffSummary.visible()
    }

    /**
     * Returns the screen to its pre-job state after a completed fare breakdown, so a repeat run
     * starts from the same layout as the first: summary and drop-off section gone, confirm button
     * and online toggle back, dashboard collapsed, map buttons anchored to the dashboard again.
     */
    private fun hideActiveJobSummary() {
        binding.partialBookingMain.partialActiveJobSummary.root.gone()
        binding.partialBookingMain.partialActiveJobSummary.layoutActiveJobDropOffSummary.gone()
        binding.partialJobActionsBottomSheet.buttonJobActionConfirmAtPickUp.visible()
        binding.partialBookingMain.togglebuttonOnlineStatus.visible()

        dashboardBottomSheet.collapse()

        binding.layoutMapActionButtonsContainer.setAnchorId(R.id.partial_dashboard_bottom_sheet)

        with(bottomSheetJobActions) {
            // isHideable is set back to true first, because showActiveJobSummary cleared it and
            // STATE_HIDDEN only applies to a hideable sheet.
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        with(binding.partialJobActionsBottomSheet.swipeButtonJobAction) {
            // isVisible false sets the view to GONE; the label is reset to pick up so the next
            // run's passenger pick-up step reads correctly.
            isVisible = false
            setLabel(getString(R.string.text_label_pick_up))
        }
    }

    /**
     * Turns the screen into an active job: online toggle hidden, navigate button and pick-up
     * summary shown, details sheet and dashboard hidden, job actions sheet brought up.
     */
    private fun showActiveJobSummary() {
        with(binding) {
            partialBookingMain.togglebuttonOnlineStatus.gone()
            imageviewButtonDashboardNavigate.visible()
            partialBookingMain.partialActiveJobSummary.layoutActiveJobPickUpSummary.visible()
            partialBookingMain.partialActiveJobSummary.root.visible()

            bottomSheetJobDetails.state = BottomSheetBehavior.STATE_HIDDEN

            dashboardBottomSheet.hide()

            with(bottomSheetJobActions) {
                // Non-hideable and collapsed keeps the job actions sheet on screen, so it cannot
                // be dragged away while the cancel, call, SMS and swipe steps point into it.
                isHideable = false
                state = BottomSheetBehavior.STATE_COLLAPSED
            }

            // Map action buttons follow whichever bottom sheet is showing; hideActiveJobSummary
            // points them back at the dashboard.
            layoutMapActionButtonsContainer.setAnchorId(R.id.partial_job_actions_bottom_sheet)
        }
    }

    /**
     * Undoes receiveJob when stepping back from the pick-up step, restoring the offer layout
     * pieces and hiding the details sheet.
     */
    private fun hideActiveJobDetails() {
        with(binding.partialJobDetailsBottomSheet) {
            // invisible hides the collapse button while keeping its layout space.
            imageviewButtonJobDetailsCollapse.invisible()
            partialLocationDetails.locationDetailsViewPickUp.setCustomerName("")
            layoutAcceptanceContainer.visible()
            viewShadowOverlay.visible()
        }

        bottomSheetJobDetails.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Builds the sequence from tutorialItems only once and reuses it on later calls, such as a
     * repeat chosen in the completion dialog; onFinish sends the user on to the fare breakdown
     * tutorial.
     */
    private fun startSequence() {
        if (tutorialSequence == null) {
            tutorialSequence = ShowcaseToolTipSequence().addShowcases(tutorialItems).addListener(object : ShowcaseToolTipSequence.Listener {
                override fun onFinish() {
                    navigateToFareBreakdown()
                }
            })
        }
        tutorialSequence?.show()
    }

    /**
     * Contract entry point: shows the intro dialog with the biker's name, and the sequence starts
     * only when that dialog is dismissed.
     */
    override fun startTutorial(bikerName: String) {
        val dialogFragment = StartTutorialDialog.newInstance(bikerName)
        dialogFragment.setListener(object : StartTutorialDialog.Listener {
            override fun onDismiss() {
                startSequence()
            }
        })
        dialogFragment.show(supportFragmentManager, "DialogFragment.StartTutorial")
    }

    private fun showTutorialCompletionDialog() {
        val dialogFragment = TutorialCompletionDialog.newInstance()
        dialogFragment.setListener(object : TutorialCompletionDialog.Listener {
            // A repeat reuses the existing sequence through startSequence; declining drops the
            // sequence and sends a completion status of true to the presenter.
            override fun onDismiss(shouldRepeat: Boolean) {
                if (shouldRepeat) {
                    startSequence()
                } else {
                    tutorialSequence = null
                    presenter.submitTutorialCompletionStatus(true)
                }
            }
        })
        dialogFragment.show(supportFragmentManager, "DialogFragment.TutorialCompletion")
    }

}
