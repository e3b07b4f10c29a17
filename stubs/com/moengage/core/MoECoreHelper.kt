// Stand-in for MoEngage's core helper: logging a user out forgets the attributes kept for them.
package com.moengage.core

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

object MoECoreHelper {
    fun logoutUser(context: Context) {
        MoEAnalyticsHelper.userAttributes.clear()
    }
}
