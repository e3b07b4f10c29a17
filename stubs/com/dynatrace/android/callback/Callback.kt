// Stand-in for the Dynatrace agent's instrumentation hooks: records the application start and the
// clicks that are being handled.
package com.dynatrace.android.callback

import android.app.Application
import android.view.View

object Callback {
    @Volatile
    var application: Application? = null
        private set

    /** The views whose clicks are being handled now (entered and not yet exited). */
    val clicksInProgress: MutableList<View> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun onCreate(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun onClick_enter(view: View) {
        clicksInProgress.add(view)
    }

    @JvmStatic
    fun onClick_exit() {
        if (clicksInProgress.isNotEmpty()) clicksInProgress.removeAt(clicksInProgress.size - 1)
    }
}
