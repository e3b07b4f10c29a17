/*
 * Forwards every cache and API call to the two injected sources by Kotlin delegation and adds one
 * step: a token fetched by getLatestToken is saved to the cache before subscribers receive it,
 * while a failed fetch saves nothing.
 */
package com.brivivo.angkas.common.utils

import com.brivivo.angkas.common.datasource.AuthStatusApiDataSource
import com.brivivo.angkas.common.datasource.AuthStatusCacheDataSource
import com.brivivo.angkas.common.datasource.AuthStatusDataSource
import io.reactivex.rxjava3.core.Single

open class AuthStatusUtil(
    private val cacheDataSource: AuthStatusCacheDataSource,
    private val apiDataSource: AuthStatusApiDataSource
):
    AuthStatusDataSource,
    AuthStatusCacheDataSource by cacheDataSource,
    AuthStatusApiDataSource by apiDataSource{

    override fun getLatestToken(): Single<String> = apiDataSource.getLatestToken()
        .doOnSuccess { token ->
            cacheDataSource.saveAuthToken(token)
        }
}
