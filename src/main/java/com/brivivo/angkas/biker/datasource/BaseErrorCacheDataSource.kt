package com.brivivo.angkas.biker.datasource

import io.reactivex.rxjava3.core.Single

interface BaseErrorCacheDataSource {
    fun getDeviceModel(): String
    fun getDeviceId(): String
    fun getOsVersion(): Int
    fun getAppVersion(): String
    fun isProd(): Boolean
    /**
     * Only the network info is asynchronous; the other device fields return directly.
     */
    fun getNetworkInfo(): Single<String>
}
