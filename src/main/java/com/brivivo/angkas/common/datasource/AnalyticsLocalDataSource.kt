/*
 * Builds analytics parameter lists locally, either for an event key or for an event with vararg
 * values, and looks up one parameter by key, which may be absent.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.Analytics

interface AnalyticsLocalDataSource {

    fun getParameters(event: Analytics.EventKeys): ArrayList<Analytics.Parameter>

    fun <T> getParameters(event: Analytics.Event, vararg params: T): ArrayList<Analytics.Parameter>

    fun getParameter(key: Analytics.ParameterKey): Analytics.Parameter?

}
