/*
 * Runs the biker's main booking screen: it turns data-source calls and Rx streams into view calls
 * for going online or offline, receiving a booking request, working it through pick-up, drop-off
 * and cancellation, and reacting to card-payment outcomes. Three subjects hold shared state:
 * statusSubject carries online, offline or loading, chargeStateSubject carries the latest card
 * charge state id, and snackbarSubject queues snackbar messages. bindView subscribes the first
 * two, so later pushes from anywhere reach the view. Long-lived update streams are kept in
 * nullable Disposable fields so each request method can skip starting a second copy, and most
 * subscriptions are also added to the shared composite. Errors are routed through handleError,
 * which maps them to view reactions such as sign-out, resolution prompts or re-syncing the job.
 */
package com.brivivo.angkas.biker.booking

import android.util.Log
import com.brivivo.angkas.biker.contracts.BookingContract
import com.brivivo.angkas.biker.datasource.BookingDataSource
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BuildType
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.SnackbarType
import com.brivivo.angkas.biker.models.Status
import com.brivivo.angkas.biker.models.Status.LOADING
import com.brivivo.angkas.biker.models.Status.OFFLINE
import com.brivivo.angkas.biker.models.Status.ONLINE
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.events.NotificationActionEvent
import com.brivivo.angkas.common.events.RxBus
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.isOngoing
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.extensions.tryDispose
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.ChargeState.CONFIRMED
import com.brivivo.angkas.common.models.ChargeState.DEFAULTED
import com.brivivo.angkas.common.models.ChargeState.FAILED
import com.brivivo.angkas.common.models.ChargeState.FORCE_ACCEPTED
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.MobileProvider
import com.brivivo.angkas.common.models.PaymentMethod.CARD
import com.brivivo.angkas.common.models.PaymentMethod.CASH
import com.brivivo.angkas.common.models.PaymentMethod.Companion.getMethodById
import com.brivivo.angkas.common.models.ReminderType
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.ServiceType.PABILI
import com.brivivo.angkas.common.models.ServiceType.PADALA
import com.brivivo.angkas.common.models.ServiceType.PASSENGER
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.UnicastSubject

/**
 * All data access and side effects go through BookingDataSource; every view call uses view?., so
 * it does nothing while no view is bound.
 */
class BookingPresenter(private val dataSource: BookingDataSource) : BookingContract.Presenter() {

    /**
     * A BehaviorSubject, so the subscriber added in bindView at once receives the latest charge
     * state id; requestChargeStateUpdates and getCurrentJobDetails feed it.
     */
    private var chargeStateSubject = BehaviorSubject.createDefault("")
    /**
     * Starts as OFFLINE; bindView replaces this with the stored biker status before it subscribes.
     */
    private var statusSubject = BehaviorSubject.createDefault(OFFLINE)
    /**
     * A UnicastSubject takes only one subscriber, the one made in init, where distinctUntilChanged
     * drops a repeat: ONLINE pushed twice in a row shows the online snackbar once.
     */
    private var snackbarSubject = UnicastSubject.create<SnackbarType>()
    /**
     * These handles let each request method check isOngoing and skip a duplicate subscription, and
     * let other methods stop one stream without clearing the whole composite.
     */
    private var gpsStatusDisposable: Disposable? = null
    private var bookingUpdatesDisposable: Disposable? = null
    private var cancellationUpdatesDisposable: Disposable? = null
    private var completionUpdatesDisposable: Disposable? = null
    private var bookingChargeStatesUpdatesDisposable: Disposable? = null
    private var ongoingJobDisposable: Disposable? = null
    /**
     * Set to true when a customer cancellation arrives while no view is bound, so the next
     * bindView can replay the cancelled-booking dialog.
     */
    private var customerCancelled: Boolean = false
    /**
     * The last cancel-freeze value sent to the view; null at first and -1 after a reset, so that a
     * fetched value differing from it is forwarded.
     */
    private var bookingCancelFreeze: Int? = null

    /**
     * These subscriptions start at construction, before any view is bound; their view calls do
     * nothing until a view exists.
     */
    init {
        disposable.add(snackbarSubject.distinctUntilChanged().subscribe {
            view?.showSnackbar(it)
        })

        // Only notification actions that carry a url open the announcement dialog; events without
        // one are ignored.
        disposable.add(RxBus.listen(NotificationActionEvent::class.java)
            .subscribe {
                it.url?.let { view?.showAnnouncementDialog(it) }
            })
    }

    /**
     * super.bindView runs first so this.view is set before anything below calls it.
     */
    override fun bindView(view: BookingContract.View) {
        super.bindView(view)
        // The status is seeded before subscribing, so the subscriber's first emission matches the
        // persisted biker status.
        when (dataSource.getBikerStatus()) {
            BikerStatus.STATE_OFFLINE -> statusSubject.onNext(OFFLINE)
            else -> statusSubject.onNext(ONLINE)
        }
        // distinctUntilChanged keeps a repeated push of the same status from toggling updates
        // again or re-showing the snackbar; LOADING only reaches receiveStatus.
        disposable.add(statusSubject.distinctUntilChanged().subscribe { status ->
            this.view?.receiveStatus(status)
            when (status) {
                ONLINE -> {
                    this.view?.enableStatusUpdates(true)
                    snackbarSubject.onNext(SnackbarType.STATUS_ONLINE)
                }
                OFFLINE -> {
                    this.view?.enableStatusUpdates(false)
                    snackbarSubject.onNext(SnackbarType.STATUS_OFFLINE)
                }
                LOADING -> {}
            }
        })

        // Replays a customer cancellation that arrived while no view was bound.
        if (customerCancelled) showCustomerCancelled()

        isGpsStatusStable()
        // CONFIRMED shows the pick-up option for the stored service type, FAILED or DEFAULTED show
        // the failed-payment dialog, and any other id does nothing.
        disposable.add(chargeStateSubject.subscribe({
            when (ChargeState.getById(it)) {
                CONFIRMED -> this.view?.showPickUpOption(dataSource.getBookingServiceType()!!)
                FAILED, DEFAULTED -> showCardPaymentFailedDialog()
                else -> Unit
            }

            // dispose of card status updates
            when (ChargeState.getById(it)) {
                // DEFAULTED, CONFIRMED and FORCE_ACCEPTED end the card charge stream; FAILED
                // leaves it open, so a later CONFIRMED or DEFAULTED still arrives.
                DEFAULTED, CONFIRMED, FORCE_ACCEPTED ->
                    bookingChargeStatesUpdatesDisposable?.tryDispose()
                else -> Unit
            }
        }, {
            handleError(it, "bindView")
        }))
    }

    /**
     * Besides the base teardown, the booking request and cancellation streams are disposed through
     * their own handles.
     */
    override fun dispose() {
        super.dispose()
        bookingUpdatesDisposable?.tryDispose()
        cancellationUpdatesDisposable?.tryDispose()
    }

    override fun disableReminderRepetition(reminderTypeId: Int) {
        dataSource.disableReminderRepetition(reminderTypeId)
    }

    /**
     * The refreshed session value is ignored; only errors reach the base handler.
     */
    override fun refreshSession() {
        disposable.add(dataSource.refreshSession()
            .subscribe({ }, { super.handleError(it) }))
    }

    override fun requestActiveIncentivesCount() {
        disposable.add(dataSource.getActiveIncentivesCount()
            .subscribe({ view?.receiveActiveIncentivesCount(it) }, { super.handleError(it) }))
    }

    override fun requestBikerStats() {
        disposable.add(dataSource.getBikerStats()
            .subscribe(
                { view?.receiveBikerStats(it) },
                { super.handleError(it) }
            ))
    }

    /**
     * Returns early while a cancellation listener is active, so one cancellation is not handled
     * twice; on a cancellation the biker is shown the dialog, put back online, and stats and
     * wallet are refreshed.
     */
    override fun requestBookingCancellationUpdates() {
        if (cancellationUpdatesDisposable?.isOngoing() == true) return

        cancellationUpdatesDisposable = dataSource.getBookingCancellationUpdates()
            .subscribe({
                showCustomerCancelled()
                goOnline()
                requestBikerStats()
                requestWalletBalance()
            }, { handleError(it, "requestBookingCancellationUpdates", "getBookingCancellationUpdates") })
        disposable.add(cancellationUpdatesDisposable!!)
    }

    /**
     * The cancel freeze is reset before listening, since a completing booking no longer needs it;
     * a completion clears the job and opens the fare breakdown.
     */
    override fun requestBookingCompletionUpdates() {
        if (completionUpdatesDisposable?.isOngoing() == true) return

        resetBookingCancelFreeze()
        completionUpdatesDisposable = dataSource.getBookingCompletionUpdates()
            .subscribe({
                view?.clearJobDetails()
                view?.navigateToFareBreakdown()
            }, { handleError(it, "requestBookingCompletionUpdates", "getBookingCompletionUpdates") })
        disposable.add(completionUpdatesDisposable!!)
    }

    /**
     * Stops card charge updates first; only when the failure has not yet been acknowledged does it
     * reload the job and show the failed-payment dialog.
     */
    override fun requestBookingDefaultedAcceptanceStatus() {
        bookingChargeStatesUpdatesDisposable?.tryDispose()
        if (dataSource.isBookingFailedCardPaymentStatusConfirmed().not()) {
            getCurrentJobDetails()
            showCardPaymentFailedDialog()
        }
    }

    /**
     * When no booking details are stored, nothing is sent to the view.
     */
    override fun requestBookingDetails() {
        dataSource.getBookingDetails()?.let { view?.receiveBookingDetails(it) }
    }

    /**
     * The loading dialog is shown on subscribe and hidden in doFinally, so it closes on success,
     * error or disposal alike.
     */
    override fun requestCancelReasons() {
        disposable.add(dataSource.getCancelReasons()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe(
                { view?.showCancelReasons(it) },
                { handleError(it, "requestCancelReasons", "getCancelReasons") }
            ))
    }

    /**
     * Two guards: an active charge stream returns early, and any booking that does not pay by CARD
     * returns, including missing details, since null is not CARD.
     */
    override fun requestChargeStateUpdates() {
        if (bookingChargeStatesUpdatesDisposable.isOngoing()) return

        val details = dataSource.getBookingDetails()
        if (details?.paymentType != CARD) return

        bookingChargeStatesUpdatesDisposable = dataSource.getBookingChargeStateUpdates()
            .subscribe(
                { chargeStateSubject.onNext(it) },
                { handleError(it, "requestChargeStateUpdates", "getBookingChargeStateUpdates") })
        disposable.add(bookingChargeStatesUpdatesDisposable!!)
    }

    /**
     * Failed location results ask the view to resolve the exception and are then filtered out, so
     * only Success locations reach the view.
     */
    override fun requestCurrentLocationUpdates() {
        disposable.add(dataSource.getCurrentLocationUpdates()
            .doOnNext { if (it is LocationResult.Failed) view?.requestExceptionResolution(it.exception) }
            .filter { it is LocationResult.Success }
            .map { (it as LocationResult.Success).location }
            .subscribe(
                { view?.receiveCurrentLocationUpdates(it) },
                { handleError(it, "requestCurrentLocationUpdates", "getCurrentLocationUpdates") }
            ))
    }

    /**
     * A null service type list becomes an empty list, and an empty list shows a dialog instead of
     * the types.
     */
    override fun requestCurrentServiceTypes() {
        disposable.add(dataSource.getBikerProfile()
            .map { it.serviceTypeIds?.let { ArrayList(it) } ?: arrayListOf() }
            .subscribe(
                { if (it.isNotEmpty()) view?.showCurrentServiceTypes(it) else view?.showDialog("Current service types not found")},
                { handleError(it, "requestCurrentServiceTypes", "getBikerProfile") }
            ))
    }

    override fun requestDailyTempCheck() {
        dataSource.getBikerId()
            ?.let { view?.navigateToDailyTempCheck(it) }
    }

    override fun requestDiagnostic() {
        view?.popUpLogWindow()
    }

    /**
     * Without the diagnostic option the last drawer item is dropped, so five items become four.
     */
    override fun requestDrawerItems(shouldShowDiagnostic: Boolean) {
        val drawerItems =
            if (shouldShowDiagnostic) dataSource.getDrawerItems()
            else dataSource.getDrawerItems().dropLast(1)
        view?.receiveDrawerItems(ArrayList(drawerItems))
    }

    /**
     * A provider with no stored emergency number shows a dialog instead of starting a call.
     */
    override fun requestEmergencyCall(provider: MobileProvider) {
        dataSource.getEmergencyPhoneNumber(provider)
            ?.let { view?.navigateToEmergencyCall(it) }
            ?: view?.showDialog("Provider details not found")
    }

    override fun requestHistory() { view?.navigateToHistory() }

    override fun requestHotline() { view?.navigateToHotline() }

    override fun requestIncentives() { view?.navigateToIncentives() }

    /**
     * An ongoing job loads its details; otherwise the cancel freeze is reset, the job view cleared
     * and the account checked, and the error branch also checks the account so the biker status is
     * still resolved.
     */
    override fun requestJobDetails() {
        if (ongoingJobDisposable?.isOngoing() == true) return

        ongoingJobDisposable = dataSource.checkIsJobOngoing()
            .subscribe({ isJobOngoing ->
                if (isJobOngoing) {
                    getCurrentJobDetails()
                } else {
                    resetBookingCancelFreeze()
                    view?.clearJobDetails()
                    getAccountStatus()
                }
            }, {
                super.handleError(it)
                getAccountStatus()
            })
        disposable.add(ongoingJobDisposable!!)
    }

    /**
     * Location becoming unavailable forces the biker offline and asks the view to open location
     * settings.
     */
    override fun requestLocationAvailabilityUpdates() {
        disposable.add(dataSource.isLocationAvailable()
            .subscribe({
                if (it.not()) {
                    goOffline()
                    view?.requestLocationSettingsResolution()
                }
            }, { handleError(it, "requestLocationAvailabilityUpdates", "isLocationAvailable") }))
    }

    /**
     * Adding to a disposed CompositeDisposable disposes the new subscription at once, so the
     * request is skipped instead.
     */
    override fun requestLocationResolution() {
        if (disposable.isDisposed) {
            return
        }
        disposable.add(dataSource.resolveLocationSettings()
            .subscribe({
                if (it.not()) view?.requestLocationSettingsResolution()
            }, { handleError(it, "requestLocationResolution", "resolveLocationSettings") }))
    }

    /**
     * A locked account goes offline before navigating to the lockout screen.
     */
    override fun requestLockoutStatus() {
        disposable.add(dataSource.getLockStatus()
            .subscribe({
                if (it) {
                    goOffline()
                    view?.navigateToLockout()
                }
            }, { super.handleError(it) }))
    }

    /**
     * Navigates only when an order fare is stored; otherwise the view shows the order-fare
     * not-found error.
     */
    override fun requestOrderAmountConfirmation() {
        dataSource.getBookingOrderFare()
            ?.let { view?.navigateToOrderConfirmation() }
            ?: view?.showError(Error.NotFound.OrderFare)
    }

    override fun requestPassengerCall(phoneNumber: String) { view?.navigateToPassengerCall(phoneNumber) }

    override fun forceRefreshBikerProfile() {
        disposable.add(dataSource.forceRefreshBikerProfile()
            .subscribe({
                view?.receiveProfile(it.displayName, it.photoUrl) }, { super.handleError(it) }))
    }

    override fun requestSignatureValidation() {
        disposable.add(dataSource.validateSignature()
            .subscribe({}, { super.handleError(it) }))
    }

    override fun requestSupportInformation() { view?.navigateToSupportInformation() }

    override fun requestTopUp() { view?.navigateToTopUp() }

    override fun requestTrainings() { view?.navigateToTrainings() }

    override fun requestWallet() { view?.navigateToWallet() }

    override fun requestNotifications() { view?.navigateToNotifications() }

    override fun requestInsurance() { view?.navigateToInsurance() }

    /**
     * The first two calls run only for their effects in the data source; the total balance is what
     * the view shows, and on error it shows the empty wallet amount before the error is handled.
     */
    override fun requestWalletBalance() {
        disposable.add(dataSource.getCashOutPendingDeduction()
            .subscribe({}, { super.handleError(it) }))
        disposable.add(dataSource.getWalletBalance()
            .subscribe({}, { super.handleError(it) }))
        disposable.add(dataSource.getTotalBalance()
            .subscribe(
                { view?.receiveWalletBalance(it) },
                {
                    view?.receiveWalletBalance(Wallet.EMPTY.amount)
                    handleError(it, "requestWalletBalance", "getTotalBalance")
                }
            ))
    }

    /**
     * Stores that the failed card payment was seen; when isCancel is true the cancel confirmation
     * dialog follows.
     */
    override fun submitCardPaymentStatusSeenConfirmation(isCancel: Boolean) {
        disposable.add(dataSource.isBookingFailedCardPaymentStatusConfirmed(true)
            .subscribe({
                if (isCancel) view?.showCancelJobConfirmationDialog()
            }, { handleError(it, "submitCardPaymentStatusSeenConfirmation", "isBookingFailedCardPaymentStatusConfirmed") }))
    }

    /**
     * doFinally runs on success and on failure, so the loader closes, the wait limit is requested
     * and the next option is chosen either way; it expects booking details and a service type to
     * be stored.
     */
    override fun submitAtPickUpConfirmation() {
        disposable.add(dataSource.submitAtPickUpConfirmation()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally {
                view?.setLoadingDialogVisibility(false)
                requestWaitLimit()
                val serviceType = dataSource.getBookingServiceType()
                val paymentTypeId = dataSource.getBookingDetails()!!.paymentType.id
                showAfterAtPickUpConfirmation(
                    serviceType!!,
                    paymentTypeId
                )
            }
            .subscribe({}, { super.handleError(it) }))
    }

    /**
     * Status is the current one: with overdraw settings on, ONLINE and LOADING go to
     * submitStatusChangeRequest, which turns ONLINE into going offline, while OFFLINE first shows
     * the biker's service types; with overdraw settings off only a resolution request is sent.
     */
    override fun submitOnlineStatus(status: Status) {
        if (dataSource.isOverdrawSettingsEnabled()) {
            when (status) {
                ONLINE, LOADING -> submitStatusChangeRequest(status)
                OFFLINE -> requestCurrentServiceTypes()
            }
        } else {
            view?.requestOverdrawSettingsResolution()
        }
    }

    override fun submitOrderItemsConfirmation() {
        disposable.add(dataSource.saveBookingOrderItemsConfirmed()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe(
                {},
                { handleError(it, "submitOrderItemsConfirmation", "saveBookingOrderItemsConfirmed") }
            ))
    }

    /**
     * Only warns; it does not change the biker status.
     */
    override fun requestOverdrawSettingsRecheck() {
        if (dataSource.isOverdrawSettingsEnabled().not()) {
            view?.showOverdrawSettingsWarning()
        }
    }

    override fun submitCancelBookingRequest(reason: CancelReason, note: String?) {
        // The booking id is read before the request so the tracking event uses the booking being
        // cancelled.
        val bookingId = dataSource.getBookingDetails()?.bookingId

        disposable.add(dataSource.submitCancelBookingRequest(reason, note)
            .doOnSubscribe {
                view?.setLoadingDialogVisibility(true)
                // The customer-cancellation listener is stopped while this request runs; the error
                // branch starts it again.
                cancellationUpdatesDisposable?.tryDispose()
            }
            .doOnComplete { bookingId?.let { dataSource.trackAppEvent(it).subscribe({}, { Log.e("BookingPresenter", it.message, it) }) } }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe(
                {
                    // On success the job is cleared, the biker goes back online, and stats and
                    // wallet are refreshed.
                    view?.clearJobDetails()
                    view?.showSnackbar(SnackbarType.JOB_CANCELLED)
                    goOnline()
                    requestBikerStats()
                    requestWalletBalance()
                },
                {
                    // On failure the cancellation listener is restored and the job details are
                    // hidden before the error is handled.
                    requestBookingCancellationUpdates()
                    view?.hideJobDetails()
                    handleError(it, "submitCancelBookingRequest", "submitCancelBookingRequest")
                }
            ))
    }

    /**
     * LOADING leaves the status unchanged; ONLINE goes offline and OFFLINE goes online.
     */
    override fun submitStatusChangeRequest(currentStatus: Status) {
        when (currentStatus) {
            ONLINE -> goOffline()
            OFFLINE -> goOnline()
            else -> Unit
        }
    }

    override fun submitAnnouncementConfirmation() {
        dataSource.isAnnouncementConfirmed(true)
    }

    /**
     * The third callback handles completion without a value, which shows nothing.
     */
    override fun requestAnnouncement() {
        disposable.add(dataSource.getAnnouncement()
            .subscribe(
                { view?.showAnnouncementDialog(it) },
                { super.handleError(it)},
                { }
            ))
    }

    /**
     * The completion listener is stopped so this drop-off does not also navigate through it; the
     * loader is hidden on success here and by handleError on failure, which also restarts the
     * listener.
     */
    override fun submitPassengerDropOffConfirmation() {
        disposable.add(dataSource.submitPassengerDropOffConfirmation()
            .doOnSubscribe {
                view?.setLoadingDialogVisibility(true)
                completionUpdatesDisposable?.tryDispose() }
            .subscribe(
                {
                    view?.setLoadingDialogVisibility(false)
                    view?.clearJobDetails()
                    view?.navigateToFareBreakdown()
                },
                {
                    requestBookingCompletionUpdates()
                    handleError(it, "submitPassengerDropOffConfirmation")
                }
            ))
    }

    /**
     * On success the pick-up coordinates are logged, the job reloaded, the cancellation listener
     * stopped, the drop-off option shown and the completion listener started.
     */
    override fun submitPassengerPickUpConfirmation() {
        disposable.add(dataSource.submitPassengerPickUpConfirmation()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe(
                {
                    Log.d("Pickup_point_actual_coordinates", "(" + it.lat + " ," + it.lng +")")
                    getCurrentJobDetails()
                    cancellationUpdatesDisposable?.tryDispose()
                    view?.showDropOffOption(it, false)
                    requestBookingCompletionUpdates()
                },
                {
                    // An unexpected charge state is ignored and a pending customer confirmation
                    // shows its own notice; for card bookings other errors show the failed-payment
                    // dialog only for PASSENGER or PADALA, so other card bookings show nothing,
                    // while non-card bookings handle the error normally.
                    when (it) {
                        Error.Biker.BookingUnexpectedChargeState -> Unit
                        Error.Biker.BookingChargeStateWaitingCustomerConfirmation ->
                            view?.showPendingCustomerConfirmation()
                        else ->
                            if (dataSource.getBookingPaymentType() != CARD) {
                                handleError(it, "submitPassengerPickUpConfirmation")
                            } else { // booking payment type is card
                                dataSource.getBookingDetails()?.serviceType.let { serviceType ->
                                    if (serviceType == PASSENGER || serviceType == PADALA) {
                                        showCardPaymentFailedDialog()
                                    }
                                }
                            }
                    }
                }
            ))
    }

    /**
     * The loader is hidden first so no error leaves it on screen; BookingDataNotFound re-syncs
     * through requestJobDetails, SessionExpired shows a toast and signs out,
     * LocationNeedsResolution is ignored, and unmatched errors go to showError.
     */
    override fun handleError(throwable: Throwable?) {
        view?.setLoadingDialogVisibility(false)

        val error = AngkasError.handle(throwable)
        when (AngkasError.handle(throwable)) {
            Error.NotFound.Location -> view?.requestLocationSettingsResolution()
            Error.Biker.InsufficientCredits -> view?.showInsufficientCredits()
            Error.Biker.NotNearbyLocation -> view?.showNearbyLocationError()
            Error.Biker.BookingDataNotFound -> requestJobDetails()
            Error.Common.LocationNeedsResolution -> { }
            Error.Biker.SessionExpired -> {
                view?.showToast("Session Expired")
                signOut()
            }
            else -> view?.showError(error)
        }
    }

    /**
     * Only errors mapped to Error.Unexpected log a custom error event with the event name and api;
     * every error is then handled by the single-argument overload.
     */
    fun handleError(throwable: Throwable?, eventName: String, api: String = "") {
        if (AngkasError.handle(throwable) == Error.Unexpected) {
            logDynatraceError(eventName, "Custom Events-$api", "", throwable?.message, "ERROR -1")
        }
        handleError(throwable)
    }

    /**
     * ACTIVE and SHADOW_BANNED accounts keep the session and go online only when the stored biker
     * status is not offline; any other account status signs out.
     */
    private fun getAccountStatus() {
        disposable.add(dataSource.checkAccountStatus()
            .subscribe(
                {
                    when (it) {
                        AccountStatus.ACTIVE, AccountStatus.SHADOW_BANNED -> {
                            if (dataSource.getBikerStatus() != BikerStatus.STATE_OFFLINE) goOnline()
                        }
                        else -> signOut()
                    }
                },
                { super.handleError(it) }
            ))
    }

    /**
     * Each loaded job enables status updates and pushes its charge state, if any, into
     * chargeStateSubject, so the bindView subscriber reacts to it.
     */
    private fun getCurrentJobDetails() {
        disposable.add(dataSource.getJobDetails()
            .doOnSubscribe { view?.setLoadingDialogVisibility(true) }
            .doFinally { view?.setLoadingDialogVisibility(false) }
            .subscribe(
                {
                    view?.enableStatusUpdates(true)
                    it.bookingDetails.chargeState?.let { chargeStateSubject.onNext(it) }
                    // E-cash is checked at the accepted time, or now when none is stored: a
                    // PASSENGER cash booking accepted at time T asks isECashEnabled(T), and any
                    // other booking gets false without asking.
                    val acceptedAt = it.bookingDetails.acceptedAt
                    val timestamp = acceptedAt ?: getCurrentTimestamp()
                    val isECashEnabled =
                        it.bookingDetails.serviceType == PASSENGER &&
                        it.bookingDetails.paymentType == CASH &&
                        dataSource.isECashEnabled(timestamp)

                    handleState(it.bookingDetails)
                    view?.receiveJobDetails(
                        it,
                        dataSource.getCurrentJobStatus(),
                        isECashEnabled
                    )
                },
                { handleError(it, "getCurrentJobDetails", "getJobDetails") }
            ))
    }

    /**
     * Only an accepted booking fetches its cancel freeze.
     */
    private fun handleState(bookingDetails: BookingDetails) {
        if (bookingDetails.isAccepted) getBookingCancelFreeze()
    }

    private fun goOffline() {
        // The booking request stream is disposed first so no new request arrives; the status shows
        // LOADING on subscribe and OFFLINE in doFinally, whether the update succeeds or fails.
        bookingUpdatesDisposable?.tryDispose()
        disposable.add(dataSource.submitOfflineStatusUpdate()
            .doOnSubscribe { statusSubject.onNext(LOADING) }
            .doFinally { statusSubject.onNext(OFFLINE) }
            .subscribe({}, { super.handleError(it) }))
    }

    /**
     * Returns early while a booking request stream is active, so going online twice does not open
     * two streams.
     */
    private fun goOnline() {
        if (bookingUpdatesDisposable?.isOngoing() == true) {
            return
        }

        bookingUpdatesDisposable = dataSource.getBookingRequestUpdates()
            .take(1)
            .doOnSubscribe { statusSubject.onNext(ONLINE) }
            .subscribe(
                {
                    // An unaccepted request is offered to the view; one already accepted loads the
                    // job; an error sends the biker offline.
                    if (it.acceptedBy == null) view?.receiveBookingDetails(it)
                    else getCurrentJobDetails()
                },
                {
                    goOffline()
                    handleError(it,"goOnline", "getBookingRequestUpdates")
                }
            )
        disposable.add(bookingUpdatesDisposable!!)
    }

    /**
     * One GPS stream at a time; each value shows a stable or unstable snackbar directly on the
     * view, bypassing snackbarSubject, so repeated values are each shown.
     */
    private fun isGpsStatusStable() {
        if (gpsStatusDisposable?.isOngoing() == true) {
            return
        }

        gpsStatusDisposable = dataSource.isGpsStatusStable()
            .subscribe({
                val calloutType = if (it) {
                    SnackbarType.GPS_STABLE
                } else {
                    SnackbarType.GPS_UNSTABLE
                }
                view?.showSnackbar(calloutType)
            }, {
                super.handleError(it)
            })
        disposable.add(gpsStatusDisposable!!)
    }

    /**
     * The pick-up reminder shows only for PASSENGER bookings when passenger reminders are enabled.
     */
    private fun requestReminders(serviceType: ServiceType) {
        if (serviceType == PASSENGER && dataSource.isPassengerReminderEnabled()) {
            view?.showReminders(ReminderType.PICK_UP)
        }
    }

    /**
     * Only PASSENGER bookings fetch and show a wait limit; other service types do nothing.
     */
    private fun requestWaitLimit() {
        when (dataSource.getBookingServiceType()) {
            PASSENGER ->
                disposable.add(dataSource.getWaitLimit()
                    .subscribe(
                        { view?.showWaitLimitDialog(it) },
                        { super.handleError(it) }
                    ))
            else -> {}
        }
    }

    /**
     * A PABILI card booking shows the order confirmation option; otherwise card bookings start
     * charge updates, then the pick-up option and reminders follow, so a PADALA card booking gets
     * charge updates plus the pick-up option.
     */
    private fun showAfterAtPickUpConfirmation(serviceType: ServiceType, paymentTypeId: Int) {
        val isCardPayment = getMethodById(paymentTypeId) == CARD
        if (serviceType == PABILI && isCardPayment) {
            view?.showOrderConfirmationOption()
        } else {
            if (isCardPayment) requestChargeStateUpdates()
            view?.showPickUpOption(dataSource.getBookingServiceType()!!)
            requestReminders(serviceType)
        }
    }

    /**
     * The view calls do nothing when no view is bound; the flag then records whether the view was
     * missing so bindView can replay this later.
     */
    private fun showCustomerCancelled() {
        (view != null).run {
            view?.showCancelledBookingDialog()
            view?.clearJobDetails()
            view?.showSnackbar(SnackbarType.JOB_CANCELLED)
        }.also { customerCancelled = view == null }
    }

    /**
     * Navigation to sign-in happens in doFinally, so it runs whether the sign-out call succeeds or
     * fails.
     */
    private fun signOut() {
        disposable.add(dataSource.signOut()
            .doFinally {
                view?.notifyMoEngageUserLogout()
                view?.navigateToSignIn()
            }
            .subscribe({ },{ super.handleError(it) }))
    }

    /**
     * Reading the details inside fromCallable sends a missing booking to the error callback
     * instead of throwing here.
     */
    private fun showCardPaymentFailedDialog() {
        // An already acknowledged failure shows nothing.
        if (dataSource.isBookingFailedCardPaymentStatusConfirmed().not()) {
            // The accepted booking's own details: the request channel would re-run the going-online
            // checks and, failing them, delete this booking.
            disposable.add(Single.fromCallable { dataSource.getBookingDetails()!! }
                .subscribe(
                    { details ->
                        when (val serviceType = details.serviceType) {
                            // PABILI needs an order fare, and without one no dialog shows; the
                            // amount is amountToConfirm, or orderAmount when that is null, so a
                            // null amountToConfirm with orderAmount 250 shows 250.
                            ServiceType.PABILI -> {
                                details.orderFare?.let { orderFare ->
                                    val amountToConfirm = orderFare.amountToConfirm
                                        ?: orderFare.orderAmount
                                    view?.showCardPaymentFailedDialog(
                                        serviceType,
                                        dataSource.isECashEnabled(getCurrentTimestamp()),
                                        orderFare.deliveryFee,
                                        amountToConfirm
                                    )
                                }
                            }

                            ServiceType.PADALA,
                            ServiceType.PASSENGER -> {
                                // PADALA and PASSENGER show the final fare, or 0.00 when no fare
                                // is stored, with no separate amount to confirm.
                                val payment = details.bookingFare?.finalFare ?: 0.00
                                view?.showCardPaymentFailedDialog(
                                    serviceType,
                                    dataSource.isECashEnabled(getCurrentTimestamp()),
                                    payment,
                                    null
                                )
                            }
                            else -> Unit
                        }
                    },
                    {
                        handleError(it, "showCardPaymentFailedDialog", "getBookingDetails")
                    }
                ))
        }
    }

    /**
     * Returns without a view call unless the value of BuildType.DEBUG equals "release"; otherwise
     * it sends the stored zone code, or the fixed fallback when none is stored.
     */
    override fun requestServiceZoneCode() {
        if (BuildType.DEBUG.value != "release") return
        view?.receiveServiceZoneCode(dataSource.getServiceZoneCode() ?: "MNL")
    }

    private fun getBookingCancelFreeze() {
        disposable.add(dataSource.getBookingCancelFreeze()
            .subscribe(
                {
                    // Only a changed value reaches the view: a stored 30 followed by a fetched 30
                    // sends nothing, but after a reset to -1 a fetched 30 is sent.
                    if (it != bookingCancelFreeze) {
                        view?.setBookingCancelFreeze(it)
                    }
                    bookingCancelFreeze = it
                },
                { super.handleError(it) }
            ))
    }

    private fun resetBookingCancelFreeze() {
        // The -1 marker makes the next fetched freeze value count as changed unless it is also -1.
        bookingCancelFreeze = -1
        view?.resetBookingCancelFreeze()
    }

}
