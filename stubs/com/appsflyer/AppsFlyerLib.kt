// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt here): the
// served SDK needs the install-referrer services of the device's app stores, which these machines
// lack. It keeps what it is given: the dev key, the customer user id and the logged events.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {

    var devKey: String? = null
        private set
    var isStarted = false
        private set
    var customerUserId: String? = null
        private set
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun init(devKey: String, conversionListener: Any?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        return this
    }

    fun start(context: Context) {
        isStarted = true
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any?>) {
        events += eventName to eventValues
    }

    fun setCustomerUserId(userId: String?) {
        customerUserId = userId
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
