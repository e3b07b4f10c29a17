/*
 * Hosts status updates in a started, unbindable service: a subclass assigns the controller in
 * initService, onCreate then binds the service and starts updates, and onDestroy unbinds and
 * disposes the controller.
 */
package com.brivivo.angkas.common.status

import android.content.Intent
import android.os.IBinder
import com.brivivo.angkas.common.base.BaseService
import com.brivivo.angkas.common.contracts.StatusContract

abstract class StatusService : BaseService(), StatusContract.ViewService {

    protected lateinit var controller: StatusContract.Controller

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means no client can bind; the service only runs through start requests.
        return null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)

        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }


    override fun onCreate() {
        super.onCreate()

        // initService must assign controller here; otherwise, the lateinit access below throws.
        initService()

        controller.bindService(this)
        controller.startStatusUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()

        controller.unbindService()
        controller.dispose()
    }

    abstract fun initService()
}
