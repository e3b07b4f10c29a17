/*
 * Persists an announcement timestamp and a shown flag, with isAnnouncementShown overloaded as
 * setter and getter.
 */
package com.brivivo.angkas.biker.datasource

interface AnnouncementLocalDataSource {

    fun saveAnnouncementTimestamp(timestamp: Long)

    fun getAnnouncementTimestamp(): Long

    fun isAnnouncementShown(isShown: Boolean)

    fun isAnnouncementShown(): Boolean
}
