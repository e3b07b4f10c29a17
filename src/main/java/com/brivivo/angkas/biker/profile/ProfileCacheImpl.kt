/*
 * Puts one ProfileCacheDataSource over four local sources. Reads and saves go to the user profile
 * and biker status sources, and add-on labels are looked up in the business rules. flushData
 * clears the auth, biker and user stores in turn.
 */
package com.brivivo.angkas.biker.profile

import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.ProfileCacheDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.common.datasource.AuthStatusDataSource
import com.brivivo.angkas.common.models.UserInfo

class ProfileCacheImpl(
    private val authStatusDataSource: AuthStatusDataSource,
    private val bikerStatusDataSource: BikerStatusDataSource,
    private val businessRulesDataSource: BusinessRulesDataSource,
    private val userProfileDataSource: UserProfileDataSource
) : ProfileCacheDataSource {

    /**
     * These custom getters query the source on each access, so a read made after a save returns
     * the newly saved value.
     */
    override val userInfo get() = userProfileDataSource.getUserInfo()

    override val bikerProfileLastRefresh get() = userProfileDataSource.getBikerProfileLastRefresh()

    override val bikerStatus get() = bikerStatusDataSource.getBikerStatus()

    override val bikerProfile get() = userProfileDataSource.getBikerProfile()

    /**
     * Null ids give null. An id with no known add-on, or an add-on with no label, is dropped: for
     * {"a","b"} with only "a" known, the result holds just a's label. Equal labels merge into one.
     */
    override fun getAddOnLabels(ids: Set<String>?): Set<String>? {
        return ids?.mapNotNull { businessRulesDataSource.getAddOn(it)?.label }?.toSet()
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        userProfileDataSource.saveUserInfo(userInfo)
    }

    override fun saveBikerProfileLastRefresh(timestamp: Long) {
        userProfileDataSource.saveBikerProfileLastRefresh(timestamp)
    }

    override fun saveBikerProfile(profile: BikerProfile) {
        userProfileDataSource.saveBikerProfile(profile)
    }

    /**
     * The stores are cleared in sequence, so an exception in an earlier flush would skip the later
     * ones.
     */
    override fun flushData() {
        authStatusDataSource.flushAuthData()
        bikerStatusDataSource.flushBikerData()
        userProfileDataSource.flushUserData()
    }
}
