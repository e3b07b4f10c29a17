/*
 * Acts as the biker app's booking layer. It combines a remote API source and a local cache with
 * analytics, profile, wallet and announcement sources, and it implements BookingDataSource while
 * handing every SecurityDataSource and WalletDataSource call to the injected instances. Most flows
 * read ids and booking details from the cache, call the API, then write the outcome back to the
 * cache and log analytics; the outcome covers biker status, job status, timestamps and
 * coordinates. The biker status kept in the cache gates stats, wallet balance, cash-out deduction
 * and booking requests. Pick-up confirmation picks a cash, cashless or charge-state path before
 * the shared basePickUp step records the trip start.
 */
package com.brivivo.angkas.biker.booking

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.AnnouncementDataSource
import com.brivivo.angkas.biker.datasource.BookingApiDataSource
import com.brivivo.angkas.biker.datasource.BookingCacheDataSource
import com.brivivo.angkas.biker.datasource.BookingDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.datasource.WalletDataSource
import com.brivivo.angkas.biker.firebase.logAndRecordException
import com.brivivo.angkas.biker.models.BikerEvent
import com.brivivo.angkas.biker.models.BikerEventAttributes
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.BuildType
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.CashOutMinimumBalance
import com.brivivo.angkas.biker.models.CashOutPendingTransaction
import com.brivivo.angkas.biker.models.CashOutTransaction
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.EventBody
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.LocationType
import com.brivivo.angkas.biker.models.OrderFare
import com.brivivo.angkas.biker.models.ResponseContent
import com.brivivo.angkas.common.datasource.SecurityDataSource
import com.brivivo.angkas.common.extensions.currentTimestamp
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import com.brivivo.angkas.common.models.MobileProvider
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ReminderType
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.Solo
import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own. All booking, status and session state lives in
 * cacheDataSource, so each method that reads it sees what earlier calls saved there.
 */
class BookingRepository(
    private val analyticsDataSource: AnalyticsDataSource,
    private val apiDataSource: BookingApiDataSource,
    private val cacheDataSource: BookingCacheDataSource,
    private val securityDataSource: SecurityDataSource,
    private val userProfileDataSource: UserProfileDataSource,
    private val walletDataSource: WalletDataSource,
    private val announcementDataSource: AnnouncementDataSource
) : BookingDataSource,
    SecurityDataSource by securityDataSource,
    WalletDataSource by walletDataSource {

    /**
     * Get if account is active from API. If not, sign out.
     *
     * @return If account is active or not
     */
    override fun checkAccountStatus(): Single<AccountStatus> =
        apiDataSource.checkAccountStatus()
            .flatMap { accountStatus ->
                cacheDataSource.isShadowBanned(
                    isShadowBanned = accountStatus == AccountStatus.SHADOW_BANNED
                )

                // The shadow-ban flag goes to the cache before the status is checked.
                // SHADOW_BANNED and ACTIVE keep the session. Any other status signs out first, and
                // the status is emitted only after signOut completes, so a failed sign-out errors
                // the whole Single.
                when (accountStatus) {
                    AccountStatus.SHADOW_BANNED,
                    AccountStatus.ACTIVE -> Completable.complete()
                    else -> signOut()
                }.toSingleDefault(accountStatus)
            }

    /**
     * Check if there is an ongoing job for the user.
     *
     * @return If user has an ongoing job or not
     */
    override fun checkIsJobOngoing(): Single<Boolean> = getUserId()
        .flatMap { userId -> apiDataSource.checkIsJobOngoing(userId) }
        .doOnSuccess { isJobOngoing ->
            if (!isJobOngoing) deleteOldBookingDetails()
        }.defaultThreads()

    /**
     * Check to BE if the current session token is still valid.
     */
    override fun checkSessionStatus(): Completable = (cacheDataSource.getSessionToken()
        ?.let { sessionToken ->
            apiDataSource.checkSession(token = sessionToken)
        }
        ?: Completable.error(Error.Biker.SessionExpired))
        .defaultThreads()

    /**
     * Only the pick-up reminder can be switched off. Any other id, including one ReminderType does
     * not recognise, throws a plain Throwable on the caller's thread instead of returning an error
     * value.
     */
    override fun disableReminderRepetition(reminderTypeId: Int) {
        when (ReminderType.getTypeById(reminderTypeId)) {
            ReminderType.PICK_UP -> cacheDataSource.disablePickUpReminderRepetition()
            else -> throw Throwable(ReminderType.UNKNOWN_REMINDER_TYPE)
        }
    }

    /**
     * distinctUntilChanged drops repeated cache values before the shadow-ban check. A ban flag
     * that changes while the GPS value stays the same therefore produces no new emission.
     */
    override fun isGpsStatusStable(): Observable<Boolean> = cacheDataSource.isGpsStatusStable()
        .distinctUntilChanged()
        .map { isStable ->
            if (!isStable && cacheDataSource.isShadowBanned()) {
                // A shadow-banned biker is always reported as stable. For example, the cache emits
                // false with the ban set, and this emits true.
                true
            } else {
                isStable
            }
        }
        .defaultThreads()

    /**
     * Get the count of active incentives.
     */
    override fun getActiveIncentivesCount(): Single<Int> = apiDataSource
        .getActiveIncentivesCount(userId = cacheDataSource.getUserInfo()?.serialId)
        .defaultThreads()

    /**
     * Get biker id.
     */
    override fun getBikerId(): String? = cacheDataSource.getBikerId()

    /**
     * Returns biker stats updates.
     *
     * @return biker stats
     */
    override fun getBikerStats(): Observable<BikerStats> = cacheDataSource.getBikerStats()
        .firstElement()
        .filter {
            // The API is queried only while the biker is offline or open. In any other status the
            // Maybe is empty and the returned Observable completes without emitting. Only the
            // first cached value is used here, as a trigger.
            getBikerStatus().let {
                it == BikerStatus.STATE_OFFLINE ||
                    it == BikerStatus.STATE_OPEN
            }
        }
        .flatMapSingle {
            // Deferring delays the serial id lookup until the filter has passed, so it reads the
            // user info current at that moment. Missing user info sends a null serial id.
            Single.defer {
                apiDataSource.getBikerStats(
                    serialId = cacheDataSource.getUserInfo()?.serialId
                )
            }
        }
        .doOnSuccess { bikerStats ->
            cacheDataSource.saveBikerStats(stats = bikerStats)
        }
        .onErrorResumeNext {
            // Any error from the first cache read, the API call or the save falls back to the
            // first cached stats. If the cache stream completes without a value, firstOrError
            // turns that into an error.
            cacheDataSource.getBikerStats()
                .firstOrError()
                .toMaybe()
        }
        .flatMapObservable {
            // After the single fetch, the caller follows the cache stream. It receives the value
            // saved in doOnSuccess and any later cache updates.
            Observable.defer { cacheDataSource.getBikerStats() }
        }

    /**
     * Get biker profile.
     *
     * @return biker profile information
     */
    override fun getBikerProfile(): Single<BikerProfile> = refreshSession()
        .andThen(apiDataSource.getBikerProfile())
        .flatMap(::saveBikerProfile)
        .doOnSuccess { bikerProfile ->
            cacheDataSource.saveBikerProfile(profile = bikerProfile)
            // Add user properties to analytics
            analyticsDataSource.saveUserProperties(
                properties = cacheDataSource.getUserProperties(profile = bikerProfile)
            )
        }
        .defaultThreads()

    /**
     * Returns the cached profile while the last recorded fetch is recent enough; otherwise it
     * refreshes the session and fetches a new profile from the API.
     */
    override fun forceRefreshBikerProfile(): Single<BikerProfile> {
        // The stored value is used as epoch milliseconds. Zero is treated below as no fetch
        // recorded.
        var lastFetch = userProfileDataSource.getBikerProfileLastFetch()
        val lastFetchDate = Date().apply { time = lastFetch }

        // Marks the moment BIKER_PROFILE_REFRESH_MINUTE minutes before now. That window is 30 or 5
        // minutes, depending on the check in the companion object.
        val thirtyMinuteAgoCalendar = Calendar.getInstance().apply {
            add(Calendar.MINUTE, -BIKER_PROFILE_REFRESH_MINUTE)
        }

        // Refreshes the auth token, asks the API to refresh the profile, then fetches it. The
        // profile, the fetch time and the analytics user properties are saved only on success. A
        // failed fetch keeps the old last-fetch time, so the next call tries the API again.
        fun getNewBikerProfileToCache(): Single<BikerProfile> = refreshSession()
            .andThen(apiDataSource.forceRefreshBikerProfile())
            .flatMap { apiDataSource.getBikerProfile() }
            .doOnSuccess { bikerProfile ->
                cacheDataSource.saveBikerProfile(profile = bikerProfile)
                cacheDataSource.saveBikerProfileLastFetch(
                    timestamp = currentTimestamp
                )
                analyticsDataSource.saveUserProperties(
                    properties = cacheDataSource.getUserProperties(profile = bikerProfile)
                )
            }.defaultThreads()

        // The cache wins only when a fetch was recorded and is not older than the window. With a
        // 30-minute window, a fetch 10 minutes ago uses the cache, while a fetch 45 minutes ago or
        // a zero timestamp goes to the API.
        return if (lastFetchDate.time != 0L && !lastFetchDate.before(thirtyMinuteAgoCalendar.time)) {
            // Wrapping the nullable profile in Solo lets the null case reach flatMap, since
            // RxJava's Single.just rejects null.
            Single.just(Solo(cacheDataSource.getBikerProfile()))
                .flatMap {
                    if (it.value != null) {
                        Log.d("forceRefreshBikerProfile", "calling from cache...")
                        Single.just(it.value!!)
                    } else {
                        Log.d(
                            "forceRefreshBikerProfile",
                            "cache is null, returning from API..."
                        )
                        // A recent fetch time with no cached profile still falls through to the
                        // API.
                        getNewBikerProfileToCache()
                    }
                }
        } else {
            Log.d("forceRefreshBikerProfile", "calling from API...")
            getNewBikerProfileToCache()
        }
    }

    /**
     * Despite its name it saves nothing. If the id is null, or the name, photo or phone is null or
     * blank, the profile is fetched once more and that second result is passed on without the same
     * check. Otherwise the given profile is returned as is.
     */
    private fun saveBikerProfile(bikerProfile: BikerProfile): Single<BikerProfile> {
        return if (
            bikerProfile.bikerId == null ||
            bikerProfile.displayName.isNullOrBlank() ||
            bikerProfile.photoUrl.isNullOrBlank() ||
            bikerProfile.phoneNumber.isNullOrBlank()
        ) {
            apiDataSource.getBikerProfile()
        } else {
            Single.just(bikerProfile)
        }
    }

    /**
     * Get the biker status.
     *
     * @return biker status
     */
    override fun getBikerStatus(): BikerStatus = cacheDataSource.getBikerStatus()

    /**
     * Gets notified when the booking is cancelled from BE.
     */
    override fun getBookingCancellationUpdates(): Completable = getCurrentBookingId()
        .flatMapCompletable { bookingId ->
            apiDataSource.getBookingCancellationUpdates(bookingId = bookingId)
        }
        .doOnComplete {
            // Completion of the API source is treated as the cancellation signal, so the local
            // booking is dropped and the biker returns to open. Errors skip this cleanup.
            cacheDataSource.deleteBookingDetails()
            cacheDataSource.saveBikerStatus(status = BikerStatus.STATE_OPEN)
        }

    /**
     * Gets notified of a booking charge state.
     *
     * @return [Observable] [String] booking charge state
     */
    override fun getBookingChargeStateUpdates(): Observable<String> = getCurrentBookingId()
        .flatMapObservable { bookingId ->
            apiDataSource.getBookingChargeStateUpdates(bookingId = bookingId)
        }
        .doOnNext { chargeState ->
            cacheDataSource.saveCurrentBookingChargeState(
                state = chargeState
            )
        }

    /**
     * Reads the booking id when called, not on subscribe, so a booking saved later is not seen by
     * an already built Completable. With no id the result errors with BookingDataNotFound.
     * Completion marks the cached job COMPLETE.
     */
    override fun getBookingCompletionUpdates(): Completable {
        val currentBookingId = cacheDataSource.getCurrentBookingId()
        val completable: Completable = if (currentBookingId == null) {
            Completable.error(Error.Biker.BookingDataNotFound)
        } else {
            apiDataSource.getBookingCompletionUpdates(bookingId = currentBookingId)
                .doOnComplete {
                    cacheDataSource.saveCurrentJobStatus(JobDetails.Status.COMPLETE)
                }
        }
        return completable.ioThread()
    }

    /**
     * Get booking details.
     *
     * @return the booking details
     */
    override fun getBookingDetails(): BookingDetails? = cacheDataSource.getCurrentBookingDetails()

    /**
     * Reads straight from the cached details. The result is null when there is no current booking
     * or it carries no fare.
     */
    override fun getBookingOrderFare(): OrderFare? = cacheDataSource.getCurrentBookingDetails()?.orderFare

    /**
     * Get booking payment type.
     *
     * @return the booking payment type
     */
    override fun getBookingPaymentType(): PaymentMethod? = getBookingDetails()?.paymentType

    /**
     * Returns booking request updates if and only if biker is online.
     *
     * See [checkOnlinePrerequisites]
     *
     * @return booking request updates
     */
    override fun getBookingRequestUpdates(): Observable<BookingDetails> = checkSessionStatus()
        .andThen(cacheDataSource.isLocationAvailable())
        .flatMap { isLocationAvailable ->
            checkOnlinePrerequisites(isLocationAvailable = isLocationAvailable)
        }
        .filter { cacheDataSource.getBikerStatus() != BikerStatus.STATE_OFFLINE }
        .flatMap {
            // Reached only after the session is valid, location is available, credit is enough and
            // the biker is not offline. Each booking is then dropped if its zone code differs from
            // the cached one or the account is shadow-banned.
            apiDataSource.getBookingRequestUpdates()
        }
        .filter { bookingDetails ->
            bookingDetails.serviceZoneCode == cacheDataSource.getServiceZoneCode()
        }
        .filter { !cacheDataSource.isShadowBanned() }
        .doOnSubscribe {
            // Runs as soon as the chain is subscribed, ahead of the session check. The offline
            // filter above therefore sees open unless something changes the status in between.
            // onBookingRequestError sets it back to offline if any step fails.
            cacheDataSource.saveBikerStatus(
                status = BikerStatus.STATE_OPEN
            )
        }
        .doOnError(::onBookingRequestError)
        .doOnNext(::onBookingRequestNext)

    /**
     * Get booking details.
     *
     * @return the booking service type
     */
    override fun getBookingServiceType(): ServiceType? = getBookingDetails()?.serviceType

    /**
     * Get reasons for booking cancellation.
     *
     * @return available cancellation reasons
     */
    override fun getCancelReasons(): Single<List<CancelReason>> = apiDataSource.getCancelReasons()
        .onErrorReturn {
            // This is the fallback only. When the API call fails, the service type from the saved
            // job analytics selects the cached reasons. Missing job analytics passes a null
            // service type.
            val serviceType = cacheDataSource.getJobAnalytics()?.bookingDetails?.serviceType

            cacheDataSource.getCancelReasons(serviceType = serviceType)
        }
        .defaultThreads()

    /**
     * Get last cash out pending transactions deduction.
     *
     * @return [Completable] complete signal
     */
    override fun getCashOutPendingDeduction(): Completable = Observable
        .just(getBikerStatus())
        .filter { status ->
            status == BikerStatus.STATE_OFFLINE ||
                status == BikerStatus.STATE_OPEN
        }
        .flatMapCompletable {
            // Reached only while offline or open. In any other status the filter leaves nothing,
            // and the Completable completes without calling the wallet source. The status is read
            // when the method is called, not on subscribe.
            walletDataSource.getCashOutPendingDeduction()
        }
        .defaultThreads()

    override fun getCurrentJobStatus(): JobDetails.Status? =
        cacheDataSource.getCurrentBookingStatus()

    /**
     * Returns location updates via GPS.
     *
     * @return location updates
     */
    override fun getCurrentLocationUpdates(): Observable<LocationResult> = cacheDataSource
        .getCurrentLocationUpdates()
        .defaultThreads()

    /**
     * Returns drawer items.
     *
     * @return drawer items
     */
    override fun getDrawerItems(): ArrayList<BookingDrawerItem> = cacheDataSource.getDrawerItems()

    /**
     * Get the emergency phone number.
     *
     * @param provider biker's mobile provider
     * @return the emergency phone number
     */
    override fun getEmergencyPhoneNumber(provider: MobileProvider): String {
        val emergencyDetails = cacheDataSource.getEmergencyDetails()
        // The when is an expression with no else branch, so it must cover every MobileProvider
        // value. A newly added provider stops compilation until it is handled here.
        return when (provider) {
            MobileProvider.GLOBE -> emergencyDetails.globe
            MobileProvider.SMART -> emergencyDetails.smart
        }
    }

    /**
     * Get the booking details; from cache if available, otherwise from API.
     *
     * @return the info
     */
    override fun getJobDetails(forceNew: Boolean): Maybe<JobDetails> =
        cacheDataSource.getJobDetails()
            .switchIfEmpty(getCurrentJobDetails())
            .toMaybe()
            .defaultThreads()

    /**
     * Get if the biker is locked.
     *
     * @return if the biker is locked
     */
    override fun getLockStatus(): Single<Boolean> = apiDataSource.getLockRemainingDuration()
        .doOnSuccess { remainingTime ->
            cacheDataSource.saveLockDuration(duration = remainingTime)
        }
        .map { remainingTime -> remainingTime > 0L }
        .doOnSuccess { isLocked ->
            cacheDataSource.saveLockStatus(isLocked = isLocked)
        }
        .defaultThreads()

    override fun getWaitLimit(): Single<Long> = cacheDataSource.getWaitLimit()

    /**
     * Get remaining wallet balance when the biker is offline or open.
     *
     * @return [Completable] wallet balance
     */
    override fun getWalletBalance(): Completable = Observable
        .just(getBikerStatus())
        .filter { status ->
            status == BikerStatus.STATE_OFFLINE ||
                status == BikerStatus.STATE_OPEN
        }
        .flatMapCompletable {
            // Uses the same status gate as getCashOutPendingDeduction: the balance is requested
            // only while offline or open, as read at call time.
            walletDataSource.getWalletBalance()
        }
        .defaultThreads()

    override fun getAnnouncement(): Maybe<String> = announcementDataSource.getAnnouncementUrl()

    /**
     * Reads only the locally stored acceptance flag. The overload below is the one that reports to
     * the API.
     */
    override fun isBookingFailedCardPaymentStatusConfirmed(): Boolean =
        cacheDataSource.isBookingDefaultChargingAccepted()

    /**
     * The API request carries only the booking id; isConfirmed is used only for the cache flag.
     * That cache Completable is subscribed only after the API confirmation completes, so a failed
     * API call leaves it unsubscribed.
     */
    override fun isBookingFailedCardPaymentStatusConfirmed(isConfirmed: Boolean): Completable {
        return Single.just(Solo(cacheDataSource.getCurrentBookingDetails()))
            .nullCheck()
            .map { bookingDetails -> bookingDetails.bookingId }
            .flatMapCompletable { bookingId ->
                apiDataSource.saveAcceptCashConfirmation(bookingId = bookingId)
            }
            .andThen(cacheDataSource.isBookingDefaultChargingAccepted(isAccepted = isConfirmed))
            .defaultThreads()
    }

    override fun isECashEnabled(timestamp: Long): Boolean =
        cacheDataSource.isECashEnabled(timestamp = timestamp)

    /**
     * Get if location is available. Always true unless the biker is offline or open; sets the
     * biker offline when it is not available.
     *
     * @return true is location is on and available to be retrieved; else false
     */
    override fun isLocationAvailable(): Observable<Boolean> = cacheDataSource
        .isLocationAvailable()
        .map { isLocationAvailable ->
            when (cacheDataSource.getBikerStatus()) {
                // Only offline and open report the real location state. Any other status, such as
                // being on a trip, reports true, so the check below never forces a busy biker
                // offline.
                BikerStatus.STATE_OFFLINE,
                BikerStatus.STATE_OPEN -> isLocationAvailable
                else -> true
            }
        }
        .doOnNext { isLocationAvailable ->
            if (!isLocationAvailable) {
                // A false value saves the offline status in the cache. The value is still emitted
                // to the subscriber.
                cacheDataSource.saveBikerStatus(status = BikerStatus.STATE_OFFLINE)
            }
        }
        .defaultThreads()

    override fun isOverdrawSettingsEnabled(): Boolean =
        cacheDataSource.isOverdrawSettingsEnabled()

    /**
     * Get if the passenger reminder type enabled.
     *
     * @return if passenger reminder is enabled
     */
    override fun isPassengerReminderEnabled(): Boolean = cacheDataSource.isPassengerReminderEnabled()

    override fun isAnnouncementConfirmed(isConfirmed: Boolean) =
        announcementDataSource.isAnnouncementShown(isShown = isConfirmed)

    /**
     * Get a new auth token and save it to local store.
     */
    override fun refreshSession(): Completable {
        // Saves the token before completing. Callers chained with andThen, such as the profile
        // fetches, therefore run only after the new token is stored.
        return apiDataSource.getAuthToken()
            .doOnSuccess { authToken ->
                cacheDataSource.saveAuthToken(token = authToken)
            }
            .ignoreElement()
    }

    /**
     * Resolve location settings that may not be available.
     */
    override fun resolveLocationSettings(): Single<Boolean> =
        cacheDataSource.resolveLocationSettings()
            .defaultThreads()

    /**
     * Save signal that order items is confirmed.
     */
    override fun saveBookingOrderItemsConfirmed(): Completable = Single
        .just(Solo(cacheDataSource.getCurrentBookingDetails()))
        .nullCheck()
        .map { bookingDetails -> bookingDetails.bookingId }
        .flatMapCompletable { bookingId ->
            apiDataSource.saveBookingItemsConfirmation(bookingId = bookingId)
        }
        .defaultThreads()

    /**
     * Tell the API that the biker is at the pick up location.
     */
    override fun submitAtPickUpConfirmation(): Completable = cacheDataSource
        .checkIsNearbyPickUpLocation()
        .doOnComplete {
            // Saved as soon as the proximity check completes, before the API call, so these
            // statuses remain even if the API call fails.
            cacheDataSource.saveCurrentJobStatus(JobDetails.Status.WAITING)
            cacheDataSource.saveBikerStatus(BikerStatus.STATE_WAITING)
        }
        .andThen(getCurrentBookingDetails())
        .map { bookingDetails -> bookingDetails.bookingId }
        .flatMap { bookingId ->
            apiDataSource.saveArrivedAtPickUpConfirmation(bookingId = bookingId)
        }
        .doOnSuccess { arrivedAt ->
            cacheDataSource.saveArrivedAt(timestamp = arrivedAt)
            // Starts an independent location lookup. The coordinates are saved later, possibly
            // after this chain has already completed.
            getCurrentCoordinates(LocationType.BIKER_ARRIVED_POINT)
        }
        .doOnError {
            // Any failure, including a failed proximity check, stores the device time as the
            // arrival time. Either outcome then logs the ARRIVED event with a zero timestamp and
            // an empty event list.
            cacheDataSource.saveArrivedAt(timestamp = currentTimestamp)
        }
        .doOnEvent { _, _ ->
            analyticsDataSource.saveAnalyticsWithTimestamp(Analytics.EventKeys.ARRIVED, arrayListOf(), 0L)
        }
        .ignoreElement()

    /**
     * Cancel the booking from API and delete the booking details.
     */
    override fun submitCancelBookingRequest(
        reason: CancelReason,
        note: String?
    ): Completable {

        // The connectivity flag is read when the method is called. Without a connection the chain
        // errors with NetworkRequestTimeout before any booking lookup or API call.
        return Single.just(cacheDataSource.isNetworkConnected())
            .flatMap { isNetworkConnected ->
                if (!isNetworkConnected) {
                    Single.error<Boolean>(Error.NetworkRequestTimeout)
                } else {
                    Single.just(isNetworkConnected)
                }
            }
            .map { Solo(cacheDataSource.getCurrentBookingDetails()) }
            .nullCheck()
            .map { bookingDetails -> bookingDetails.bookingId }
            .flatMap { bookingId ->
                apiDataSource.cancelBookingRequest(
                    bookingId = bookingId,
                    reason = reason,
                    note = note
                )
            }
            .doOnSuccess { (analyticsEvents, cancellationCount) ->
                getCurrentCoordinates(LocationType.CANCELLED_ACTUAL_POINT)
                // These backups and the analytics below are written before the booking details are
                // deleted, so they still describe the booking being cancelled.
                cacheDataSource.saveCancelledActualTime(currentTimestamp)
                cacheDataSource.saveCancellationReason(reason.label.toString())
                // Kotlin's toString on a null note gives the text null, and that text is what gets
                // stored.
                cacheDataSource.saveCancellationNotes(note.toString())

                cacheDataSource.saveCancelledAfterWaitingAllowanceFlag(
                    cacheDataSource.getCancelledAfterWaitingAllowanceFlag()
                )

                analyticsDataSource.saveAnalyticsWithTimestamp(
                    Analytics.EventKeys.CANCELLED_BIKER,
                    analyticsEvents,
                    cancellationCount
                )
                analyticsDataSource.saveAnalytics(Analytics.EventKeys.CANCELLED_BIKER_2)

                // Delete old details after backup
                cacheDataSource.deleteBookingDetails()
                // Returning the biker to open lets the offline filter in getBookingRequestUpdates
                // pass again.
                cacheDataSource.saveBikerStatus(BikerStatus.STATE_OPEN)
            }
            .ignoreElement()
            .ioThread()
    }

    /**
     * Tell the API that the passenger has been dropped off.
     */
    override fun submitPassengerDropOffConfirmation(): Completable {
        // Read at call time. An already complete job returns an immediately completing
        // Completable, so a repeated drop-off does not call the API again.
        val isJobCompleteStatus =
            cacheDataSource.getCurrentBookingStatus() == JobDetails.Status.COMPLETE

        return if (isJobCompleteStatus) {
            Completable.complete()
        } else {
            // The proximity check must complete before the booking is looked up. A failure there
            // stops the chain before any status, time or analytics is saved.
            cacheDataSource
                .checkIsNearbyDropOffLocation()
                .andThen(getCurrentBookingDetails())
                .map { bookingDetails -> bookingDetails.bookingId }
                .flatMap { bookingId ->
                    apiDataSource.savePassengerDropOffConfirmation(bookingId = bookingId)
                }
                .doOnSuccess { (analyticsEvents, jobCompletionCount) ->
                    cacheDataSource.saveCurrentJobStatus(JobDetails.Status.COMPLETE)
                    // Drop-off and job-complete take the device time separately, and each triggers
                    // its own background location lookup.
                    cacheDataSource.saveDropoffPointActualTime(currentTimestamp)
                    getCurrentCoordinates(LocationType.DROPOFF_POINT_ACTUAL_COORDINATE)
                    cacheDataSource.saveJobCompletePointActualTime(currentTimestamp)
                    getCurrentCoordinates(LocationType.JOBCOMPLETE_POINT_ACTUAL_COORDINATE)

                    analyticsDataSource.saveAnalyticsWithTimestamp(
                        Analytics.EventKeys.COMPLETED,
                        analyticsEvents,
                        jobCompletionCount
                    )
                    // Each completion logs three events: the timestamped COMPLETED with the API's
                    // events and count, then COMPLETED_2 and BOOKING_COMPLETED.
                    analyticsDataSource.saveAnalytics(Analytics.EventKeys.COMPLETED_2)
                    analyticsDataSource.saveAnalytics(Analytics.EventKeys.BOOKING_COMPLETED)
                }
                .ignoreElement()
                .defaultThreads()
        }
    }

    /**
     * Start the job from BE.
     */
    override fun submitPassengerPickUpConfirmation(): Single<BookingLocation> {
        // Read at call time. With no cached details, the event is recorded in Crashlytics and the
        // details come from the API, which also caches them.
        val details = cacheDataSource.getCurrentBookingDetails()
        val bookingDetailsSingle = details?.let { Single.just(it) }
            ?: run {
                FirebaseCrashlytics.getInstance().logAndRecordException(Error.Biker.BookingDataNotFoundButAtPickUpConfirmation)
                getCurrentJobDetails().map { it.bookingDetails }
            }

        return bookingDetailsSingle
            .flatMap { bookingDetails ->
                val chargeState = ChargeState.getById(bookingDetails.chargeState)
                // Cash is detected by comparing hasuraId values, not enum identity.
                val isCash = bookingDetails.paymentType.hasuraId == PaymentMethod.CASH.hasuraId
                // An id that ChargeState does not know yields null, and that counts as defaulted.
                val isDefaulted = chargeState == null ||
                    chargeState == ChargeState.DEFAULTED ||
                    chargeState == ChargeState.FORCE_ACCEPTED

                // Cash with no known state, DEFAULTED or FORCE_ACCEPTED goes straight to
                // basePickUp. Otherwise PABILI goes to basePickUp only when CONFIRMED and is
                // charged cashless in every other case; for example, a cash PABILI in CONFIRMING
                // is charged cashless. PASSENGER and PADALA follow the live charge state when
                // default charging was accepted, and are charged cashless otherwise.
                if (isDefaulted && isCash) {
                    basePickUp()
                } else {
                    // The service type is read from the emitted booking details.
                    when (bookingDetails.serviceType) {
                        ServiceType.PABILI -> when (chargeState) {
                            ChargeState.CONFIRMED -> basePickUp()
                            else -> defaultCashless()
                        }
                        ServiceType.PASSENGER,
                        ServiceType.PADALA -> {
                            if (cacheDataSource.isBookingDefaultChargingAccepted()) {
                                pickupAccordingToChargeState()
                            } else {
                                defaultCashless()
                            }
                        }
                        // A booking with no service type cannot choose a path, so it errors out.
                        null -> Single.error(Error.Biker.BookingDataNotFoundButAtPickUpConfirmation)
                    }
                }
            }
    }

    /**
     * Get zone code.
     */
    override fun getServiceZoneCode(): String? = cacheDataSource.getServiceZoneCode()

    /**
     * Returns the remaining cancel-freeze seconds. The cached freeze is reduced by the time since
     * acceptance, minus a four-minute margin.
     */
    override fun getBookingCancelFreeze(): Single<Int> {
        val marginInMillis = TimeUnit.MINUTES.toMillis(4)

        // The cached freeze is read when the method is called. The booking details are read when
        // the result is subscribed.
        return cacheDataSource.getBookingCancelFreeze()
            .let { bookingCancelFreeze ->
                getCurrentBookingDetails().map { bookingDetails ->
                    var cancelFreeze = bookingCancelFreeze

                    bookingDetails.acceptedAt?.let { acceptedAt ->
                        val currentTimeStamp = currentTimestamp - marginInMillis

                        // For example, with a 600 s freeze and acceptance 5 minutes ago, 300 − 240
                        // gives 60 s past the margin and a result of 540. Acceptance 2 minutes ago
                        // gives −120 s, so the result rises to 720. With no acceptedAt, the cached
                        // freeze is returned unchanged.
                        val timeDiscrepancyInMillis = currentTimeStamp - acceptedAt
                        val timeDiscrepancyInSeconds =
                            TimeUnit.MILLISECONDS.toSeconds(timeDiscrepancyInMillis)

                        cancelFreeze -= timeDiscrepancyInSeconds.toInt()
                    }
                    cancelFreeze
                }
            }
    }

    /**
     * Sends a fixed biker-cancelled event for the given profile id and asks for the customer
     * profile in the response.
     */
    override fun trackAppEvent(integrationId: String): Completable = apiDataSource
        .trackAppEvent(
            eventBody = EventBody(
                profileId = integrationId,
                type = BikerEvent.EVENT_BIKER_CANCELLED.id,
                attributes = BikerEventAttributes(
                    Biker_Cancelled = true
                ),
                responseContent = listOf(
                    ResponseContent.RESPONSE_CONTENT_CUSTOMER_PROFILE.id
                )
            )
        )
        .defaultThreads()

    override fun getPassengerDetails(): CustomerDetails? = cacheDataSource.getPassengerDetails()

    /**
     * Set the biker offline and send the offline status to the API.
     */
    override fun submitOfflineStatusUpdate(): Completable {
        // Only the first location result is used. The offline status is saved on subscribe, before
        // that result arrives, so the biker stays offline locally even if the API call fails.
        return cacheDataSource.getCurrentLocationUpdates().firstOrError()
            .doOnSubscribe {
                cacheDataSource.saveBikerStatus(status = BikerStatus.STATE_OFFLINE)
            }
            .flatMap { locationResult ->
                when (locationResult) {
                    is LocationResult.Success -> {
                        // The !! on latitude and longitude throws inside flatMap when either is
                        // null, which errors the Completable. Service type ids without a
                        // description are dropped and the rest are joined with commas; a null id
                        // list becomes an empty string.
                        Single.just(
                            StatusUpdate(
                                lng = locationResult.location.longitude!!.toFloat(),
                                lat = locationResult.location.latitude!!.toFloat(),
                                status = BikerStatus.STATE_OFFLINE.id,
                                serviceTypes = userProfileDataSource.getBikerServiceTypeIds()
                                    .let { serviceTypeIds ->
                                        serviceTypeIds?.mapNotNull { serviceTypeId ->
                                            ServiceType.getDescriptionByHasuraId(
                                                hasuraId = serviceTypeId
                                            )
                                        }?.joinToString(",") ?: ""
                                    },
                                addOns = userProfileDataSource.getBikerAddOnIds()
                            )
                        )
                    }
                    is LocationResult.Failed -> {
                        // A failed location lookup becomes Error.Unexpected, so no status is sent
                        // to the API.
                        Single.error(Error.Unexpected)
                    }
                }
            }
            .flatMapCompletable { statusUpdate ->
                apiDataSource.saveOfflineStatus(update = statusUpdate)
            }
            .defaultThreads()
    }


    /**
     * Sign the biker out.
     */
    override fun signOut(): Completable = apiDataSource.signOut()
        .doOnSubscribe {
            // User data is flushed on subscribe, before the API sign-out runs, so it is gone
            // locally even if that call fails.
            cacheDataSource.flushUserData()
        }

    /**
     * This is the shared final step of every pick-up path. It stores the API's pickedUpAt time
     * along with ON_TRIP biker and job statuses, a coordinate lookup and the device pick-up time.
     * It then returns the drop-off location of the cached booking.
     */
    private fun basePickUp(): Single<BookingLocation> {
        return getCurrentBookingId()
            .flatMap { bookingId ->
                apiDataSource.savePassengerPickUpConfirmation(bookingId = bookingId)
            }.doOnSuccess { pickedUpAt ->
                cacheDataSource.saveBikerStatus(status = BikerStatus.STATE_ON_TRIP)
                cacheDataSource.saveCurrentJobStatus(status = JobDetails.Status.ON_TRIP)
                cacheDataSource.savePickedUpAt(timestamp = pickedUpAt)
                getCurrentCoordinates(LocationType.PICKUP_POINT_ACTUAL_COORDINATE)
                cacheDataSource.savePickupPointActualTime(currentTimestamp)

                // The API's pickedUpAt value is the analytics timestamp here, while ARRIVED passes
                // zero.
                analyticsDataSource.saveAnalyticsWithTimestamp(
                    Analytics.EventKeys.CUSTOMER_PICKED_UP,
                    arrayListOf(),
                    pickedUpAt
                )
            }
            .map { Solo(cacheDataSource.getCurrentBookingDetails()) }
            .nullCheck()
            .flatMap { bookingDetails ->
                Single.just(bookingDetails)
            }
            .map { Solo(it.dropOffLocation) }
            .nullCheck()
            .ioThread()
    }

    /**
     * Check prerequisites of biker to be 'ONLINE'.
     *
     * @param isLocationAvailable is location available
     * @return if can be online
     */
    private fun checkOnlinePrerequisites(isLocationAvailable: Boolean): Observable<Boolean> = when {
        // Location is checked before credit, so a biker missing both gets the location error.
        !isLocationAvailable -> {
            Observable.error(Error.NotFound.Location)
        }
        !isCreditEnough() -> {
            Observable.error(Error.Biker.InsufficientCredits)
        }
        else -> {
            Observable.just(isLocationAvailable)
        }
    }


    /**
     * Charges the booking through the cashless API using its payment token, or an empty string
     * when there is none. basePickUp runs only after that charge succeeds.
     */
    private fun defaultCashless(): Single<BookingLocation> {
        return getCurrentBookingDetails().flatMapCompletable {
            apiDataSource.cashlessCharge(
                bookingId = it.bookingId,
                paymentTokenId = it.paymentTokenId ?: ""
            )
        }.andThen(basePickUp())
    }

    /**
     * Called from checkIsJobOngoing when the API reports no ongoing job.
     */
    private fun deleteOldBookingDetails() {
        cacheDataSource.deleteBookingDetails()

        // An offline biker stays offline; any other status becomes open.
        if (cacheDataSource.getBikerStatus() != BikerStatus.STATE_OFFLINE) {
            cacheDataSource.saveBikerStatus(BikerStatus.STATE_OPEN)
        }
    }

    /**
     * Switches the booking to cash through the API and reloads the job so the cache holds the
     * updated booking. It then runs basePickUp.
     */
    private fun forceCashPath(): Single<BookingLocation> =
        getCurrentBookingDetails()
            .flatMapCompletable {
                apiDataSource.forceCash(bookingId = it.bookingId)
            }
            .andThen(getCurrentJobDetails().defer())
            .flatMap { basePickUp().defer() }
            .defaultThreads()

    /**
     * Get the booking details store it to cache; from cache if available, otherwise from API.
     *
     * @return booking details
     */
    private fun getCurrentBookingDetails(): Single<BookingDetails> {
        val isFromCache = true
        // Reads the cache when the method is called. Without cached details the result is a
        // NotFound.Data error, and the API is not queried.
        return cacheDataSource.getCurrentBookingDetails()
            ?.let { Single.just(it) }
            ?.onErrorResumeWith(
                apiDataSource.getBookingRequestUpdates().firstOrError()
            )
            ?.doOnSuccess { bookingDetails ->
                // Save details if it is not from memory
                if (!isFromCache) {
                    cacheDataSource.saveCurrentBookingDetails(details = bookingDetails)
                }
            }
            ?: Single.error(Error.NotFound.Data)
    }

    /**
     * Get the saved booking id.
     *
     * @return the booking id
     */
    private fun getCurrentBookingId(): Single<String> = cacheDataSource.getCurrentBookingId()
        ?.let { Single.just(it) }
        ?: Single.error(Error.NotFound.Data)

    /**
     * Get the booking details from API and store them to cache.
     *
     * @return job details
     */
    private fun getCurrentJobDetails(): Single<JobDetails> = apiDataSource
        .getBookingRequestUpdates().firstOrError()
        .doOnSuccess { bookingDetails ->
            cacheDataSource.saveCurrentBookingDetails(details = bookingDetails)

            // Customer details are cached only when present. A null value leaves the previously
            // cached passenger in place.
            bookingDetails.customerDetails?.let(cacheDataSource::saveCustomerDetails)
        }
        .map {
            // Built from the cache, not from the emitted value, so a passenger must be cached. If
            // neither this booking nor an earlier call cached one, the !! throws and the Single
            // errors.
            JobDetails(
                bookingDetails = cacheDataSource.getCurrentBookingDetails()!!,
                customerDetails = cacheDataSource.getPassengerDetails()!!
            )
        }

    /**
     * Get the saved user id.
     *
     * @return the user id
     */
    private fun getUserId(): Single<String> = cacheDataSource.getUserId()?.let { Single.just(it) }
        ?: Single.error(Error.NotFound.Data)

    /**
     * Clean up unnecessary storage of biker and session data if booking request fails.
     */
    private fun onBookingRequestError(error: Throwable) {
        // Any error in the request stream clears the booking and sets offline, so a later
        // subscription starts from a clean state. The error still reaches the subscriber.
        cacheDataSource.deleteBookingDetails()
        cacheDataSource.saveBikerStatus(
            status = BikerStatus.STATE_OFFLINE
        )

        FirebaseCrashlytics.getInstance().logAndRecordException(error)
    }

    /**
     * Save biker status based on the use case: if requested, if confirmed.
     */
    private fun onBookingRequestNext(bookingDetails: BookingDetails) {
        // The status comes from the booking's fields in this order. A booking not yet accepted
        // gives REQUESTED, even if pickedUpAt is set. An accepted booking that is picked up gives
        // ON_TRIP, and an accepted one not yet picked up gives ENROUTE.
        cacheDataSource.saveBikerStatus(
            status = when {
                bookingDetails.acceptedBy == null -> BikerStatus.STATE_REQUESTED
                bookingDetails.pickedUpAt != null -> BikerStatus.STATE_ON_TRIP
                else -> BikerStatus.STATE_ENROUTE
            }
        )
        // Each emitted booking replaces the cached one, so later reads such as getCurrentBookingId
        // follow the latest update.
        cacheDataSource.saveCurrentBookingDetails(details = bookingDetails)
        bookingDetails.customerDetails?.let(cacheDataSource::saveCustomerDetails)
    }

    /**
     * Uses only the first charge state, or an empty string if the stream ends without one.
     * FORCE_REQUESTED errors with the waiting-for-customer error, and CONFIRMING waits for a final
     * state. DEFAULTED and FORCE_ACCEPTED go through forceCashPath, CONFIRMED and FAILED pick up
     * directly, and anything else errors.
     */
    private fun pickupAccordingToChargeState(): Single<BookingLocation> {
        return getBookingChargeStateUpdates()
            .first("")
            .doOnSuccess { chargeState ->
                cacheDataSource.saveCurrentBookingChargeState(
                    state = chargeState
                )
            }
            .flatMap { chargeState ->
                when (ChargeState.getById(chargeState)) {
                    ChargeState.FORCE_REQUESTED -> Single.error(Error.Biker.BookingChargeStateWaitingCustomerConfirmation)
                    ChargeState.CONFIRMING -> waitFinalChargeStateThenPickup()
                    ChargeState.DEFAULTED,
                    ChargeState.FORCE_ACCEPTED -> forceCashPath()
                    ChargeState.CONFIRMED,
                    ChargeState.FAILED -> basePickUp()
                    else -> Single.error(Error.Biker.BookingUnexpectedChargeState)
                }
            }
    }

    /**
     * Keeps caching every state but waits for the first one that is known and not CONFIRMING. It
     * then picks up whatever that state is; for example, FAILED and DEFAULTED both lead to
     * basePickUp. If the stream ends first, firstOrError errors.
     */
    private fun waitFinalChargeStateThenPickup(): Single<BookingLocation> =
        getBookingChargeStateUpdates()
            .doOnNext {
                cacheDataSource.saveCurrentBookingChargeState(
                    state = it
                )
            }
            .filter { chargeState ->
                ChargeState.getById(chargeState) != ChargeState.CONFIRMING &&
                    ChargeState.getById(chargeState) != null
            }
            .firstOrError()
            .flatMap { basePickUp() }

    /**
     * Fire-and-forget: the subscription's Disposable is not kept, so callers can neither wait for
     * nor cancel it. Failed location results are skipped, and the first success is saved to the
     * slot for the given type. Errors are only recorded in Crashlytics.
     */
    private fun getCurrentCoordinates(type: LocationType) {
        getCurrentLocationUpdates()
            .filter { result -> result is LocationResult.Success }
            .map { result -> (result as LocationResult.Success).location }
            .firstElement()
            .subscribe({ location ->
                val locations = BookingLocation(
                    lat = location.latitude!!,
                    lng = location.longitude!!,
                    address = location.address,
                    keyword = location.keyword
                )

                // Each LocationType writes its own cache slot, so captures of different types do
                // not overwrite one another.
                when (type) {
                    LocationType.BIKER_ARRIVED_POINT -> {
                        cacheDataSource.saveBikerArrivedPoint(
                            location = locations
                        )
                    }
                    LocationType.PICKUP_POINT_ACTUAL_COORDINATE -> {
                        cacheDataSource.savePickupPoint(
                            location = locations
                        )
                    }
                    LocationType.DROPOFF_POINT_ACTUAL_COORDINATE -> {
                        cacheDataSource.saveDropoffPoint(
                            location = locations
                        )
                    }
                    LocationType.JOBCOMPLETE_POINT_ACTUAL_COORDINATE -> {
                        cacheDataSource.saveJobCompletePoint(
                            location = locations
                        )
                    }
                    LocationType.CANCELLED_ACTUAL_POINT -> {
                        cacheDataSource.saveCancelledActualPoint(
                            location = locations
                        )
                    }
                }
            }, { error ->
                FirebaseCrashlytics.getInstance().logAndRecordException(error)
            })
    }

    companion object {
        /**
         * The value is 30 minutes when the string release equals BuildType.RELEASE.value, and 5
         * otherwise. forceRefreshBikerProfile uses it as its cache window.
         */
        val BIKER_PROFILE_REFRESH_MINUTE =
            if ("release" == BuildType.RELEASE.value) 30 else 5
    }
}
