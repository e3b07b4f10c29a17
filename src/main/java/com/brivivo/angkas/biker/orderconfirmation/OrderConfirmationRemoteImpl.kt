/*
 * Runs the biker's order-confirmation remote operations by chaining RxJava calls over three
 * injected sources: an auth source for the current user id, a realtime database source for booking
 * and charge-state records, and a cloud functions source for server-side actions. The two
 * user-scoped calls start from getUserId, so a missing id fails the Single before the other
 * sources are touched. Forced cash and amount confirmation each need a database check to pass
 * before their writes or function calls run. Cancellation results are reshaped into analytics
 * parameters.
 */
package com.brivivo.angkas.biker.orderconfirmation

import com.brivivo.angkas.biker.datasource.OrderConfirmationRemoteDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseDataSource
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsDataSource
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.common.extensions.askMap
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.firebase.FirebaseAuthDataSource
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.FareAnalytics
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

class OrderConfirmationRemoteImpl(
    private val authDataSource: FirebaseAuthDataSource,
    private val databaseDataSource: FirebaseDatabaseDataSource,
    private val functionsDataSource: FirebaseFunctionsDataSource
) : OrderConfirmationRemoteDataSource {

    /**
     * Reads the user's booking-request stream once, then loads that entry's details. The details
     * are wrapped in Solo because an RxJava map cannot emit null, which leaves a null value for
     * nullCheck to handle.
     */
    override fun getBookingDetails(bookingId: String): Single<BookingDetails> {
        return getUserId()
                .flatMap {
                    // firstOrError takes only the first update, so later updates do not trigger
                    // another lookup. A stream that completes empty becomes a
                    // NoSuchElementException.
                    databaseDataSource.enableBookingRequestUpdates(it).firstOrError()
                }.flatMap {
                    databaseDataSource.getBookingEntryDetails(it).defer()
                }.map { Solo(it.details) }
                .nullCheck()
    }

    override fun cancelBookingRequest(
        bookingId: String,
        reason: CancelReason,
        note: String?
    ): Single<Pair<ArrayList<Analytics.Parameter>, Long>> {
        return getUserId()
                .flatMap {
                    // A null note is sent as an empty string.
                    functionsDataSource.cancelBooking(bookingId, it, reason.id, note.orEmpty())
                }.map {
                    // The FareAnalytics half of the function result becomes analytics parameters,
                    // and the Long is passed through unchanged.
                    Pair(getCancelledAnalyticsParameters(it.first), it.second)
                }
    }

    override fun saveAcceptCashConfirmation(bookingId: String): Completable {
        return databaseDataSource.saveChargeState(bookingId, ChargeState.FORCE_REQUESTED)
    }

    override fun forceCash(bookingId: String): Completable {
        // The sequence is fixed. The confirmed charge state is mapped to a ChargeState and given
        // to askMap, along with a predicate that accepts only FORCE_ACCEPTED or DEFAULTED and the
        // error to use otherwise. Only after that step completes is the cash function called, and
        // only after that is FORCED saved. Completable.defer builds each later call at
        // subscription time, so an earlier failure keeps it from being created.
        return databaseDataSource.confirmForceAccepted(bookingId)
            .map { Solo(ChargeState.getById(it)) }
            .nullCheck()
            .askMap({it == ChargeState.FORCE_ACCEPTED || it == ChargeState.DEFAULTED}, Throwable("condition not met"))
            .ignoreElement()
            .andThen(Completable.defer { functionsDataSource.forceSetBookingToCash(bookingId) })
            .andThen(Completable.defer { databaseDataSource.saveChargeState(bookingId, ChargeState.FORCED) })
            .defaultThreads()
    }

    override fun getBookingChargeStateUpdates(bookingId: String): Observable<String> {
        return databaseDataSource.enableBookingChargeStateUpdates(bookingId).ioThread()
    }

    override fun getCancelReasons(): Single<List<CancelReason>> {
        // Both arguments are fixed values, so every call asks for the same reason list.
        return functionsDataSource.getCancelReasons("BIKER", 0).defaultThreads()
    }

    override fun saveBookingOrderAmountForConfirmation(bookingId: String, amount: Double): Completable {
        // If the order is already confirmed, the chain errors and andThen never subscribes the
        // amount save. If it is not confirmed, the save runs after the check completes.
        return databaseDataSource.isOrderConfirmed(bookingId)
            .flatMapCompletable {
                if (it) {
                    Completable.error(Throwable("Error already confirmed"))
                } else {
                    Completable.complete()
                }
            }.andThen(databaseDataSource.saveBookingOrderAmountForConfirmation(bookingId, amount))
    }

    override fun saveBookingConfirmedAmount(
        bookingId: String,
        amount: Double,
        paymentTokenId: String
    ): Completable {
        // The payment is created only after the confirmed amount is written, so a failed write
        // means no payment call.
        return databaseDataSource.saveBookingOrderAmountConfirmed(bookingId, amount)
            .andThen(functionsDataSource.createPayment(bookingId, paymentTokenId))
    }

    /**
     * PROMO_FARE is always the first entry and defaults to 0 when null. Every other field is
     * appended only when non-null, in the order below. For example, analytics with only fare set
     * give [PROMO_FARE=0, FARE=fare].
     */
    private fun getCancelledAnalyticsParameters(fareAnalytics: FareAnalytics): ArrayList<Analytics.Parameter> {
        val parameters = arrayListOf<Analytics.Parameter>()
        parameters.add(
            Analytics.Parameter(
                Analytics.ParameterKey.PROMO_FARE,
                fareAnalytics.promoFare ?: 0
            )
        )
        fareAnalytics.bikerDistanceFromPickup?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.BIKER_DISTANCE,
                    it
                )
            )
        }
        fareAnalytics.commission?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.COMMISSION,
                    it
                )
            )
        }
        fareAnalytics.fare?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.FARE,
                    it
                )
            )
        }
        fareAnalytics.paymentType?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.PAYMENT_TYPE,
                    it
                )
            )
        }
        fareAnalytics.tripDistance?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.TRIP_DISTANCE,
                    it
                )
            )
        }
        fareAnalytics.tripEta?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.TRIP_ETA,
                    it
                )
            )
        }
        fareAnalytics.bikerEta?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.BIKER_ETA,
                    it
                )
            )
        }
        fareAnalytics.additionalInfo?.let {
            parameters.add(
                Analytics.Parameter(
                    Analytics.ParameterKey.ADDITIONAL_INFO,
                    it
                )
            )
        }
        if (fareAnalytics.serviceType != null) {
            fareAnalytics.serviceType?.let {
                parameters.add(Analytics.Parameter(Analytics.ParameterKey.SERVICE_TYPE, it))
            }
        }
        return parameters
    }

    /**
     * The user id is read when this method is called, not on subscription. A null id yields an
     * error Single carrying Error.NotFound.Data.
     */
    private fun getUserId(): Single<String> {
        return authDataSource.getUserId()?.let {
            Single.just(it)
        } ?: Single.error(Error.NotFound.Data)
    }
}
