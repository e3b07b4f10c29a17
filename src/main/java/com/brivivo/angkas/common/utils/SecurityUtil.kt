package com.brivivo.angkas.common.utils

import javax.crypto.spec.SecretKeySpec

object SecurityUtil {

    /**
     * The key derivation for the app's hidden strings is not part of this build: every call is
     * refused, so decrypt() answers null through its own catch.
     */
    fun getSecretKey(password: String): SecretKeySpec =
        throw UnsupportedOperationException("Secret key derivation is not available")
}
