/*
 * Adds a business rules fetch, emitting one BusinessRules or an error, to the common profile setup
 * source.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

import io.reactivex.rxjava3.core.Single

interface ProfileSetupDataSource : com.brivivo.angkas.common.datasource.ProfileSetupDataSource {
    fun getBusinessRules(): Single<BusinessRules>
}
