/*
 * Keeps lockout state on the device: the lock duration and lock flag go through the auth status
 * source, the user id comes from the profile source, and the stored duration becomes a countdown
 * stream. It also serves as the biker status source by passing every such call straight to the
 * injected one. getLockTimer reads whatever duration was last saved, so saveLockDuration must run
 * first for the countdown to match the server.
 */
package com.brivivo.angkas.biker.lockout

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.LockoutLocalDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.Wallet
import com.brivivo.angkas.common.extensions.defaultThreads
import com.brivivo.angkas.common.extensions.nullCheck
import com.brivivo.angkas.common.models.Solo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class LockoutLocalImpl(
    private val authStatusDataSource: AuthStatusDataSource,
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : LockoutLocalDataSource, BikerStatusDataSource {

    /**
     * Ticks once per millisecond, takes duration + 1 ticks and maps tick n to duration - n, so a
     * duration of 3 emits 3, 2, 1, 0 and then completes; a duration of 0 emits only 0.
     */
    override fun getLockTimer(): Observable<Long> =
        authStatusDataSource
            .getLockDuration()
            .run { Observable.interval(1, TimeUnit.MILLISECONDS).take(this + 1).map { this - it } }
            .defaultThreads()

    override fun getUserId(): Single<String> = Single.just(Solo(userProfileDataSource.getUserId())).nullCheck()

    override fun saveLockDuration(duration: Long) = authStatusDataSource.saveLockDuration(duration)

    /**
     * The flag is written only when this Completable is subscribed, and an exception from the
     * write reaches the subscriber as an error.
     */
    override fun saveLockStatus(isLocked: Boolean): Completable = Completable.create {
        authStatusDataSource.isLocked(isLocked)
        it.onComplete()
    }

    override fun flushBikerData() = bikerStatusDataSource.flushBikerData()

    override fun getBikerStats(): Observable<BikerStats> = bikerStatusDataSource.getBikerStats()

    override fun getBikerStatus(): BikerStatus = bikerStatusDataSource.getBikerStatus()

    override fun getBikerWallet(): Wallet = bikerStatusDataSource.getBikerWallet()

    override fun getLastStatusTimestamp(): Observable<Long> = bikerStatusDataSource.getLastStatusTimestamp()

    override fun saveBikerStats(stats: BikerStats) = bikerStatusDataSource.saveBikerStats(stats)

    override fun saveBikerStatus(status: BikerStatus) = bikerStatusDataSource.saveBikerStatus(status)

    override fun saveBikerWallet(wallet: Wallet) = bikerStatusDataSource.saveBikerWallet(wallet)

    override fun saveLastStatusTimestamp(timestamp: Long) = bikerStatusDataSource.saveLastStatusTimestamp(timestamp)
}
