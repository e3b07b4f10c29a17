/*
 * Cached authentication state: the auth token, the verification id, the Facebook and Google tokens
 * and a shadow-ban flag. The verification id and both social tokens have delete methods; the auth
 * token does not.
 */
package com.brivivo.angkas.common.datasource

/**
 * Getters return null when nothing is stored.
 */
interface AuthStatusCacheDataSource {

    fun getAuthToken(): String?

    fun getVerificationId(): String?

    fun getFacebookToken(): String?

    fun getGoogleToken(): String?

    fun isShadowBanned(): Boolean

    fun saveAuthToken(token: String)

    fun saveVerificationId(id: String)

    fun saveFacebookToken(token: String)

    fun saveGoogleToken(token: String)

    /**
     * Overload that stores the flag; the no-argument isShadowBanned reads it.
     */
    fun isShadowBanned(isShadowBanned: Boolean)

    fun deleteVerificationId()

    fun deleteFacebookToken()

    fun deleteGoogleToken()

    fun flushAuthData()

}
