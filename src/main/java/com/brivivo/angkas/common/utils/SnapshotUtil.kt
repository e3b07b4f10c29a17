package com.brivivo.angkas.common.utils

import com.google.firebase.database.DataSnapshot

/**
 * Reads typed values from database snapshots. key names a child of the snapshot; without it the
 * snapshot's own value is read. Missing values give 0, "" or false (or null for the OrNull forms).
 */
object SnapshotUtil {

    fun getSnapshot(snapshot: DataSnapshot?, key: String? = null): DataSnapshot? {
        val target = if (key == null) snapshot else snapshot?.child(key)
        return target?.takeIf { it.exists() }
    }

    fun getOnlyChild(snapshot: DataSnapshot): DataSnapshot = snapshot.children.first()

    fun isNotNullAndExists(snapshot: DataSnapshot?): Boolean = snapshot?.exists() == true

    fun getNumberOrNull(snapshot: DataSnapshot?, key: String? = null): Number? =
        when (val value = getSnapshot(snapshot, key)?.value) {
            is Number -> value
            is String -> value.toDoubleOrNull()
            else -> null
        }

    fun getNumber(snapshot: DataSnapshot?, key: String? = null): Number =
        getNumberOrNull(snapshot, key) ?: 0

    fun getStringOrNull(snapshot: DataSnapshot?, key: String? = null): String? =
        getSnapshot(snapshot, key)?.value?.toString()

    fun getString(snapshot: DataSnapshot?, key: String? = null): String =
        getStringOrNull(snapshot, key) ?: ""

    fun getBoolean(snapshot: DataSnapshot?, key: String? = null): Boolean =
        when (val value = getSnapshot(snapshot, key)?.value) {
            is Boolean -> value
            is String -> value.toBoolean()
            else -> false
        }
}
