/*
 * Implements the biker-side booking data source by routing each call to the Firebase auth,
 * database, functions and notifications sources or to the Apollo, Redis, allocator-manager and
 * talonOneApi clients, composed with RxJava. Most calls that need the current biker start from
 * authDataSource.getUserId() wrapped in Solo and passed through nullCheck, then chain the remote
 * call on the resulting id. Profile reads try a cloud function first and fall back to Apollo plus
 * database add-ons on any error. A failed cashless payment is settled by reading the booking's
 * charge state instead of failing at once. Event tracking opens a Dynatrace action on each call
 * and closes it in one of two logging helpers, depending on whether the request completes or
 * errors.
 */
package com.brivivo.angkas.biker.booking

import android.util.Log
import com.dynatrace.android.agent.DTXAction
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.Gson
import com.brivivo.angkas.biker.api.AllocatorManagerApi
import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.api.RedisApi
import com.brivivo.angkas.biker.api.TalonOneApi
import com.brivivo.angkas.biker.datasource.BookingApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseDataSource
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsDataSource
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerUpdate
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.EventBody
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.extensions.askMap
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.extensions.toDateWithTimezone
import com.brivivo.angkas.common.extensions.toStandardDateFormat
import com.brivivo.angkas.common.extensions.wrap
import com.brivivo.angkas.common.firebase.FirebaseAuthDataSource
import com.brivivo.angkas.common.firebase.FirebaseNotificationsDataSource
import com.brivivo.angkas.common.logger.LoggerUtil
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.FareAnalytics
import com.brivivo.angkas.common.models.Solo
import com.brivivo.angkas.common.models.StatusUpdate
import com.brivivo.angkas.common.models.UserInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own; every method builds a new Rx chain over the injected sources,
 * so results depend only on those sources and the signed-in user.
 */
class BookingApiImpl(
    private val authDataSource: FirebaseAuthDataSource,
    private val databaseDataSource: FirebaseDatabaseDataSource,
    private val functionsDataSource: FirebaseFunctionsDataSource,
    private val notificationsDataSource: FirebaseNotificationsDataSource,
    private val apolloApi: ApolloApi,
    private val redisApi: RedisApi,
    private val allocatorManagerApi: AllocatorManagerApi,
    private val talonOneApi: TalonOneApi
) :
    BookingApiDataSource {

    companion object {
        /**
         * Reported as the status on every successful tracking call, because the success path gets
         * no response code from talonOneApi to report.
         */
        private const val STATUS_CODE_SUCCESS = "200"
        private const val STATUS_MESSAGE_SUCCESS = "SUCCESS"

        private const val TAG_TALON_ONE = "TalonOne"

        private const val FUNCTION_TRACK_EVENT = "Call TalonOne - Track Event"

        private const val KEY_FUNCTION_NAME = "Function Name"
        private const val KEY_URL = "URL"
        private const val KEY_QUERY = "Query"
        private const val KEY_BODY = "Body"
        private const val KEY_STATUS = "Status"
        private const val KEY_TIMESTAMP = "Timestamp"
        private const val KEY_RESPONSE = "Response"

    }

    /**
     * Succeeds only when the token stored for the signed-in biker exactly equals the given token;
     * any other stored value ends the Completable with Error.Biker.SessionExpired.
     */
    override fun checkSession(token: String): Completable {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap(databaseDataSource::checkSession)
            .flatMapCompletable { sessionToken ->
                LoggerUtil.emitLog(sessionToken)
                if (sessionToken.equals(token)) Completable.complete()
                else Completable.error(Error.Biker.SessionExpired)
            }
    }

    /**
     * Forces a booking to cash in three strict steps: check the current charge state, ask the
     * cloud function to switch the booking to cash, then record FORCED.
     */
    override fun forceCash(bookingId: String): Completable {
        return databaseDataSource.confirmForceAccepted(bookingId)
            .map { Solo(ChargeState.getById(it)) }
            .nullCheck()
            .askMap(
                { it == ChargeState.FORCE_ACCEPTED || it == ChargeState.DEFAULTED },
                Throwable("Condition not met")
            )
            .ignoreElement()
            .andThen(Completable.defer { functionsDataSource.forceSetBookingToCash(bookingId) })
            .andThen(Completable.defer { databaseDataSource.saveChargeState(bookingId, ChargeState.FORCED) })
            .defaultThreads()
    }

    /**
     * Cancels the booking as the signed-in biker and returns fare analytics plus the Long from the
     * cloud function; a null note is sent as an empty string.
     */
    override fun cancelBookingRequest(
        bookingId: String,
        reason: CancelReason,
        note: String?
    ): Single<Pair<ArrayList<Analytics.Parameter>, Long>> {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { bikerId ->
                functionsDataSource.cancelBooking(
                    bookingId,
                    bikerId,
                    reason.id,
                    note ?: ""
                )
            }
            .map {
                // Only the FareAnalytics half is converted; the Long is passed through unchanged.
                Pair(
                    getAnalyticsParameters(it.first),
                    it.second
                )
            }
            .defaultThreads()
    }

    /**
     * Tries to create the payment; if it reports PaymentOngoing, the outcome is taken from the
     * booking's final charge state, and any other error is settled by handleCashlessError.
     */
    override fun cashlessCharge(bookingId: String, paymentTokenId: String): Completable {
        return functionsDataSource.createPayment(bookingId, paymentTokenId)
            .onErrorResumeNext { error ->
                when (AngkasError.handle(error)) {
                    Error.Unauthenticated.PaymentOngoing ->
                        databaseDataSource.getFinalChargeState(bookingId)
                    else -> handleCashlessError(bookingId, error)
                }
            }
    }

    override fun checkIsJobOngoing(userId: String): Single<Boolean> {
        return databaseDataSource.checkIsJobOngoing(userId)
            .defaultThreads()
    }

    /**
     * Looks the status up under the "bikers" node for the signed-in user and returns only its
     * accountStatus field.
     */
    override fun checkAccountStatus(): Single<AccountStatus> {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { userId -> databaseDataSource.checkAccountStatus("bikers", userId) }
            .map { it.accountStatus }
            .defaultThreads()
    }

    override fun getActiveIncentivesCount(userId: Int?): Single<Int> {
        // Fails with Error.NotFound.Data both when userId is null and when apolloApi returns no
        // Single for it, so callers see one error for either case.
        val single: Single<Int> = userId?.let {
            apolloApi.getActiveIncentivesCount(it)
                ?: Single.error(Error.NotFound.Data)
        } ?: Single.error(Error.NotFound.Data)
        return single.defaultThreads()
    }

    override fun getAuthToken(): Single<String> {
        return authDataSource.getAuthToken()
            .defaultThreads()
    }

    override fun getBikerProfile(): Single<BikerProfile> {
        // Single.just evaluates getUserId() when this method is called, not when the fallback is
        // subscribed, so the fallback uses the user signed in at call time.
        val apolloBikerProfileFallback: Single<BikerProfile> = Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { userId ->
                Single.zip(
                    apolloApi.getBikerProfile(userId),
                    databaseDataSource.getUserAddOns(userId)
                ) { profile, addOns ->
                    LoggerUtil.savePhoneNumber(profile.phoneNumber)
                    // Add-ons become a set, so duplicate entries from the database collapse into
                    // one.
                    profile.copy(addOns = addOns.toSet())
                }
            }
        // Any error from the cloud function, of any kind, switches to the Apollo fallback; that
        // fallback's own error is what the caller then sees.
        val cloudBikerProfile: Single<BikerProfile> = functionsDataSource.getUserInfo()
            .onErrorResumeNext { apolloBikerProfileFallback }
        return cloudBikerProfile.defaultThreads()
    }

    /**
     * Same cloud-first, Apollo-fallback flow as getBikerProfile, but the fallback here does not
     * save the phone number to LoggerUtil.
     */
    override fun forceRefreshBikerProfile(): Single<BikerProfile> {
        val apolloBikerProfileFallback: Single<BikerProfile> = Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { userId ->
                Single.zip(
                    apolloApi.getBikerProfile(userId),
                    databaseDataSource.getUserAddOns(userId)
                ) { profile, addOns -> profile.copy(addOns = addOns.toSet()) }
            }
        val cloudBikerProfile: Single<BikerProfile> = functionsDataSource.forceRefreshBikerProfile()
            .onErrorResumeNext { apolloBikerProfileFallback }
        return cloudBikerProfile.defaultThreads()
    }

    override fun getBikerStats(serialId: Int?): Single<BikerStats> {
        // Same null handling as getActiveIncentivesCount: a null serialId or a null Single from
        // apolloApi both become Error.NotFound.Data.
        val single: Single<BikerStats> = serialId?.let {
            apolloApi.getStats(it)
                ?: Single.error(Error.NotFound.Data)
        } ?: Single.error(Error.NotFound.Data)
        return single.defaultThreads()
    }

    override fun getBookingCancellationUpdates(bookingId: String): Completable {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMapCompletable { userId: String ->
                databaseDataSource.enableBookingCancellationUpdates(bookingId, userId)
            }
            .defaultThreads()
    }

    /**
     * Emits raw charge state ids as strings; handleCashlessError maps them with
     * ChargeState.getById.
     */
    override fun getBookingChargeStateUpdates(bookingId: String): Observable<String> {
        return databaseDataSource.enableBookingChargeStateUpdates(bookingId)
            .ioThread()
    }

    override fun getBookingCompletionUpdates(bookingId: String): Completable {
        return databaseDataSource.enableBookingCompletionUpdates(bookingId)
            .defaultThreads()
    }

    /**
     * Each booking id pushed for the signed-in biker triggers a lookup of that booking's entry;
     * because of flatMap, lookups can overlap and finish in any order.
     */
    override fun getBookingRequestUpdates(): Observable<BookingDetails> {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMapObservable { userId: String -> databaseDataSource.enableBookingRequestUpdates(userId) }
            .flatMap { bookingId ->
                databaseDataSource.getBookingEntryDetails(bookingId)
                    .toObservable()
                    .defer()
            }
            .filter { it.details != null }
            .map { it.details!! }
            .defaultThreads()
    }

    override fun getCancelReasons(): Single<List<CancelReason>> {
        return functionsDataSource.getCancelReasons("BIKER", 0)
            .defaultThreads()
    }

    override fun getCashOutPendingDeductions(): Single<Double> {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { userId: String -> databaseDataSource.getCashOutPendingDeduction(userId) }

    }

    /**
     * Remaining lock time is the stored unlock timestamp minus the current timestamp, both read
     * from the database; with unlock 1000600 and current 1000000 the result is 600, and an unlock
     * time already past gives a negative value, as nothing clamps it.
     */
    override fun getLockRemainingDuration(): Single<Long> {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { userId: String ->
                Single.zip(
                    databaseDataSource.getUnlockTimestamp(userId),
                    databaseDataSource.getCurrentTimestamp(userId)
                ) { unlock, currentTime -> unlock - currentTime }
                    .wrap()
            }

    }

    override fun getWallet(serialId: Int?): Single<Wallet> {
        val single: Single<Wallet> = serialId?.let {
            apolloApi.getWallet(it)
                ?: Single.error(Error.NotFound.Data)
        } ?: Single.error(Error.NotFound.Data)
        return single.defaultThreads()
    }

    override fun saveArrivedAtPickUpConfirmation(bookingId: String): Single<Long> {
        return functionsDataSource.signalBikerArrival(bookingId)
            .ioThread()
    }

    override fun saveBookingItemsConfirmation(bookingId: String): Completable {
        return databaseDataSource.saveBookingOrderItemsConfirmed(bookingId)
    }

    /**
     * Wraps the signed-in biker id and the status in BikerUpdate, sends them to redisApi, then,
     * after that completes, cancels the allocation request.
     */
    override fun saveOfflineStatus(update: StatusUpdate): Completable {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .map { BikerUpdate(it, update) }
            .flatMapCompletable {
                redisApi.updateBikerLocation(it.bikerId, it.status)
            }
            .andThen(allocatorManagerApi.onCancelAllocationRequest())
            .doOnError { throwable ->
                logDynatraceError(
                    "Save Offline Status",
                    "Tracker/RedisApi-/bikers/{bikerId}",
                    "bikerId: ${authDataSource.getUserId()}, statusUpdate:${Gson().toJson(
                        update
                    )}",
                    throwable.message
                )
            }
            .ioThread()
    }

    /**
     * Completes the booking as the signed-in biker and returns the same analytics-plus-Long pair
     * as cancelBookingRequest.
     */
    override fun savePassengerDropOffConfirmation(bookingId: String): Single<Pair<ArrayList<Analytics.Parameter>, Long>> {
        return Single.just(Solo(authDataSource.getUserId()))
            .nullCheck()
            .flatMap { userId: String -> functionsDataSource.completeBooking(bookingId, userId) }
            .map {
                Pair(
                    getAnalyticsParameters(it.first),
                    it.second
                )
            }
            .doOnError { Log.d("SSELog", "errordropOff: " + it.message) }
            .ioThread()


    }

    override fun savePassengerPickUpConfirmation(bookingId: String): Single<Long> {
        return functionsDataSource.pickupCustomer(bookingId)
            .ioThread()
    }

    /**
     * Auth sign-out runs as soon as the chain is subscribed, so it happens whether or not deleting
     * the notification token later succeeds.
     */
    override fun signOut(): Completable {
        return notificationsDataSource.deleteToken()
            .doOnSubscribe { authDataSource.signOut() }
            .defaultThreads()
    }

    override fun getUserInfo(): Single<UserInfo> {
        return authDataSource.getUser()
            .map { UserInfo(it) }
            .defaultThreads()
    }

    /**
     * Only a FAILED charge state is moved to FORCE_REQUESTED; for every other state the
     * Completable completes without writing anything.
     */
    override fun saveAcceptCashConfirmation(bookingId: String): Completable {
        return databaseDataSource.getChargeState(bookingId)
            .flatMapCompletable {
                if (it == ChargeState.FAILED) {
                    databaseDataSource.saveChargeState(
                        bookingId,
                        ChargeState.FORCE_REQUESTED
                    )
                } else Completable.complete()
            }
    }

    /**
     * Builds the analytics list in a fixed key order; PROMO_FARE is always first, and every other
     * key appears only when its field is non-null.
     */
    private fun getAnalyticsParameters(fareAnalytics: FareAnalytics): ArrayList<Analytics.Parameter> {

        val data = arrayListOf<Analytics.Parameter>()

        // Always added, falling back to 0 when missing
        data.add(
            Analytics.Parameter(
                Analytics.ParameterKey.PROMO_FARE,
                fareAnalytics.promoFare ?: 0
            )
        )

        // Example: promoFare null, fare 120, paymentType "CASH" and all else null gives PROMO_FARE
        // 0, FARE 120, PAYMENT_TYPE CASH, in that order.
        fareAnalytics.bikerDistanceFromPickup?.let {
            data.add(Analytics.Parameter(Analytics.ParameterKey.BIKER_DISTANCE, it))
        }

        fareAnalytics.commission?.let {
            data.add(Analytics.Parameter(Analytics.ParameterKey.COMMISSION, it))
        }

        fareAnalytics.fare?.let { data.add(Analytics.Parameter(Analytics.ParameterKey.FARE, it)) }

        fareAnalytics.paymentType?.let {
            data.add(Analytics.Parameter(Analytics.ParameterKey.PAYMENT_TYPE, it))
        }

        fareAnalytics.tripDistance?.let {
            data.add(Analytics.Parameter(Analytics.ParameterKey.TRIP_DISTANCE, it))
        }

        fareAnalytics.tripEta?.let { data.add(Analytics.Parameter(Analytics.ParameterKey.TRIP_ETA, it)) }

        fareAnalytics.bikerEta?.let { data.add(Analytics.Parameter(Analytics.ParameterKey.BIKER_ETA, it)) }

        fareAnalytics.additionalInfo?.let {
            data.add(Analytics.Parameter(Analytics.ParameterKey.ADDITIONAL_INFO, it))
        }

        if (fareAnalytics.serviceType != null) {
            fareAnalytics.serviceType?.let {
                data.add(Analytics.Parameter(Analytics.ParameterKey.SERVICE_TYPE, it))
            }
        }

        return data
    }

    /**
     * Settles a failed payment creation by reading the booking's charge state: the first emitted
     * state is taken, held for five seconds, then decides whether the charge counts as done.
     */
    private fun handleCashlessError(bookingId: String, error: Throwable): Completable {
        return databaseDataSource.enableBookingChargeStateUpdates(bookingId)
            .firstOrError()
            .delay(5000, TimeUnit.MILLISECONDS)
            .flatMapCompletable {
                when (ChargeState.getById(it)) {
                    // An id that maps to no ChargeState rethrows the original payment error, so
                    // the caller sees why createPayment failed.
                    null -> Completable.error(error)
                    ChargeState.CONFIRMED,
                    ChargeState.DEFAULTED -> Completable.complete()
                    // Still confirming, so fetch the final charge state
                    ChargeState.CONFIRMING -> databaseDataSource.getFinalChargeState(bookingId)
                    else -> Completable.error(Error.Biker.BookingUnexpectedChargeState)
                }
            }
    }

    override fun trackAppEvent(eventBody: EventBody): Completable {
        // The action is entered when trackAppEvent is called, not on subscription; it is closed
        // only by one of the two logging callbacks below.
        val dtxAction = Dynatrace.enterAction(FUNCTION_TRACK_EVENT)
        return talonOneApi.trackAppEvent(eventBody)
            .doOnComplete {
                logTalonOneEvent(
                    dtxAction,
                    FUNCTION_TRACK_EVENT,
                    "v2/events",
                    body = eventBody.toString(),
                    response = STATUS_MESSAGE_SUCCESS
                )
            }
            .doOnError {
                // Reports an empty query, the error message as the status code (empty when it has
                // none), and the error's cause if present, else the error itself.
                logTalonOneErrorEvent(
                    dtxAction,
                    FUNCTION_TRACK_EVENT,
                    "v2/events",
                    "",
                    body = eventBody.toString(),
                    statusCode = it.message ?: "",
                    response = it.cause ?: it
                )
            }
            .defaultThreads()
    }

    /**
     * Records a successful tracking call: it prefixes the relative path with the fixed promotions
     * host, logs the call at debug level, reports each field to the Dynatrace action, and then
     * leaves the action.
     */
    private fun logTalonOneEvent(
        dtxAction: DTXAction,
        functionName: String,
        url: String,
        query: String = "",
        body: String = "",
        response: String = ""
    ) {
        var url = url
        url = "https://promotions.example/$url"
        // The timestamp is formatted when logging runs, so it marks when the call finished, not
        // when it started.
        val currentTimestamp = getCurrentTimestamp().toStandardDateFormat().toDateWithTimezone().toString()

        val message =
            "Function Name :$functionName" + "\nURL: $url" + "\nQuery: $query" + "\nBody: $body" +
                    "\nStatus: $STATUS_CODE_SUCCESS" + "\nTimestamp: $currentTimestamp" +
                    "\nResponse: $response"
        Log.d(TAG_TALON_ONE, message)

        dtxAction.reportValue(KEY_URL, url)
        dtxAction.reportValue(KEY_QUERY, query)
        dtxAction.reportValue(KEY_BODY, body)
        dtxAction.reportValue(KEY_STATUS, STATUS_CODE_SUCCESS)
        dtxAction.reportValue(KEY_TIMESTAMP, currentTimestamp)
        dtxAction.reportValue(KEY_RESPONSE, response)
        dtxAction.leaveAction()
    }

    /**
     * Mirrors logTalonOneEvent for failures: logs at error level, reports the given status code
     * and the error's message, attaches the Throwable as an error, and ends the action with cancel
     * instead of leaveAction.
     */
    private fun logTalonOneErrorEvent(
        dtxAction: DTXAction,
        functionName: String,
        url: String,
        query: String,
        body: String,
        statusCode: String,
        response: Throwable
    ) {
        var url = url
        url = "https://promotions.example/$url"
        val currentTimestamp = getCurrentTimestamp().toStandardDateFormat().toDateWithTimezone().toString()

        val message =
            "Function Name :$functionName" + "\nURL: $url" + "\nQuery: $query" + "\nBody: $body" +
                    "\nStatus: $statusCode" + "\nTimestamp: $currentTimestamp" + "\nResponse: $response"
        Log.e(TAG_TALON_ONE, message)

        dtxAction.reportValue(KEY_URL, url)
        dtxAction.reportValue(KEY_QUERY, query)
        dtxAction.reportValue(KEY_BODY, body)
        dtxAction.reportValue(KEY_STATUS, statusCode)
        dtxAction.reportValue(KEY_TIMESTAMP, currentTimestamp)
        dtxAction.reportValue(KEY_RESPONSE, response.message)
        dtxAction.reportError(KEY_RESPONSE, response)
        dtxAction.cancel()
    }
}
