/*
 * Default local parameter source that supplies nothing. Subclasses override getParameter to answer
 * some keys.
 */
package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.datasource.AnalyticsLocalDataSource
import com.brivivo.angkas.common.models.Analytics

/**
 * An event's parameters are those of its keys that [getParameter] can answer.
 */
open class AnalyticsLocalImpl : AnalyticsLocalDataSource {

    /**
     * Keys for which getParameter returns null are dropped, so here the list is always empty.
     */
    override fun getParameters(event: Analytics.EventKeys): ArrayList<Analytics.Parameter> =
        ArrayList(event.keys.mapNotNull { getParameter(it) })

    /**
     * Ignores both the event and params and returns a new empty list.
     */
    override fun <T> getParameters(event: Analytics.Event, vararg params: T): ArrayList<Analytics.Parameter> =
        arrayListOf()

    override fun getParameter(key: Analytics.ParameterKey): Analytics.Parameter? = null
}
