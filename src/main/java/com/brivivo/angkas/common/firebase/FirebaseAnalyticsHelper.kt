/*
 * Sends user identity, user properties and events to Firebase Analytics, and also sends the user
 * id to Crashlytics. Event-typed calls pass the event's id to the String overload, which builds
 * one Bundle keyed by each parameter's key id.
 */
package com.brivivo.angkas.common.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brivivo.angkas.common.models.Analytics.Event
import com.brivivo.angkas.common.models.Analytics.Parameter
import com.brivivo.angkas.common.models.Analytics.UserProperty

class FirebaseAnalyticsHelper(private val firebaseAnalytics: FirebaseAnalytics) {

    fun setUserId(userId: String?) {
        // A null id is ignored, so neither service's current user id is cleared.
        userId?.let { nonNullUserId ->
            firebaseAnalytics.setUserId(nonNullUserId)
            FirebaseCrashlytics.getInstance().setUserId(nonNullUserId)
        }
    }

    fun setUserProperty(property: UserProperty, value: String) {
        firebaseAnalytics.setUserProperty(property.id, value)
    }

    fun sendAnalyticsData(
        event: Event,
        params: ArrayList<Parameter>
    ) {
        sendAnalyticsData(event.id, params)
    }

    fun sendAnalyticsData(
        event: String,
        params: ArrayList<Parameter>
    ) {
        firebaseAnalytics.logEvent(event, Bundle().apply {
            // Int and Long values keep their numeric type; any other value is stored through
            // toString, so a Double 2.5 becomes the string "2.5".
            params.forEach { parameter ->
                when (val value = parameter.value) {
                    is Int -> putInt(parameter.key.id, value)
                    is Long -> putLong(parameter.key.id, value)
                    else -> putString(parameter.key.id, parameter.value.toString())
                }
            }
        })
    }

}
