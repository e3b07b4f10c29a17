/*
 * Cache side of profile setup: it forwards business-rule and settings calls to the injected data
 * sources by Kotlin delegation, and implements only sign-in status and data flushing itself.
 */
package com.brivivo.angkas.biker.profilesetup

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.ProfileSetupCacheDataSource
import com.brivivo.angkas.biker.datasource.SettingsDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource

class ProfileSetupCacheImpl(
        private val authStatusDataSource: AuthStatusDataSource,
        private val businessRulesDataSource: BusinessRulesDataSource,
        private val userProfileDataSource: UserProfileDataSource,
        private val settingsDataSource: SettingsDataSource
) : ProfileSetupCacheDataSource,
        BusinessRulesDataSource by businessRulesDataSource,
        SettingsDataSource by settingsDataSource {

    override fun isSocialSignedIn(): Boolean = false
    /**
     * Clears auth data first, then the stored user profile; business rules and settings are left
     * untouched here.
     */
    override fun flushUserData() {
        authStatusDataSource.flushAuthData()
        userProfileDataSource.flushUserData()
    }
}
