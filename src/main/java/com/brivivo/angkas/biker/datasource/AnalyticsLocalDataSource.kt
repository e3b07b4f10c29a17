/*
 * Adds a lookup that maps an event and a timestamp to a time parameter, which may be null.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.common.models.Analytics

interface AnalyticsLocalDataSource : com.brivivo.angkas.common.datasource.AnalyticsLocalDataSource {
    fun getTimeParameter(event: Analytics.EventKeys, timestamp: Long): Analytics.Parameter?
}
