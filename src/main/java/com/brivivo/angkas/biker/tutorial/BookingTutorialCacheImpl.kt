/*
 * Supplies the tutorial's biker name by passing through the user profile's display name unchanged,
 * so it may be null.
 */
package com.brivivo.angkas.biker.tutorial

import com.brivivo.angkas.biker.datasource.BookingTutorialCacheDataSource
import com.brivivo.angkas.common.datasource.UserProfileDataSource

internal class BookingTutorialCacheImpl(private val userProfileDataSource: UserProfileDataSource) : BookingTutorialCacheDataSource {

    override fun getBikerName(): String? = userProfileDataSource.getDisplayName()

}
