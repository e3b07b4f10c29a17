/*
 * Local reads for profile setup, plus flushUserData. isFirstInstall takes a Boolean, so it writes
 * the flag rather than reading it.
 */
package com.brivivo.angkas.common.datasource

import java.util.ArrayList

interface ProfileSetupCacheDataSource {

    fun getServiceZoneCode(): String

    fun getBusinessRulesTimestamps(): ArrayList<Long>

    fun flushUserData()

    fun getUserType(): String

    fun isFirstInstall(isFirstInstall: Boolean)

    fun isSocialSignedIn(): Boolean

}
