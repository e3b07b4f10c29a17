/*
 * Gives the tutorial a short biker name by keeping only the first space-separated word of the
 * cached name.
 */
package com.brivivo.angkas.biker.tutorial

import com.brivivo.angkas.biker.datasource.BookingTutorialCacheDataSource
import com.brivivo.angkas.biker.datasource.BookingTutorialDataSource

internal class BookingTutorialRepository(private val cacheDataSource: BookingTutorialCacheDataSource) : BookingTutorialDataSource {

    override fun getBikerName(): String? {
        val bikerName = cacheDataSource.getBikerName()
        // For example "Al Bo" becomes "Al", while a name with a leading space becomes empty.
        return if (bikerName?.contains(" ") == true) bikerName.split(" ")[0]
        else bikerName
    }

}
