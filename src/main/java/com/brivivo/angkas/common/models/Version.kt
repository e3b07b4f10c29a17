/*
 * Pairs a version code with an update-required flag, which default to "0" and false.
 */
package com.brivivo.angkas.common.models

import com.google.firebase.database.DataSnapshot
import com.brivivo.angkas.common.utils.SnapshotUtil

data class Version(
    val code: String? = "0",
    val isUpdateRequired: Boolean = false
) {
    /**
     * Uses the snapshot's only child: its key becomes the code, and SnapshotUtil.getBoolean of
     * that child becomes the flag.
     */
    constructor(snapshot: DataSnapshot) : this(
        code = SnapshotUtil.getOnlyChild(snapshot).key,
        isUpdateRequired = SnapshotUtil.getBoolean(SnapshotUtil.getOnlyChild(snapshot))
    )
}
