// Stand-in for MoEngage's analytics helper: keeps the user attributes and app status it is given
// in memory (nothing is sent anywhere).
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender

object MoEAnalyticsHelper {
    /** The attributes of the user now, by name ("unique_id", "first_name", ...). */
    val userAttributes: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()

    @Volatile
    var appStatus: AppStatus? = null
        private set

    fun setAppStatus(context: Context, status: AppStatus) {
        appStatus = status
    }

    fun setUniqueId(context: Context, uniqueId: String) {
        userAttributes["unique_id"] = uniqueId
    }

    fun setFirstName(context: Context, firstName: String) {
        userAttributes["first_name"] = firstName
    }

    fun setLastName(context: Context, lastName: String) {
        userAttributes["last_name"] = lastName
    }

    fun setGender(context: Context, gender: UserGender) {
        userAttributes["gender"] = gender
    }

    fun setMobileNumber(context: Context, mobileNumber: String) {
        userAttributes["mobile_number"] = mobileNumber
    }
}
