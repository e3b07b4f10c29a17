/*
 * Runs the biker's booking lifecycle over shared local state, remote calls and analytics.
 * Accepting checks that the stored biker status is requested and sets it to en route. It then
 * sends the acceptance, refreshing the token first when needed, and stores the customer details,
 * acceptance time and first location fix. Ignoring and confirming receipt also gate on the stored
 * biker status, and most of their failure paths set it offline. A status write in one flow
 * therefore changes what the other flows allow.
 */
package com.brivivo.angkas.biker.job

import android.util.Log
import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.JobDetailsDataSource
import com.brivivo.angkas.biker.datasource.JobDetailsLocalDataSource
import com.brivivo.angkas.biker.datasource.JobDetailsRemoteDataSource
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.extensions.currentTimestamp
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.toSeconds
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.AngkasError
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.LocationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class JobDetailsRepository(
    private val analyticsDataSource: AnalyticsDataSource,
    private val remoteDataSource: JobDetailsRemoteDataSource,
    private val localDataSource: JobDetailsLocalDataSource
) : JobDetailsDataSource {

    override fun getJobDetails(): Maybe<BookingDetails> =
        localDataSource.getBookingDetails()

    override fun isECashEnabled(timestamp: Long): Boolean =
        localDataSource.isECashEnabled(timestamp)

    /**
     * Fetches a new auth token and persists it, then drops the value so callers only see
     * completion or error.
     */
    override fun refreshSession(): Completable =
        remoteDataSource
            .getAuthToken()
            .doOnSuccess { localDataSource.saveAuthToken(it) }
            .ignoreElement()
            .ioThread()

    override fun saveBookingAcceptedAnalytics(acceptedAt: Long) =
        analyticsDataSource.saveAnalyticsWithTimestamp(
            Analytics.EventKeys.ACCEPTED,
            ArrayList(),
            acceptedAt
        )

    /**
     * An ignore is recorded as two events, and only the first carries the auto-ignore flag.
     */
    override fun saveBookingIgnoredAnalytics(isAutoIgnored: Boolean) {
        analyticsDataSource.saveAnalytics(
            Analytics.EventKeys.IGNORED,
            ArrayList<Analytics.Parameter>().apply {
                add(Analytics.Parameter(Analytics.ParameterKey.IS_AUTO_IGNORED, isAutoIgnored))
            }
        )

        analyticsDataSource.saveAnalytics(Analytics.EventKeys.IGNORED_2)
    }

    override fun saveBookingPairedAnalytics() =
        analyticsDataSource.saveAnalytics(Analytics.EventKeys.PAIRED)

    /**
     * The biker status is read when this method is called, not on subscription, because
     * Single.just takes an already computed value. The whole chain is bounded by the acceptance
     * timer limit in milliseconds. A timeout or any error, including the status rejection, sets
     * the biker offline.
     */
    override fun submitBookingAcceptance(invoker: String): Completable =
        Single.just(localDataSource.getBikerStatus())
            .flatMapMaybe {
                if (it == BikerStatus.STATE_REQUESTED) {
                    // En route is saved before the remote call, so a failed or timed-out
                    // acceptance ends offline through the error handler rather than staying en
                    // route.
                    localDataSource.saveBikerStatus(BikerStatus.STATE_ENROUTE)
                    localDataSource.getBookingDetails()
                } else {
                    Maybe.error(Error.Biker.BookingAcceptFailed)
                }
            }
            .map { it.bookingId }
            .flatMapSingle { acceptBookingRequest(it, invoker) }
            .doOnSuccess {
                // The pair holds the customer details and the acceptance timestamp, and that
                // timestamp is also what the accepted analytics event receives.
                with(it.first) {
                    localDataSource.saveJobStatus(JobDetails.Status.EN_ROUTE)
                    localDataSource.saveAcceptedDetails(hasuraId.toString(), it.second)
                    localDataSource.savePassengerDetails(this)
                }
                // Starts a separate subscription that does not delay or fail this chain.
                getAcceptedPoint()
                saveBookingAcceptedAnalytics(it.second)
            }
            .timeout(localDataSource.getAcceptanceTimerLimit(), TimeUnit.MILLISECONDS)
            .doOnError { localDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE) }
            .ignoreElement()
            .defaultThreads()

    /**
     * An ignore is rejected while the biker is open, en route, on a trip or waiting; every other
     * status goes on to the remote ignore.
     */
    override fun submitBookingIgnoreRequest(isAutoIgnored: Boolean): Completable =
        Single.just(localDataSource.getBikerStatus())
            .flatMap {
                when (it) {
                    BikerStatus.STATE_OPEN,
                    BikerStatus.STATE_ENROUTE,
                    BikerStatus.STATE_ON_TRIP,
                    BikerStatus.STATE_WAITING -> Single.error(Error.Biker.BookingIgnoreFailed)
                    else -> Single.just(it)
                }
            }
            .flatMapMaybe { localDataSource.getBookingDetails() }
            .map { it.bookingId }
            .flatMapCompletable { remoteDataSource.ignoreBookingRequest(it) }
            .doOnComplete {
                saveBookingIgnoredAnalytics(isAutoIgnored)
                localDataSource.deleteBookingDetails()
                localDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE)
            }
            .doOnError {
                // The status rejection leaves local state alone, so an active job is not wiped.
                // Other failures, such as the remote call failing, still clear the booking and go
                // offline.
                if (AngkasError.handle(it) != Error.Biker.BookingIgnoreFailed) {
                    localDataSource.deleteBookingDetails()
                    localDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE)
                }
            }
            .defaultThreads()

    /**
     * Confirms receipt remotely, records the paired event, then emits the booking timer ticks,
     * which are built only on subscription.
     */
    override fun submitBookingReceivedConfirmation(): Observable<Long> =
        localDataSource.getBookingDetails()
            .map { it.bookingId }
            .flatMapCompletable { remoteDataSource.saveBookingReceivedConfirmation(it) }
            .doOnComplete { saveBookingPairedAnalytics() }
            .doOnError { localDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE) }
            .andThen(localDataSource.getBookingTimerDuration().defer())
            .doOnComplete {
                // If the timer runs out while the biker is still requested, the booking was
                // neither accepted nor ignored, so the biker is locked out and set offline.
                if (localDataSource.getBikerStatus() == BikerStatus.STATE_REQUESTED) {
                    localDataSource.saveLockoutStatus(true)
                    localDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE)
                }
            }
            .doOnError { Log.d("SSELog", "submitBookingReceivedConfirmation error: ${it.message}") }
            .defaultThreads()

    override fun getCurrentLocationUpdates(): Observable<LocationResult> =
        localDataSource.getCurrentLocationUpdates().defaultThreads()

    /**
     * Requires a stored biker profile, because both branches unwrap it with !!.
     */
    private fun acceptBookingRequest(
        bookingId: String,
        invoker: String
    ): Single<Pair<CustomerDetails, Long>> {
        // The threshold is randomized on each call between 3000 and 3500 inclusive. For example, a
        // last refresh 3200 seconds ago refreshes first if the threshold drawn is 3100, but
        // accepts directly if it is 3400.
        val triggerDeltaAmount = (MIN_REFRESH_TOKEN_INTERVAL..MAX_REFRESH_TOKEN_INTERVAL).random()
        val lastRefreshToken = localDataSource.getLastTokenRefreshTime()
        val timeDelta = (currentTimestamp - lastRefreshToken).toSeconds()

        // Force a token refresh first when none was recorded or the last one is too old
        return if (lastRefreshToken != 0L && timeDelta <= triggerDeltaAmount) {
            remoteDataSource.acceptBookingRequest(bookingId, localDataSource.getBikerProfile()!!, invoker)
        } else {
            // The refresh time is saved before the refresh runs, so a failed refresh still counts
            // as recent on the next call.
            localDataSource.saveLastTokenRefreshTime(currentTimestamp)
            remoteDataSource
                .forceRefreshToken()
                .andThen(remoteDataSource.acceptBookingRequest(bookingId, localDataSource.getBikerProfile()!!, invoker))
        }
    }

    private fun getAcceptedPoint() {
        // Non-success location results are dropped, and the first successful location is kept as
        // the accepted point.
        getCurrentLocationUpdates()
            .filter { it is LocationResult.Success }
            .map { (it as LocationResult.Success).location }
            .take(1)
            .subscribe {
                // Latitude and longitude are unwrapped with !!, so a successful location without
                // them throws inside the subscriber.
                localDataSource.saveAcceptedPoint(
                    BookingLocation(
                        it.latitude!!,
                        it.longitude!!,
                        it.address,
                        it.keyword
                    )
                )
            }
    }

    /**
     * These are bounds in seconds for the randomized token refresh threshold used in
     * acceptBookingRequest.
     */
    companion object {
        private const val MIN_REFRESH_TOKEN_INTERVAL = 3000
        private const val MAX_REFRESH_TOKEN_INTERVAL = 3500
    }
}
