package com.brivivo.angkas.common.extensions

import com.brivivo.angkas.common.events.DynatraceErrorEvent
import com.brivivo.angkas.common.events.RxBus

/**
 * Publishes a DynatraceErrorEvent named taskName; the app reports it to Dynatrace.
 */
fun logDynatraceError(
    taskName: String,
    path: String,
    params: String,
    errorMessage: String?,
    errorCode: String? = null
) {
    val message = listOfNotNull(errorCode, path, params, errorMessage).joinToString(" | ")
    RxBus.publish(DynatraceErrorEvent(taskName, message))
}
