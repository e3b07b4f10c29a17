package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Data source for account lockout
 */
interface LockoutDataSource {

    /**
     * Check the status of the current account
     *
     * @return true if account is locked
     */
    fun getLockStatus(): Single<Boolean>

    /**
     * Get the Countdown Timer
     *
     */
    fun getLockTimer(): Observable<Long>

    /**
     * Unlock account
     */
    fun saveUnlockStatus(): Completable
}
