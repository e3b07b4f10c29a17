/*
 * Adds storage of business rules to the common profile setup cache.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BusinessRules

interface ProfileSetupCacheDataSource : com.brivivo.angkas.common.datasource.ProfileSetupCacheDataSource {
    fun saveBusinessRules(businessRules: BusinessRules)
}
