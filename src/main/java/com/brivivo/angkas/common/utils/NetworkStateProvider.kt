/*
 * Reports whether the device is online, using the system's view of the active network.
 */
package com.brivivo.angkas.common.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.brivivo.angkas.common.datasource.NetworkStateDataSource

/**
 * No active network, or no capabilities for it, counts as disconnected. A network with internet
 * capability is not necessarily validated.
 */
class NetworkStateProvider(
    private val connectivityManager: ConnectivityManager
) : NetworkStateDataSource {

    /**
     * True while the active network reaches the internet.
     */
    override fun isConnected(): Boolean = connectivityManager.activeNetwork
        ?.let { connectivityManager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
