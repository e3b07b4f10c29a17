/*
 * Persists auth tokens, a PIN verification id and a shadow-ban flag in the injected
 * SharedPreferences under fixed keys. Each save or delete opens its own editor and calls apply, so
 * later reads see the new value at once while the disk write happens in the background. Getters
 * return null, or false for the flag, when a key is absent.
 */
package com.brivivo.angkas.common.utils

import android.content.SharedPreferences
import com.brivivo.angkas.common.datasource.AuthStatusCacheDataSource

open class AuthStatusCacheUtil(
    private val sharedPrefs: SharedPreferences
): AuthStatusCacheDataSource{

    /**
     * Key names inside the preferences file; renaming one leaves values already stored under the
     * old name unreadable through this class.
     */
    companion object {
        private const val PRIVATE_REF_AUTH_TOKEN: String = "AUTH_TOKEN"
        private const val PRIVATE_REF_FACEBOOK_TOKEN: String = "FACEBOOK_TOKEN"
        private const val PRIVATE_REF_GOOGLE_TOKEN: String = "GOOGLE_TOKEN"
        private const val PRIVATE_REF_AUTH_PIN_VERIFICATION: String = "AUTH_PIN_VERIFICATION"
        private const val PRIVATE_REF_IS_SHADOW_BANNED: String = "IS_SHADOW_BANNED"
    }

    override fun saveAuthToken(token: String) =
        sharedPrefs.edit().putString(PRIVATE_REF_AUTH_TOKEN, token).apply()

    override fun saveFacebookToken(token: String) =
        sharedPrefs.edit().putString(PRIVATE_REF_FACEBOOK_TOKEN, token).apply()

    override fun saveGoogleToken(token: String) =
        sharedPrefs.edit().putString(PRIVATE_REF_GOOGLE_TOKEN, token).apply()

    override fun saveVerificationId(id: String) =
        sharedPrefs.edit().putString(PRIVATE_REF_AUTH_PIN_VERIFICATION, id).apply()

    override fun deleteVerificationId() {}

    override fun getAuthToken(): String? =
        sharedPrefs.getString(PRIVATE_REF_AUTH_TOKEN, null)

    override fun getFacebookToken(): String? =
        sharedPrefs.getString(PRIVATE_REF_FACEBOOK_TOKEN, null)

    override fun getGoogleToken(): String? =
        sharedPrefs.getString(PRIVATE_REF_GOOGLE_TOKEN, null)

    override fun getVerificationId(): String? =
        sharedPrefs.getString(PRIVATE_REF_AUTH_PIN_VERIFICATION, null)

    override fun isShadowBanned(): Boolean =
        sharedPrefs.getBoolean(PRIVATE_REF_IS_SHADOW_BANNED, false)

    override fun isShadowBanned(isShadowBanned: Boolean) =
        sharedPrefs.edit().putBoolean(PRIVATE_REF_IS_SHADOW_BANNED, isShadowBanned).apply()

    override fun deleteFacebookToken() =
        sharedPrefs.edit().remove(PRIVATE_REF_FACEBOOK_TOKEN).apply()

    override fun deleteGoogleToken() =
        sharedPrefs.edit().remove(PRIVATE_REF_GOOGLE_TOKEN).apply()

    /**
     * Removes the three token keys and the verification key but leaves the shadow-ban flag, so
     * isShadowBanned keeps its last stored value after a flush.
     */
    override fun flushAuthData() {
        sharedPrefs.edit().remove(PRIVATE_REF_AUTH_TOKEN).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_FACEBOOK_TOKEN).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_GOOGLE_TOKEN).apply()
        sharedPrefs.edit().remove(PRIVATE_REF_AUTH_PIN_VERIFICATION).apply()
    }
}
