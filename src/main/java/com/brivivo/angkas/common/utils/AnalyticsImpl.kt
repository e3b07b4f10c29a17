/*
 * Forwards analytics calls to the remote source. For keyed events it first adds the parameters
 * that the local source supplies.
 */
package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.datasource.AnalyticsDataSource
import com.brivivo.angkas.common.datasource.AnalyticsLocalDataSource
import com.brivivo.angkas.common.datasource.AnalyticsRemoteDataSource
import com.brivivo.angkas.common.models.Analytics

/**
 * Events are sent with the parameters the local source adds for them.
 */
open class AnalyticsImpl(
    private val localDataSource: AnalyticsLocalDataSource,
    private val remoteDataSource: AnalyticsRemoteDataSource
) : AnalyticsDataSource {

    override fun saveAnalytics(event: Analytics.EventKeys, params: ArrayList<Analytics.Parameter>) {
        // The caller's params come first, then the local ones, in a new list that leaves both
        // inputs unchanged. For example, params [a] with local [b, c] sends [a, b, c].
        remoteDataSource.saveAnalytics(event.event, ArrayList(params + localDataSource.getParameters(event)))
    }

    override fun saveAnalytics(event: Analytics.Event, params: ArrayList<Analytics.Parameter>) {
        // A plain Event gets no local parameters. Only the caller's params are sent.
        remoteDataSource.saveAnalytics(event, params)
    }

    override fun saveUserProperties(properties: HashMap<Analytics.UserProperty, String>) {
        // Passed through unchanged.
        remoteDataSource.saveUserProperties(properties)
    }

    override fun setUserId(userId: String?) {
        remoteDataSource.setUserId(userId)
    }
}
