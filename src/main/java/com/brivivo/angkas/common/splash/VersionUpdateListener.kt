package com.brivivo.angkas.common.splash

import com.brivivo.angkas.common.dialog.VersionUpdateDialog

/**
 * Update opens the store. Declining a forced update leaves the app; declining an optional one goes
 * on with the launch checks.
 */
class VersionUpdateListener(
    private val isForcedUpdate: Boolean,
    private val activity: SplashActivity<*>
) : VersionUpdateDialog.Listener {

    override fun onPositiveButtonClick() {
        activity.navigateToPlayStore()
    }

    override fun onNegativeButtonClick() {
        if (isForcedUpdate) activity.navigateToExit()
        else activity.presenter.requestServiceZoneValidity()
    }

    override fun onDismiss() {
        activity.versionUpdateDialog = null
    }
}
