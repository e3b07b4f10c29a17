/*
 * Holds the device-side state of the booking offer a biker is looking at and the job that follows
 * from it. Reads and writes go to injected stores for the current booking, business rules and
 * auth, and location updates come from the location source. Biker status and profile calls are
 * passed straight to their stores through Kotlin interface delegation. The acceptance countdown
 * and the acceptance limit both use the stored booking's service type to pick a limit from the
 * business rules.
 */
package com.brivivo.angkas.biker.job

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.CurrentBookingDataSource
import com.brivivo.angkas.biker.datasource.JobDetailsLocalDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.extensions.toMilliseconds
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CustomerDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.toSeconds
import com.brivivo.angkas.common.models.LocationResult

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

class JobDetailsLocalImpl(
  private val authStatusDataSource: AuthStatusDataSource,
  private val bikerStatusDataSource: BikerStatusDataSource,
  private val businessRulesDataSource: BusinessRulesDataSource,
  private val currentBookingDataSource: CurrentBookingDataSource,
  private val userProfileDataSource: UserProfileDataSource,
  private val locationDataSource: LocationDataSource
) : JobDetailsLocalDataSource,
    BikerStatusDataSource by bikerStatusDataSource,
    UserProfileDataSource by userProfileDataSource {
  override fun deleteBookingDetails() {
    currentBookingDataSource.deleteCurrentBooking()
  }

  override fun getBikerProfile(): BikerProfile? = userProfileDataSource.getBikerProfile()

  // A booking that was already accepted is not emitted
  override fun getBookingDetails(): Maybe<BookingDetails> =
      Maybe.create<BookingDetails> {
        // If no booking is stored, the Maybe completes with no value, the same as for an accepted
        // booking, so callers cannot tell the two apart.
        val bookingDetails = currentBookingDataSource.getBookingDetails()
        if (bookingDetails != null) {
          if (bookingDetails.acceptedBy != null) {
            it.onComplete()
          } else {
            it.onSuccess(bookingDetails)
          }
        } else {
          it.onComplete()
        }
      }.defaultThreads()

  override fun getBookingTimerDuration(): Observable<Long> =
      Observable.create<Long> { emitter ->
        val receivedTimestamp = currentBookingDataSource.getReceivedTimestamp()
        // Time since the offer arrived. The stored received timestamp must use the same unit as
        // the rule limit.
        val currentTimer = getCurrentTimestamp() - receivedTimestamp
        // With no stored booking this is null, and the business rules are asked for a limit with a
        // null service type.
        val serviceType = currentBookingDataSource.getBookingDetails()?.serviceType
        val acceptanceTimerLimit = businessRulesDataSource.getAcceptanceTimerLimit(serviceType)
        // Example: a limit of 30000 with 10000 already elapsed leaves 20000.
        var timerValue = acceptanceTimerLimit - currentTimer

        // An offer whose time has already run out completes at once, without emitting any value.
        if (timerValue <= 0L) {
          emitter.onComplete()
        } else {
          // A received timestamp later than now makes the elapsed time negative. For example, 2000
          // ahead gives limit plus 2000, which is clamped back to the limit.
          if (timerValue > acceptanceTimerLimit) {
            timerValue = acceptanceTimerLimit
          }
          val maxDuration = timerValue
          // Ticks once a second, with the first tick one second after subscribing. The number of
          // ticks comes from toSeconds(timerValue), and each tick is mapped to the remaining time.
          val finiteTimer =
            Observable.interval(1000, TimeUnit.MILLISECONDS).take(toSeconds(timerValue))
                .map { currentCount ->
                  maxDuration - currentCount.toMilliseconds()
                }
                .doOnComplete {
                  // When the ticks run out, the outer countdown completes as well.
                  emitter.onComplete()
                }
                .doOnError(emitter::onError)
          // Disposing the outer subscription also cancels this interval.
          emitter.setDisposable(finiteTimer.subscribe {
            emitter.onNext(it)
          })
        }
      }

  override fun getLastTokenRefreshTime(): Long =
      currentBookingDataSource.getLastTokenRefreshTime()

  override fun isECashEnabled(timestamp: Long): Boolean =
      businessRulesDataSource.isECashEnabled(timestamp)

  override fun getAcceptanceTimerLimit(): Long {
    val serviceType = currentBookingDataSource.getBookingDetails()?.serviceType
    // Returns the rule limit for the booking's service type plus 5000, so it is always 5000 more
    // than the limit the countdown starts from.
    return businessRulesDataSource.getAcceptanceTimerLimit(serviceType) + 5000
  }

  override fun saveAcceptedDetails(bikerId: String, acceptedAt: Long) {
    currentBookingDataSource.saveAcceptedDetails(bikerId, acceptedAt)
  }

  override fun saveAuthToken(token: String) {
    authStatusDataSource.saveAuthToken(token)
  }

  override fun saveJobStatus(status: JobDetails.Status) {
    currentBookingDataSource.saveBookingStatus(status)
  }

  override fun saveLockoutStatus(isLocked: Boolean) {
    // Forwards the lockout flag to the auth store through its isLocked call.
    authStatusDataSource.isLocked(isLocked)
  }

  override fun savePassengerDetails(details: CustomerDetails) {
    currentBookingDataSource.saveCustomerDetails(details)
  }

  override fun saveLastTokenRefreshTime(timestamp: Long) {
    currentBookingDataSource.saveLastTokenRefreshTime(timestamp)
  }

  override fun getCurrentLocationUpdates(): Observable<LocationResult> =
      locationDataSource.location().ioThread()

  override fun saveAcceptedPoint(location: BookingLocation) {
    currentBookingDataSource.saveAcceptedPoint(location)
  }
}
