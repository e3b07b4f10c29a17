package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

import io.reactivex.rxjava3.core.Single

interface ProfileSetupApiDataSource : com.brivivo.angkas.common.datasource.ProfileSetupApiDataSource {
    /**
     * timestamps is a list of Long values sent with the service zone code and user type.
     */
    fun getBusinessRules(
        serviceZoneCode: String?,
        userType: String,
        timestamps: ArrayList<Long>
    ): Single<BusinessRules>
}
