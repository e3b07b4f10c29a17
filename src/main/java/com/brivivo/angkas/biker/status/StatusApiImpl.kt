/*
 * Connects the biker status streams to Firebase auth and database helpers, a tracker API and an
 * allocator API. Every public method schedules its stream with ioThread. Streams that need the
 * signed-in user start from getUserId, so a missing user fails them with Error.NotFound.Data
 * before any database or network call is made.
 */
package com.brivivo.angkas.biker.status

import com.brivivo.angkas.biker.api.AllocatorManagerApi
import com.brivivo.angkas.biker.api.RedisApi
import com.brivivo.angkas.biker.datasource.StatusApiDataSource
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.models.BikerUpdate
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.StatusUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class StatusApiImpl(private val authHelper: FirebaseAuthHelper,
                    private val databaseHelper: FirebaseDatabaseHelper,
                    private val redisApi: RedisApi,
                    private val allocatorManagerApi: AllocatorManagerApi)
    : StatusApiDataSource {

    override fun refreshSession(): Single<String> {
        return authHelper.getAuthToken().ioThread()
    }

    /**
     * Each booking ID from the database listener is resolved to its entry details. Entries without
     * details, or already accepted by someone, are dropped, so only open requests are emitted.
     */
    override fun getBookingRequestUpdates(): Observable<BookingDetails> {
        return getUserId().flatMapObservable { databaseHelper.enableBookingRequestUpdates(it) }
                .flatMap { databaseHelper.getBookingEntryDetails(it).toObservable().defer() }
                .filter { it.details != null }
                .map { it.details!! }
                .filter { it.acceptedBy == null }
                .ioThread()
    }

    /**
     * The tracker is updated first, and the allocator is pinged with the same status only after
     * that succeeds. A tracker failure is logged and ends the Completable with that error, without
     * any ping.
     */
    override fun submitBikerUpdate(update: StatusUpdate): Completable {
        return getUserId().map { BikerUpdate(it, update) }
                .flatMap { trackerUpdateLocation(it) }
                .map { it.status }
                .flatMapCompletable { allocatorManagerApi.onPingLocation(it) }
                .ioThread()
    }

    override fun cancelBikerUpdate(): Completable {
        return allocatorManagerApi.onCancelAllocationRequest().ioThread()
    }

    /**
     * A null user ID becomes a stream error instead of a thrown exception, so callers see the
     * failure through onError.
     */
    private fun getUserId(): Single<String> {
        return when (val userId = authHelper.getUserId()) {
            null -> Single.error(Error.NotFound.Data)
            else -> Single.just(userId)
        }
    }

    /**
     * andThen re-emits the same update once the tracker call completes, so the caller's chain can
     * go on to use its status.
     */
    private fun trackerUpdateLocation(update: BikerUpdate): Single<BikerUpdate> {
        return redisApi.updateBikerLocation(update.bikerId, update.status)
                .doOnError {
                    logDynatraceError("Tracker Update Location",
                            "Tracker/RedisApi-/bikers/{bikerId}",
                            "bikerId: ${update.bikerId}, status: ${update.status}",
                            it.message)
                }
                .andThen(Single.just(update))
    }

}
