/*
 * Reads device, OS, app and network facts for an error report from Android and the build config
 * each time a property is read; nothing is stored.
 */
package com.brivivo.angkas.biker.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.brivivo.angkas.biker.BuildConfig
import com.brivivo.angkas.biker.datasource.BaseErrorCacheDataSource
import com.brivivo.angkas.biker.models.BuildType
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import io.reactivex.rxjava3.core.Single

/**
 * Device details that go into an error report.
 */
class BaseErrorCacheImpl(
    private val context: Context,
    private val deviceDetailsDataSource: DeviceDetailsDataSource
) : BaseErrorCacheDataSource {

    override val deviceModel: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    override val deviceId: String
        get() = deviceDetailsDataSource.getImei()

    override val osVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Reads this app's own package info; a null versionName becomes an empty string.
     */
    override val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * True only when the build type name equals the value of BuildType.RELEASE.
     */
    override fun isProd(): Boolean = BuildConfig.BUILD_TYPE == BuildType.RELEASE.value

    /**
     * The network text is worked out when the Single is subscribed, not when the property is read.
     * For example, it gives "WIFI , connected: true", or "no active network" when there is none.
     */
    @Suppress("DEPRECATION")
    override val networkInfo: Single<String>
        get() = Single.fromCallable {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
                ?.run { "$typeName $subtypeName, connected: $isConnected" }
                ?: "no active network"
        }
}
