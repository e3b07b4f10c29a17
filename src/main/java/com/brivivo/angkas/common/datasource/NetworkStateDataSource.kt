/*
 * Answers synchronously whether the device has a network connection right now.
 */
package com.brivivo.angkas.common.datasource

interface NetworkStateDataSource {

    fun isConnected(): Boolean

}
