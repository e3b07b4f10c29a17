package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Locally-cached data source for account lockout
 */
interface LockoutLocalDataSource {

    /**
     * Get the user id of the current biker
     *
     */
    fun getUserId(): Single<String>

    /**
     * Get the Countdown Timer
     *
     */
    fun getLockTimer(): Observable<Long>

    /**
     * Save countdown timer to local storage
     *
     * @param lockDurationInSeconds timer in seconds
     */
    fun saveLockDuration(lockDurationInSeconds: Long)

    /**
     * Save the current [BikerStatus]
     */
    fun saveBikerStatus(bikerStatus: BikerStatus)

    /**
     * Save the current lock status of the biker
     */
    fun saveLockStatus(isLocked: Boolean): io.reactivex.rxjava3.core.Completable

}
