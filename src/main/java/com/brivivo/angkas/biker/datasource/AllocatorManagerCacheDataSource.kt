/*
 * Stores one millisecond timestamp and returns it later as the last fetch time.
 */
package com.brivivo.angkas.biker.datasource

interface AllocatorManagerCacheDataSource {

    fun saveDateTime(dateTimeInMillis: Long)

    fun getLastFetch(): Long
}
