/*
 * Adds two network calls to the common splash source: fetching business rules, and generating a
 * session token that emits one String.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

import io.reactivex.rxjava3.core.Single

interface SplashApiDataSource : com.brivivo.angkas.common.datasource.SplashApiDataSource {
    /**
     * serviceZoneCode may be null. userType and the timestamps list are required.
     */
    fun getBusinessRules(
        serviceZoneCode: String?,
        userType: String,
        timestamps: ArrayList<Long>
    ): Single<BusinessRules>
    fun generateSessionToken(): Single<String>
}
