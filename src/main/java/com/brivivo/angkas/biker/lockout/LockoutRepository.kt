/*
 * Combines the local and remote lockout sources. Lock status comes from the server's remaining
 * duration, which is also stored locally for the countdown. Unlocking writes the local flag.
 */
package com.brivivo.angkas.biker.lockout

import com.brivivo.angkas.biker.datasource.LockoutDataSource
import com.brivivo.angkas.biker.datasource.LockoutLocalDataSource
import com.brivivo.angkas.biker.datasource.LockoutRemoteDataSource
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.common.extensions.defaultThreads
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class LockoutRepository(
    private val localDataSource: LockoutLocalDataSource,
    private val remoteDataSource: LockoutRemoteDataSource
) : LockoutDataSource {

    override fun getLockStatus(): Single<Boolean> =
        localDataSource
            .getUserId()
            .flatMap { remoteDataSource.getLockRemainingDuration(it) }
            .doOnSuccess(localDataSource::saveLockDuration)
            .map { it > 0 }
            .doOnSuccess {
                // Fire-and-forget write; the status is emitted without waiting for this to finish.
                localDataSource.saveLockStatus(it).subscribe()

                if (it) {
                    // A locked biker is also marked offline.
                    localDataSource.saveBikerStatus(BikerStatus.STATE_OFFLINE)
                }
            }
            .defaultThreads()

    override fun getLockTimer(): Observable<Long> = localDataSource.getLockTimer()

    override fun saveUnlockStatus(): Completable =
        localDataSource
            .saveLockStatus(false)
            .delay(ANIMATION_OFFSET_DURATION, TimeUnit.MILLISECONDS)
            .defaultThreads()

    companion object {

        private const val ANIMATION_OFFSET_DURATION = 200L
    }
}
