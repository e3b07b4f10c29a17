// Stand-in for MoEngage's Firebase messaging bridge: keeps the push token and the MoEngage push
// payloads handed to it.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    @Volatile
    var pushToken: String? = null
        private set

    /** The MoEngage pushes received, in order. */
    val pushPayloads: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    fun passPushToken(context: Context, token: String) {
        pushToken = token
    }

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        pushPayloads.add(payload)
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        fun getInstance() = instance
    }
}
