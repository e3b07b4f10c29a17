/*
 * Turns a Play Services Task into an RxJava source: complete gives a Completable that finishes
 * when the task does, and once gives a Single of the task's result. Both register one completion
 * listener when subscribed, log any failure through logDynatraceError with the caller's event
 * name, API and payload, and then emit that exception downstream.
 */
package com.brivivo.angkas.common.extensions

import com.google.android.gms.tasks.Task
import com.brivivo.angkas.common.models.Error
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

fun <T> Task<T>.complete(
    eventName: String,
    api: String,
    payload: String
): Completable {
    return Completable.create { emitter ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A successful task normally has no exception, but if one is present it is still
                // logged and emitted as an error.
                task.exception?.let { exception ->
                    logDynatraceError(eventName, api, payload, exception.message.orEmpty())
                    // tryOnError does nothing if the subscriber has already disposed, instead of
                    // sending the error to the global RxJava handler.
                    emitter.tryOnError(exception)
                } ?: kotlin.run {
                    emitter.onComplete()
                }
            } else {
                logDynatraceError(eventName, api, payload, task.exception?.message.orEmpty())
                emitter.tryOnError(task.exception!!)
            }
        }
    }
}

fun <T : Any> Task<T>.once(
    eventName: String,
    api: String,
    payload: String
): Single<T> {
    return Single.create<T> { emitter ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.exception?.let { exception ->
                    logDynatraceError(
                        eventName,
                        api,
                        payload,
                        task.exception?.message.orEmpty()
                    )
                    emitter.tryOnError(exception)
                } ?: kotlin.run {
                    task.result?.let { result ->
                        emitter.onSuccess(result)
                    } ?: kotlin.run {
                        // A successful task with a null result fails with EmptyResponse, because a
                        // Single cannot emit null; this path is not logged.
                        val error = Error.FirebaseFunctions.EmptyResponse
                        emitter.tryOnError(error)
                    }
                }
            } else {
                logDynatraceError(eventName, api, payload, task.exception?.message.orEmpty())
                emitter.tryOnError(task.exception!!)
            }
        }
    }
}
