/*
 * Sends events, user properties and the user id to Firebase and AppsFlyer through their helpers.
 */
package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.appsflyer.AppsFlyerHelper
import com.brivivo.angkas.common.datasource.AnalyticsRemoteDataSource
import com.brivivo.angkas.common.firebase.FirebaseAnalyticsHelper
import com.brivivo.angkas.common.models.Analytics

/**
 * Each event goes to the services its Event names (Firebase, AppsFlyer or both).
 */
class AnalyticsRemoteImpl(
    private val analyticsHelper: FirebaseAnalyticsHelper,
    private val appsFlyerHelper: AppsFlyerHelper
) : AnalyticsRemoteDataSource {

    override fun saveAnalytics(event: Analytics.Event, params: ArrayList<Analytics.Parameter>) {
        // The two checks are independent: an event flagged for both services goes to both, and one
        // flagged for neither goes nowhere.
        if (event.isFirebase) analyticsHelper.sendAnalyticsData(event, params)
        if (event.isAppsFlyer) appsFlyerHelper.logEvent(event.id, params)
    }

    override fun saveUserProperties(properties: HashMap<Analytics.UserProperty, String>) {
        // User properties go only to Firebase.
        properties.forEach { (property, value) -> analyticsHelper.setUserProperty(property, value) }
    }

    override fun setUserId(userId: String?) {
        // The same id, null included, is set on both services.
        analyticsHelper.setUserId(userId)
        appsFlyerHelper.setCustomerUserId(userId)
    }
}
