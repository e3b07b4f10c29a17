/*
 * Records analytics events, given as a key or an event object with optional parameters, and sets
 * user properties as a property-to-value map and a nullable user id.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.Analytics

interface AnalyticsDataSource {

    fun saveAnalytics(
        event: Analytics.EventKeys,
        params: ArrayList<Analytics.Parameter> = arrayListOf()
    )

    fun saveAnalytics(
        event: Analytics.Event,
        params: ArrayList<Analytics.Parameter> = arrayListOf()
    )

    fun saveUserProperties(properties: HashMap<Analytics.UserProperty, String>)

    fun setUserId(userId: String?)

}
