/*
 * Forwards analytics events and the customer user ID to the AppsFlyer SDK singleton.
 */
package com.brivivo.angkas.common.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.brivivo.angkas.common.models.Analytics

class AppsFlyerHelper(private val context: Context) {

    private val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    fun logEvent(eventName: String, params: ArrayList<Analytics.Parameter>) {
        // Builds the event map keyed by each parameter's key id; when a key repeats, the last
        // value is kept.
        appsFlyer.logEvent(context, eventName, params.associate { it.key.id to it.value })
    }

    fun setCustomerUserId(userId: String?) {
        appsFlyer.setCustomerUserId(userId)
    }
}
