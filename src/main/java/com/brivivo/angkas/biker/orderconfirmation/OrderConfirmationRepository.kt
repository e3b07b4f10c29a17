/*
 * Runs the biker's order confirmation, cancellation and cash fallback steps by combining a remote
 * source, a local cache and analytics. Most flows read the booking id or details from the local
 * source, call the remote source, then refresh and re-cache the booking details. When confirming
 * the amount fails, the code reloads the booking's charge state and chooses the outcome from it.
 * That can mean waiting for live charge-state updates, forcing cash, or passing the error on.
 */
package com.brivivo.angkas.biker.orderconfirmation

import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.OrderConfirmationDataSource
import com.brivivo.angkas.biker.datasource.OrderConfirmationLocalDataSource
import com.brivivo.angkas.biker.datasource.OrderConfirmationRemoteDataSource
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Analytics
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.Solo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class OrderConfirmationRepository(
    private val analyticsDataSource: AnalyticsDataSource,
    private val remoteDataSource: OrderConfirmationRemoteDataSource,
    private val localDataSource: OrderConfirmationLocalDataSource,
) : OrderConfirmationDataSource {

    override fun getCurrentBookingDetails() = localDataSource.getCurrentBookingDetails()

    override fun getCancelReasons(): Single<List<CancelReason>> {

        return getCancelReasonsFromEndpoint().defaultThreads()
    }

    override fun getOrderFare() = localDataSource.getBookingOrderFare()

    override fun getTransactionLimitAmount() = localDataSource.getTransactionLimitAmount()

    override fun saveOrderAmountForConfirmation(amount: Double): Completable {
        // A missing local booking id fails with Error.NotFound.Data before any remote call. On any
        // failure, getBookingDetails(throwable) refreshes the cache and then re-emits the original
        // error, so the caller still sees it.
        return getBookingId()
            .flatMapCompletable { remoteDataSource.saveBookingOrderAmountForConfirmation(it, amount) }
            .andThen(getBookingDetails())
            .onErrorResumeNext { throwable -> getBookingDetails(throwable) }
            .defaultThreads()
    }

    override fun saveOrderAmountConfirmed(): Completable {
        // The amount sent is the fare's order amount plus delivery fee, for example 150.0 + 50.0 =
        // 200.0. A null fare or payment token throws inside checkNotNull and goes to the
        // charge-state handler, like a remote failure does.
        return Single.just(Solo(localDataSource.getCurrentBookingDetails()))
            .nullCheck()
            .flatMapCompletable { bookingDetails ->
                remoteDataSource.saveBookingConfirmedAmount(
                    bookingId = bookingDetails.bookingId,
                    amount = checkNotNull(bookingDetails.orderFare).run { orderAmount + deliveryFee },
                    paymentTokenId = checkNotNull(bookingDetails.paymentTokenId)
                )
            }
            .onErrorResumeNext { throwable -> handleFailedAmountConfirmationByChargeState(throwable) }
            .andThen(Completable.defer { getBookingDetails() })
            .onErrorResumeNext { throwable -> handleFailedAmountConfirmationByChargeState(throwable) }
            .defaultThreads()
    }

    override fun submitCancelBookingRequest(
        reason: CancelReason,
        note: String?
    ): Completable {
        // When offline the flow fails with Error.NetworkRequestTimeout and never contacts the
        // remote source.
        return Single.just(localDataSource.isNetworkConnected())
            .flatMap { hasInternet ->
                if (hasInternet) Single.just(Solo(localDataSource.getCurrentBookingDetails()))
                else Single.error<Solo<BookingDetails>>(Error.NetworkRequestTimeout)
            }
            .nullCheck()
            .map { it.bookingId }
            .flatMap {
                remoteDataSource.cancelBookingRequest(it, reason, note)
            }
            .doOnSuccess { pair ->
                analyticsDataSource.saveAnalyticsWithTimestamp(
                    Analytics.EventKeys.CANCELLED_BIKER,
                    pair.first,
                    pair.second
                )
                analyticsDataSource.saveAnalytics(
                    Analytics.EventKeys.CANCELLED_BIKER_2,
                )
                // The local booking is cleared and the status reset only after a successful
                // cancel. If the cancel fails, local state stays as it was.
                localDataSource.deleteBookingDetails()
                localDataSource.saveBikerStatus(BikerStatus.STATE_OPEN)
            }.ignoreElement().ioThread()
    }

    override fun isECashEnabled(timestamp: Long): Boolean {
        return localDataSource.isECashEnabled(timestamp)
    }

    override fun isBookingFailedCardPaymentStatusConfirmed(isConfirmed: Boolean): Completable {
        // The local acceptance flag is written only after the remote accept-cash confirmation
        // completes.
        return Single.just(Solo(localDataSource.getCurrentBookingDetails()))
            .nullCheck()
            .map { it.bookingId }
            .flatMapCompletable { remoteDataSource.saveAcceptCashConfirmation(it) }
            .andThen(localDataSource.isBookingDefaultChargingAccepted(isBookingDefaultChargingAccepted = isConfirmed))
            .defaultThreads()
    }

    private fun getBookingId(): Single<String> {
        // Every remote flow here depends on this id, so a missing id stops each one early with
        // Error.NotFound.Data.
        return localDataSource.getBookingId()
            ?.let(Single<String>::just)
            ?: Single.error(Error.NotFound.Data)
    }

    /**
     * Fetches and caches fresh booking details, then either completes or fails with the given
     * throwable. Error handlers use this to refresh the cache while still passing the original
     * failure on.
     */
    private fun getBookingDetails(throwable: Throwable? = null): Completable {
        return getBookingId()
            .flatMap(remoteDataSource::getBookingDetails)
            .doOnSuccess(localDataSource::saveBookingDetails)
            .flatMapCompletable {
                throwable?.let { Completable.error(it) } ?: Completable.complete()
            }
    }

    private fun getCancelReasonsFromEndpoint(): Single<List<CancelReason>> {
        // Any remote error falls back to local reasons. The service type passed is null when no
        // job analytics are stored.
        return remoteDataSource.getCancelReasons()
            .onErrorReturn { t ->
                // Falls back to the locally stored reasons for the current job's service type
                val serviceType = localDataSource.getJobAnalytics()?.bookingDetails?.serviceType
                localDataSource.getCancelReasons(serviceType)
            }
    }

    private fun handleByChargeState(throwable: Throwable?, chargeState: ChargeState?): Completable {
        // States that are null or not listed complete when there is no throwable, and otherwise
        // rethrow it.
        return when (chargeState) {
            ChargeState.CONFIRMING -> waitFinalChargeStateThenPickup()
            ChargeState.CONFIRMED,
            ChargeState.FAILED -> Completable.complete()

            ChargeState.FORCE_REQUESTED -> Completable.error(Error.Biker.BookingChargeStateWaitingCustomerConfirmation)
            ChargeState.FORCE_ACCEPTED,
            ChargeState.DEFAULTED -> forceCashPath()

            else -> throwable?.let { Completable.error(it) } ?: Completable.complete()
        }
    }

    private fun waitFinalChargeStateThenPickup(): Completable {
        // Each update is saved locally before filtering. If the stream ends with no final state,
        // firstElement is empty and the result completes.
        return getBookingId()
            .flatMapObservable { remoteDataSource.getBookingChargeStateUpdates(it) }
            .doOnNext(localDataSource::saveCurrentBookingChargeState)
            .filter { state ->
                val chargeState = ChargeState.getById(state)
                // The first final charge state decides the result; intermediate updates are
                // skipped. Every update is still saved locally first.
                chargeState != ChargeState.CONFIRMING && chargeState != null
            }
            .firstElement()
            .flatMapCompletable { state -> handleByChargeState(null, ChargeState.getById(state)) }
    }

    private fun forceCashPath(): Completable {
        return getBookingId()
            .flatMapCompletable(remoteDataSource::forceCash)
            .defaultThreads()
    }

    private fun handleFailedAmountConfirmationByChargeState(throwable: Throwable? = null): Completable {
        // The charge state is read from freshly fetched details rather than the cache. If this
        // fetch fails, its own error replaces the original throwable.
        return getBookingId()
            .flatMap(remoteDataSource::getBookingDetails)
            .doOnSuccess(localDataSource::saveBookingDetails)
            .flatMapCompletable { bookingDetails ->
                val chargeState = ChargeState.getById(bookingDetails.chargeState)
                Completable.defer { handleByChargeState(throwable, chargeState) }
            }
    }
}
