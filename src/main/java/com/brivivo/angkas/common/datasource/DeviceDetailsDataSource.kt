/*
 * Reports the device's Android ID and IMEI, and whether it is rooted.
 */
package com.brivivo.angkas.common.datasource

interface DeviceDetailsDataSource {

    fun getAndroidId(): String

    fun getImei(): String

    fun isRooted(): Boolean

}
