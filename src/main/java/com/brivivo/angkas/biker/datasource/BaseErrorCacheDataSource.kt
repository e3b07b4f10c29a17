/*
 * Exposes device and build details for error reports; network info alone arrives asynchronously as
 * a Single.
 */
package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

interface BaseErrorCacheDataSource {
    val deviceModel: String
    val deviceId: String
    val osVersion: Int
    val appVersion: String
    fun isProd(): Boolean
    val networkInfo: Single<String>
}
