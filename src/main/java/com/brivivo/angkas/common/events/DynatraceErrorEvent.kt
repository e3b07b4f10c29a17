/*
 * Carries an error's name and optional message through the app's RxBus event bus.
 */
package com.brivivo.angkas.common.events

data class DynatraceErrorEvent(val eventName: String, val eventMessage: String?)
