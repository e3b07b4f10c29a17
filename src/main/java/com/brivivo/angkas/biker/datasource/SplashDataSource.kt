/*
 * Adds to the common splash source a business rules fetch, a session check that completes or
 * fails, and a synchronous lock check.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SplashDataSource : com.brivivo.angkas.common.datasource.SplashDataSource {
    fun getBusinessRules(): Single<BusinessRules>
    fun checkSession(): Completable
    fun isLocked(): Boolean
}
