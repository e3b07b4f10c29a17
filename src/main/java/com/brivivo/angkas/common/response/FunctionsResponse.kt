package com.brivivo.angkas.common.response

import com.google.firebase.functions.FirebaseFunctionsException

/**
 * The data a cloud function answered: a map of values, which may hold an "error" map
 * ({status: FirebaseFunctionsException.Code name, code, message}) instead of a result.
 */
open class FunctionsResponse(val data: Any) {

    @Transient val error: Error? = (getValue(KEY_ERROR) as? Map<*, *>)?.let { Error(it) }

    fun getValue(key: String): Any? = (data as? Map<*, *>)?.get(key)

    /**
     * The server's time of the answer, or this device's time when it sent none.
     */
    fun getTimestamp(): Long = (getValue(KEY_TIMESTAMP) as? Number)?.toLong() ?: System.currentTimeMillis()

    override fun toString(): String = data.toString()

    class Error(error: Map<*, *>) : Throwable(error[KEY_MESSAGE] as? String) {
        val exceptionCode: FirebaseFunctionsException.Code = FirebaseFunctionsException.Code.values()
            .firstOrNull { it.name == error[KEY_STATUS] } ?: FirebaseFunctionsException.Code.UNKNOWN
        val code: String = error[KEY_CODE] as? String ?: ""
    }

    companion object {
        private const val KEY_CODE = "code"
        private const val KEY_ERROR = "error"
        private const val KEY_MESSAGE = "message"
        private const val KEY_STATUS = "status"
        private const val KEY_TIMESTAMP = "timestamp"
    }
}
