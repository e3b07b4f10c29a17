/*
 * Adds timestamped analytics saving to the shared analytics source.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.common.models.Analytics

import java.util.ArrayList

interface AnalyticsDataSource : com.brivivo.angkas.common.datasource.AnalyticsDataSource {
    /**
     * paramsFromApi defaults to an empty list, so omitting it means timestamp must be passed by
     * name.
     */
    fun saveAnalyticsWithTimestamp(
        event: Analytics.EventKeys,
        paramsFromApi: ArrayList<Analytics.Parameter> = arrayListOf(),
        timestamp: Long
    )
}
