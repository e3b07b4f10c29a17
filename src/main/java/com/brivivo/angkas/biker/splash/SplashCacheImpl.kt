/*
 * Local-state side of the biker splash flow, reading and writing the session token, lock status,
 * lock duration and business rules through the auth-status and business-rules data sources. Most
 * methods pass straight through to one of those two sources, while the location, network,
 * permissions and settings sources go only to the shared parent. It also reports whether a profile
 * exists and the fixed version number that the repository checks.
 */
package com.brivivo.angkas.biker.splash

import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.SplashCacheDataSource
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.common.datasource.LocationDataSource
import com.brivivo.angkas.common.datasource.NetworkStateDataSource
import com.brivivo.angkas.common.datasource.SettingsDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource
import com.brivivo.angkas.common.utils.PermissionsDataSource

class SplashCacheImpl constructor(
    private val authStatusDataSource: AuthStatusDataSource,
    private val businessRulesDataSource: BusinessRulesDataSource,
    locationDataSource: LocationDataSource,
    networkStateDataSource: NetworkStateDataSource,
    permissionsDataSource: PermissionsDataSource,
    private val userProfileDataSource: UserProfileDataSource,
    settingsDataSource: SettingsDataSource
) : SplashCacheDataSource, com.brivivo.angkas.common.splash.SplashCacheImpl(
    authStatusDataSource,
    businessRulesDataSource,
    locationDataSource,
    networkStateDataSource,
    permissionsDataSource,
    settingsDataSource,
    userProfileDataSource
) {

    /**
     * A profile counts as existing only when the stored person ID is non-null and not blank, so
     * null, "" and "  " all give false.
     */
    override fun doesProfileExist(): Boolean {
        val personId = userProfileDataSource.getPersonId()
        return if (personId != null) personId.isNotBlank() else false
    }

    override fun getCurrentVersionCode(): Int {
        // Fixed build version: SplashRepository.checkSession compares it with 57 to decide whether
        // a missing session token must be generated, and 226 always passes that check.
        return 226
    }

    override fun getSessionToken(): String? {
        return authStatusDataSource.getSessionToken()
    }

    override fun isLocked(): Boolean {
        return authStatusDataSource.isLocked()
    }

    override fun saveBusinessRules(rules: BusinessRules) {
        businessRulesDataSource.saveBusinessRules(rules)
    }

    override fun saveLockDuration(duration: Long) {
        authStatusDataSource.saveLockDuration(duration)
    }

    /**
     * Lock status is written through the isLocked(Boolean) overload of the auth-status source.
     */
    override fun saveLockStatus(isLocked: Boolean) {
        authStatusDataSource.isLocked(isLocked)
    }

    override fun saveSessionToken(token: String) {
        authStatusDataSource.saveSessionToken(token)
    }

}
