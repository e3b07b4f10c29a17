package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

/**
 * Data source for account lockout
 */
interface LockoutRemoteDataSource {

    /**
     * Check the account remaining lockout time
     *
     * @return the remaining duration
     */
    fun getLockRemainingDuration(userId: String): Single<Long>
}
