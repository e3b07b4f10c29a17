/*
 * Routes analytics calls between a local source that builds event parameters and a remote source
 * that sends them. It extends the common AnalyticsImpl and implements the data source interfaces
 * itself, passing each method straight to one of the two sources. saveAnalyticsWithTimestamp is
 * the only method that uses both: it gathers the event's parameters and an optional time parameter
 * locally, then sends one merged list remotely.
 */
package com.brivivo.angkas.biker.utils

import com.brivivo.angkas.biker.datasource.AnalyticsDataSource
import com.brivivo.angkas.biker.datasource.AnalyticsLocalDataSource
import com.brivivo.angkas.common.datasource.AnalyticsRemoteDataSource
import com.brivivo.angkas.common.models.Analytics

/**
 * The local source must also implement the common AnalyticsLocalDataSource, otherwise this cast
 * throws ClassCastException when the object is constructed.
 */
class AnalyticsImpl(private val remoteDataSource: AnalyticsRemoteDataSource, private val localDataSource: AnalyticsLocalDataSource): com.brivivo.angkas.common.utils.AnalyticsImpl(localDataSource as com.brivivo.angkas.common.datasource.AnalyticsLocalDataSource, remoteDataSource), AnalyticsDataSource, AnalyticsRemoteDataSource, AnalyticsLocalDataSource {
    override fun saveAnalyticsWithTimestamp(event: Analytics.EventKeys, paramsFromApi: ArrayList<Analytics.Parameter>, timestamp: Long) {
        // Both local lookups are made before the send, so the remote call gets a fully built list.
        val parameters = localDataSource.getParameters(event)

        val timeParameter = localDataSource.getTimeParameter(event, timestamp)

        // The merged list keeps a fixed order: parameters from the API first, then the time
        // parameter if one was produced, then the event's own local parameters; for example two
        // API parameters, a time parameter and three local ones give six entries in that order.
        remoteDataSource.saveAnalytics(
            event = event.event,
            params = arrayListOf<Analytics.Parameter>().apply {
                if(paramsFromApi.isNotEmpty()) {
                    addAll(paramsFromApi)
                }

                // A null time parameter is skipped rather than added.
                timeParameter?.let { add(it) }

                addAll(parameters)
            }
        )
    }

    override fun getParameter(key: Analytics.ParameterKey): Analytics.Parameter? {
        return localDataSource.getParameter(key)
    }

    override fun <T> getParameters(event: Analytics.Event, vararg params: T): ArrayList<Analytics.Parameter> {
        return localDataSource.getParameters(event, *params)
    }

    override fun getParameters(event: Analytics.EventKeys): ArrayList<Analytics.Parameter> {
        return localDataSource.getParameters(event)
    }

    override fun getTimeParameter(event: Analytics.EventKeys, timestamp: Long): Analytics.Parameter? {
        return localDataSource.getTimeParameter(event, timestamp)
    }

    override fun saveAnalytics(event: Analytics.Event, params: ArrayList<Analytics.Parameter>) {
        remoteDataSource.saveAnalytics(event, params)
    }

    override fun saveUserProperties(properties: HashMap<Analytics.UserProperty, String>) {
        remoteDataSource.saveUserProperties(properties)
    }

    override fun setUserId(userId: String?) {
        remoteDataSource.setUserId(userId)
    }
}
