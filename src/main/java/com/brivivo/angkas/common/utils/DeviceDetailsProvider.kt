/*
 * Reports device details; isRooted is true when either the PATH scan here or the Crashlytics
 * helper finds root.
 */
package com.brivivo.angkas.common.utils

import android.content.Context
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import java.io.File

open class DeviceDetailsProvider(private val context: Context): DeviceDetailsDataSource {
    override fun getAndroidId(): String {
        return ""
    }

    override fun getImei(): String {
        return ""
    }

    override fun isRooted(): Boolean {
        return isRootAvailable() || CommonUtils.isRooted()
    }

    private fun isRootAvailable(): Boolean {
        // Checks each PATH directory for a file named su, e.g. "/sbin:/system/bin" tests /sbin/su
        // and /system/bin/su; an unset PATH gives false.
        val pathEnv = System.getenv("PATH")
        val paths = pathEnv?.split(":") ?: listOf()
        for (path in paths) {
            if (File(path, "su").exists()) {
                return true
            }
        }
        return false
    }
}
