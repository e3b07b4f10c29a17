package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

import io.reactivex.rxjava3.core.Single

interface ProfileSetupApiDataSource : com.brivivo.angkas.common.datasource.ProfileSetupApiDataSource {
    /**
     * lastRetrieved is a list of Long values sent with the app version and platform.
     */
    fun getBusinessRules(
        appVersion: String,
        platform: String,
        lastRetrieved: ArrayList<Long>
    ): Single<BusinessRules>
}
