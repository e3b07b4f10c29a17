package com.brivivo.angkas.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * Reads the certificate the installed app was signed with.
 */
class SecurityLocalImpl(private val context: Context) {

    /**
     * The SHA-1 digest of the first signing certificate, Base64 without line breaks; "" when the
     * package has none.
     */
    @Suppress("DEPRECATION")
    fun getSignature(): String {
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures
        val signature = signatures?.firstOrNull() ?: return ""
        val digest = MessageDigest.getInstance(Constants.ALGORITHM_SHA1).digest(signature.toByteArray())
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
