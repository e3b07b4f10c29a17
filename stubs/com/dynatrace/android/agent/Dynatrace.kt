// Stand-in for the Dynatrace monitoring agent: there is no monitoring service here, so it keeps
// the privacy options, actions and errors it is given in memory.
package com.dynatrace.android.agent

import com.dynatrace.android.agent.conf.UserPrivacyOptions

object Dynatrace {
    @Volatile
    var userPrivacyOptions: UserPrivacyOptions? = null
        private set

    /** Every action entered, in order. */
    val actions: MutableList<DTXAction> = java.util.Collections.synchronizedList(mutableListOf())

    /** Every error reported outside an action, in order, as name to throwable. */
    val errors: MutableList<Pair<String, Throwable>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun applyUserPrivacyOptions(options: UserPrivacyOptions) {
        userPrivacyOptions = options
    }

    @JvmStatic
    fun enterAction(actionName: String): DTXAction = DTXAction(actionName).also { actions.add(it) }

    @JvmStatic
    fun reportError(errorName: String, throwable: Throwable) {
        errors.add(errorName to throwable)
    }
}
