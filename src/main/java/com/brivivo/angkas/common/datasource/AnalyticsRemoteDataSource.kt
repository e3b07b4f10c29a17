/*
 * Pushes events with their parameter lists, user property maps and a nullable user id to the
 * remote side.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.Analytics

interface AnalyticsRemoteDataSource {

    fun saveAnalytics(event: Analytics.Event, params: ArrayList<Analytics.Parameter>)

    fun saveUserProperties(properties: HashMap<Analytics.UserProperty, String>)

    fun setUserId(userId: String?)

}
