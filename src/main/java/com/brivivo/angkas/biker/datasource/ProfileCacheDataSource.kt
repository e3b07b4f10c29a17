/*
 * Declares stored profile state: user info, biker status and profile with their save methods, the
 * last refresh time in milliseconds, add-on label lookup, and flushData.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.common.models.UserInfo

interface ProfileCacheDataSource {
    val userInfo: UserInfo?
    fun saveUserInfo(userInfo: UserInfo)
    /**
     * Unlike userInfo and bikerProfile, bikerStatus is non-null, so implementations must supply a
     * value even before anything is saved.
     */
    val bikerStatus: BikerStatus
    val bikerProfile: BikerProfile?
    fun getAddOnLabels(addOnIds: Set<String>?): Set<String>?
    fun saveBikerProfile(bikerProfile: BikerProfile)
    val bikerProfileLastRefresh: Long
    fun saveBikerProfileLastRefresh(timeMilli: Long)
    fun flushData()
}
