/*
 * Handles both device-ID link taps. Nothing happens if getView() returns null.
 */
package com.brivivo.angkas.biker.start

import com.brivivo.angkas.common.start.StartPresenter as AngkasStartPresenter

class StartPresenter(private val dataSource: StartDataSource) : AngkasStartPresenter() {

    override fun requestDeviceId() {
        getView()?.showDialog("Device ID: ${dataSource.deviceId}")
    }

    override fun requestDeviceIdLink() {
        getView()?.navigateToDeviceIdLink()
    }

}
