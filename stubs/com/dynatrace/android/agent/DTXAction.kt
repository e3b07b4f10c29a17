// Stand-in for Dynatrace's DTXAction: a monitored user action that keeps the values and errors
// reported on it and how it ended.
package com.dynatrace.android.agent

class DTXAction internal constructor(val name: String) {
    /** Reported values and errors, in order, as key to value (a String?, or the Throwable). */
    val reports: MutableList<Pair<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** "left", "cancelled", or null while the action is open. */
    @Volatile
    var ending: String? = null
        private set

    fun reportValue(key: String, value: String?) {
        reports.add(key to value)
    }

    fun reportError(key: String, throwable: Throwable) {
        reports.add(key to throwable)
    }

    fun leaveAction() {
        ending = ending ?: "left"
    }

    fun cancel() {
        ending = ending ?: "cancelled"
    }
}
