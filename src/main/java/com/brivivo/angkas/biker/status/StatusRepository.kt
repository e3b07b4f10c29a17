/*
 * Combines a local status cache with a remote API to drive the biker's status streams. Incoming
 * booking requests are checked against the cached status, zone and ban state, then saved to the
 * cache. Losing location can force the biker offline, and each periodic status submission
 * refreshes the session before sending the cached updates. The cache is read again at every
 * emission, so values saved elsewhere take effect on the next event.
 */
package com.brivivo.angkas.biker.status

import com.brivivo.angkas.biker.datasource.StatusApiDataSource
import com.brivivo.angkas.biker.datasource.StatusCacheDataSource
import com.brivivo.angkas.biker.datasource.StatusDataSource
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.common.extensions.getCurrentTimestamp
import com.brivivo.angkas.common.extensions.ioThread
import com.brivivo.angkas.common.models.Error
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import com.brivivo.angkas.common.status.StatusRepository as BaseStatusRepository

class StatusRepository(
    private val cacheDataSource: StatusCacheDataSource,
    private val apiDataSource: StatusApiDataSource
) : BaseStatusRepository(), StatusDataSource {

    /**
     * A request passes only if, at the moment it arrives, the biker is not offline, its zone code
     * matches the cached one and the biker is not shadow banned. The status becomes REQUESTED and
     * the details are saved before any subscriber sees the request.
     */
    override fun enableJobUpdates(): Observable<BookingDetails> {
        val source = apiDataSource.getBookingRequestUpdates()
            .filter { cacheDataSource.getBikerStatus() != BikerStatus.STATE_OFFLINE }
            .filter { it.serviceZoneCode == cacheDataSource.getServiceZoneCode() }
            .filter { !cacheDataSource.isShadowBanned() }
            .doOnNext {
                cacheDataSource.saveBikerStatus(BikerStatus.STATE_REQUESTED)
                cacheDataSource.saveBookingDetails(it)
            }
        return source.ioThread()
    }

    override fun enableLocationAvailabilityUpdates(): Observable<Boolean> {
        // Raw availability passes through only in OPEN or OFFLINE; any other status maps to true,
        // so this stream never forces a biker offline from those other states.
        val source = cacheDataSource.isLocationAvailable().map { isAvailable ->
                when (cacheDataSource.getBikerStatus()) {
                    BikerStatus.STATE_OPEN, BikerStatus.STATE_OFFLINE -> isAvailable
                    else -> true
                }
            }
            .doOnNext {
                if (!it) {
                    cacheDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE)
                }
            }
        return source.ioThread()
    }

    override fun getBikerStatus(): BikerStatus {
        return cacheDataSource.getBikerStatus()
    }

    override fun getBookingTimerDuration(): Long {
        return cacheDataSource.getBookingTimerDuration()
    }

    override fun startStatusUpdates(): Observable<Long> {
        // Emits 0, 1, 2 and so on every 4 seconds, with the first tick after one full interval,
        // until it is disposed.
        return Observable.interval(STATUS_UPDATE_INTERVAL, TimeUnit.SECONDS)
    }

    override fun submitStatusUpdate(): Completable {
        // The refreshed token is saved before the ban check. A banned biker gets ShadowBanned
        // instead of a submission, and any failure stores -1 as the last status timestamp, while
        // success stores the current time.
        val source = apiDataSource.refreshSession()
            .doOnSuccess { cacheDataSource.saveAuthToken(it) }
            .flatMap {
                if (cacheDataSource.isShadowBanned()) {
                    Single.error(Error.Common.ShadowBanned)
                } else {
                    cacheDataSource.getStatusUpdates()
                }
            }
            .flatMapCompletable { apiDataSource.submitBikerUpdate(it) }
            .doOnComplete { cacheDataSource.saveLastStatusTimestamp(getCurrentTimestamp()) }
            .doOnError { cacheDataSource.saveLastStatusTimestamp(-1L) }
        return source.ioThread()
    }

    override fun cancelStatusUpdate(): Completable {
        return apiDataSource.cancelBikerUpdate()
    }

    companion object {
        private const val STATUS_UPDATE_INTERVAL = 4L
    }
}
