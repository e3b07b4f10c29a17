/*
 * Extends Crashlytics to log an exception's message, or fallback text when it is null, and then
 * record the throwable.
 */
package com.brivivo.angkas.biker.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsHelper

fun FirebaseCrashlytics.logAndRecordException(throwable: Throwable) {
    log(throwable.message ?: "Exception message not found")
    recordException(throwable)
}
