/*
 * Drives the splash screen's startup checks as the view half of a presenter pair. Lifecycle
 * callbacks refresh the session, bind and unbind the view, and ask for the Google Play services
 * status; the presenter then calls back into the methods here to show permission, network,
 * version-update and error dialogs, or to navigate. Each dialog that could be requested twice is
 * kept in a nullable field that is set before it is shown and cleared on dismiss, so a repeat
 * request while it is open is ignored. Permission results and the location settings result go back
 * to the presenter as booleans, and declining a required step finishes the activity.
 */
package com.brivivo.angkas.common.splash

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.GoogleApiAvailability
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.base.BaseActivity
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.contracts.SplashContract
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.dialog.LocationSettingsDialog
import com.brivivo.angkas.common.dialog.NetworkSettingsDialog
import com.brivivo.angkas.common.dialog.TextDialog
import com.brivivo.angkas.common.dialog.VersionUpdateDialog
import com.brivivo.angkas.common.extensions.isAndroidElevenOrAbove
import com.brivivo.angkas.common.extensions.isAndroidTen
import com.brivivo.angkas.common.extensions.isAndroidTenOrAbove
import com.brivivo.angkas.common.onboarding.OnboardingActivity
import com.brivivo.angkas.common.unsupportedservicezone.UnsupportedServiceZoneActivity
import com.brivivo.angkas.common.utils.CommonUtil
import com.brivivo.angkas.common.utils.LocationProvider

/**
 * Subclasses supply the view binding and must assign presenter before onStart, because the
 * lifecycle methods and every callback use the lateinit property directly and would throw if it
 * were unset.
 */
abstract class SplashActivity<VB : ViewBinding> :
    BaseActivity<VB>(),
    SplashContract.View {
    // region Properties
    internal lateinit var presenter: SplashContract.Presenter<SplashContract.View>

    /**
     * Non-null while the location permission prompt is on screen; requestLocationPermissions
     * returns early in that case, and the dialog's onDismiss clears it.
     */
    private var locationPermissionDialog: ConfirmationDialog? = null
    /**
     * Set on the first system permission request; after that the system prompt is launched again
     * only when a rationale flag is set, otherwise the app settings screen opens.
     */
    private var hasRequestedLocationPermissions = false
    protected var locationSettingsDialog: LocationSettingsDialog? = null
    private var networkSettingsDialog: NetworkSettingsDialog? = null
    internal var versionUpdateDialog: VersionUpdateDialog? = null
    // endregion

    // region Elements
    private val locationPermissionsRequester =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A permission missing from the result map counts as denied.
            val isLocationPermissionGranted = it[ACCESS_FINE_LOCATION] ?: false
            val isBackgroundLocationPermissionGranted =
                if (!isAndroidTenOrAbove()) {
                    // Below Android 10 there is no separate background permission, so it counts as
                    // granted.
                    true
                } else {
                    it[ACCESS_BACKGROUND_LOCATION] ?: false
                }

            // True when a required grant is still missing: on Android 11 and above only background
            // location is checked, on Android 10 both, and below that only fine location. For
            // example, on Android 10 with fine granted and background denied, this is true.
            val shouldSubmitPermissionStatus =
                if (isAndroidElevenOrAbove()) {
                    !isBackgroundLocationPermissionGranted
                } else if (isAndroidTen()) {
                    !isLocationPermissionGranted || !isBackgroundLocationPermissionGranted
                } else {
                    !isLocationPermissionGranted
                }

            presenter.requestPermissions(shouldSubmitPermissionStatus)
        }
    // endregion

    // region Lifecycle
    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the activity comes back from another screen.
        presenter.refreshSession()
    }

    override fun onResume() {
        super.onResume()
        // The view is bound only between onResume and onPause, and the Play services check repeats
        // on each resume, such as after returning from a settings screen.
        presenter.bindView(this)
        presenter.requestGooglePlayServicesStatus()
    }

    override fun onPause() {
        super.onPause()
        presenter.unbindView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the location settings resolution
        if (requestCode == LocationProvider.REQUEST_CODE_LOCATION_SETTINGS) {
            // Only RESULT_OK counts as the user enabling location; a cancel or any other code is
            // reported as false.
            presenter.submitLocationStatus(resultCode == RESULT_OK)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }
    // endregion

    // region Navigation
    override fun navigateToOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
    }

    override fun navigateToUnsupportedServiceZone() {
        startActivity(Intent(this, UnsupportedServiceZoneActivity::class.java))
    }
    // endregion

    // region Implementations
    override fun receivePermissionStatus(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            // With permissions granted, the flow moves on to the location status check; a denial
            // ends the splash screen.
            presenter.requestLocationStatus(false)
        } else {
            finish()
        }
    }

    override fun requestLocationPermissions(permissions: List<String>) {
        if (locationPermissionDialog != null) return

        // The prompt text depends on the request: background wording when
        // ACCESS_BACKGROUND_LOCATION is listed, foreground wording on Android 11 and above, and
        // generic wording otherwise.
        val shouldShowBackgroundLocationPermission =
            permissions.contains(ACCESS_BACKGROUND_LOCATION)

        val confirmationDialog =
            ConfirmationDialog.newInstance(
                getString(R.string.splash_location_access_title),
                if (shouldShowBackgroundLocationPermission) {
                    getString(R.string.splash_background_location_access_description)
                } else if (isAndroidElevenOrAbove()) {
                    getString(R.string.splash_foreground_location_access_description)
                } else {
                    getString(R.string.splash_location_access_description)
                },
                positiveButtonText = null,
                negativeButtonText = getString(R.string.button_label_do_not_allow)
            )
        confirmationDialog.setListener(
            object : ConfirmationDialog.Listener {
                override fun onDismiss() {
                    locationPermissionDialog = null
                }

                override fun onNegativeButtonClick() {
                    // Declining location access closes the splash screen.
                    finish()
                }

                override fun onPositiveButtonClick() {
                    // The system prompt is shown on the first request, or when a rationale flag
                    // of a requested permission is set. Otherwise the app settings screen opens
                    // with a hint toast instead.
                    if (
                        !hasRequestedLocationPermissions ||
                        permissions.any {
                            confirmationDialog.shouldShowRequestPermissionRationale(it)
                        }
                    ) {
                        hasRequestedLocationPermissions = true
                        // The grant results come back through locationPermissionsRequester.
                        locationPermissionsRequester.launch(permissions.toTypedArray())
                    } else {
                        confirmationDialog.startActivity(
                            CommonUtil.buildSettingIntent(packageName)
                        )
                        showToast(
                            confirmationDialog.getString(
                                R.string.splash_enable_background_location_permission
                            )
                        )
                    }
                }
            }
        )

        // Stored before show so the early-return guard above also covers the time the dialog takes
        // to appear.
        locationPermissionDialog = confirmationDialog
        confirmationDialog?.show(supportFragmentManager, "DialogFragment.ConfirmationDialog")
    }

    override fun requestNetworkSettingsResolution() {
        if (networkSettingsDialog != null) return

        val networkSettingsDialog = NetworkSettingsDialog.newInstance()
        networkSettingsDialog.setListener(
            object : NetworkSettingsDialog.Listener {
                override fun onDismiss(retry: Boolean) {
                    // Cleared first so a later request can show the dialog again; a retry restarts
                    // the checks with requestPermissions(true).
                    this@SplashActivity.networkSettingsDialog = null

                    if (retry) {
                        presenter.requestPermissions(true)
                    } else {
                        navigateToExit()
                    }
                }
            }
        )

        this.networkSettingsDialog = networkSettingsDialog
        networkSettingsDialog?.show(supportFragmentManager, "DialogFragment.NetworkSettings")
    }

    override fun showDialog(message: String?) {
        // A null message falls back to a fixed text, and dismissing this dialog always finishes
        // the activity.
        val textDialog = TextDialog.newInstance(message ?: "An unknown error occurred")
        textDialog.setListener(
            object : BaseDialogFragment.Listener {
                override fun onDismiss() {
                    finish()
                }
            }
        )
        textDialog.show(supportFragmentManager, TextDialog.TAG)
    }

    override fun receiveGooglePlayServicesStatus(status: Int) {
        // When getErrorDialog returns no dialog for the status, the flow goes on to the permission
        // step; otherwise the dialog is shown and the lambda runs only if the user cancels it.
        GoogleApiAvailability
            .getInstance()
            .getErrorDialog(
                this,
                status,
                REQUEST_CODE_GOOGLE_PLAY_SERVICES,
            ) {
                // Cancelling the Play services dialog shows a toast and leaves the app.
                showToast("Failed to update Google Play Services")
                navigateToExit()
            }
            .let {
                if (it != null) {
                    it.show()
                } else {
                    presenter.requestPermissions(true)
                }
            }
    }

    override fun showVersionUpdateDialog(isForcedUpdate: Boolean) {
        // Ignored while an update dialog is already held in the field.
        if (versionUpdateDialog != null) return

        val versionUpdateDialog = VersionUpdateDialog.newInstance(isForcedUpdate)
        // The listener receives the forced flag and this activity so it can react to the user's
        // choice.
        versionUpdateDialog.setListener(VersionUpdateListener(isForcedUpdate, this))

        this.versionUpdateDialog = versionUpdateDialog
        versionUpdateDialog?.show(supportFragmentManager, "DialogFragment.VersionUpdate")
    }
    // endregion

    // region Companions
    companion object {
        /**
         * Request code handed to the Google Play services error dialog.
         */
        private const val REQUEST_CODE_GOOGLE_PLAY_SERVICES = 477
    }
    // endregion
}
