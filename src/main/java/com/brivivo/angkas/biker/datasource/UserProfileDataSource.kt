/*
 * Adds biker profile storage to the common user profile source. It keeps separate last-fetch and
 * last-refresh timestamps, each read and saved as a Long, and nullable sets of service type ids
 * and add-on ids.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerProfile

interface UserProfileDataSource : com.brivivo.angkas.common.datasource.UserProfileDataSource {
    fun getBikerProfile(): BikerProfile?
    fun getBikerProfileLastFetch(): Long
    fun getBikerProfileLastRefresh(): Long
    fun saveBikerProfileLastFetch(timestamp: Long)
    fun saveBikerProfileLastRefresh(timestamp: Long)
    fun getBikerServiceTypeIds(): Set<Int>?
    fun getBikerAddOnIds(): Set<String>?

    fun saveBikerProfile(bikerProfile: BikerProfile)
}
