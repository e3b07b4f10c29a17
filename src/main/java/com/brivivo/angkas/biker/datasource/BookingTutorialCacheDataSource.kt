/*
 * Declares one cache read, the biker name, which may be null.
 */
package com.brivivo.angkas.biker.datasource

interface BookingTutorialCacheDataSource {
    fun getBikerName(): String?
}
