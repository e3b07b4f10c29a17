package com.brivivo.angkas.common.extensions

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import io.reactivex.rxjava3.core.Observable

/**
 * True when there is no snapshot, or it holds no value or no children.
 */
fun DataSnapshot?.isNullOrEmpty(): Boolean = this == null || !exists() || childrenCount == 0L

/**
 * Emits the node's value now and on every change, until disposed. A cancelled listener is logged
 * and ends the stream with its error.
 */
fun Query.observe(eventName: String, api: String, payload: String): Observable<DataSnapshot> =
    Observable.create { emitter ->
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                emitter.onNext(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                logDynatraceError(eventName, api, payload, error.message)
                emitter.tryOnError(error.toException())
            }
        }
        addValueEventListener(listener)
        emitter.setCancellable { removeEventListener(listener) }
    }
