package com.brivivo.angkas.common.widgets

import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

/**
 * Registers the listener on the query at once; remove() unregisters it.
 */
class ListenerRegistration(
    private val query: Query,
    private val listener: ValueEventListener
) {

    init {
        query.addValueEventListener(listener)
    }

    fun remove() {
        query.removeEventListener(listener)
    }
}
