/*
 * Acts as the launch screen. initActivity wires Firebase, API and cached-state sources into a
 * repository, hands it to a splash presenter held by the shared base class, and records install
 * versus update for analytics. The navigate and dialog methods are the view callbacks. Most of
 * them start the next screen and finish this one, so Back does not return to the splash. A
 * connected network status starts the version check. Each of the two dialogs is guarded by a
 * field, so only one of each shows at a time.
 */
package com.brivivo.angkas.biker.splash

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.SplashContract
import com.brivivo.angkas.biker.databinding.ActivitySplashBinding
import com.brivivo.angkas.biker.dialog.AccountDeactivatedDialog
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.lockout.LockoutActivity
import com.brivivo.angkas.biker.onboarding.OnboardingActivity
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.utils.MoEngageUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.contracts.SplashContract as CommonSplashContract
import com.brivivo.angkas.common.dialog.LocationSettingsDialog
import com.brivivo.angkas.common.extensions.decrypt
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.common.utils.CommonUtil
import java.net.MalformedURLException

class SplashActivity : com.brivivo.angkas.common.splash.SplashActivity<ActivitySplashBinding>(),
    SplashContract.View {

    override fun initActivity() {
        val viewBinding = ActivitySplashBinding.inflate(layoutInflater)
        setViewBinding(viewBinding)

        // One secured client is built from the auth and network state sources and used for the
        // announcement API below.
        val apiClient =
            ApiClient.getSecureClient(BikerApp.authStatusDataSource, BikerApp.networkStateDataSource)

        val dataSource = SplashApiImpl(
            FirebaseAuthHelper(FirebaseAuth.getInstance()),
            FirebaseDatabaseHelper(BikerApp.firebaseDatabaseDefault),
            FirebaseDatabaseHelper(BikerApp.firebaseDatabaseSecondary),
            FirebaseFunctionsHelper(BikerApp.firebaseFunctions),
            FirebaseNotificationsHelper(FirebaseMessaging.getInstance()),
            ApiService.getAnnouncementApi(apiClient)
        )

        val cacheDataSource = SplashCacheImpl(
            BikerApp.authStatusDataSource,
            BikerApp.businessRulesDataSource,
            BikerApp.locationDataSource,
            BikerApp.networkStateDataSource,
            permissionsUtil,
            UserProfileUtil(BikerApp.sharedPreferences),
            BikerApp.settingsDataSource
        )

        val repository = SplashRepository(
            dataSource,
            cacheDataSource,
            BikerApp.analyticsDataSource
        )

        // The analytics install status is set on every launch of this screen, using the package
        // timestamps compared in isFirstInstall.
        if (isFirstInstall(this))
            MoEAnalyticsHelper.setAppStatus(this, AppStatus.INSTALL)
        else MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)

        // The base holds the presenter under the shared view type; this activity is the wider view.
        @Suppress("UNCHECKED_CAST")
        presenter = SplashPresenter(repository) as CommonSplashContract.Presenter<CommonSplashContract.View>

        MoEngageUtil.setUpNotification(this)
    }

    /**
     * Reports a fresh install when the first install time equals the last update time, since an
     * update moves lastUpdateTime forward. For example, 1000 and 1000 give true, and 1000 and 5000
     * give false.
     */
    private fun isFirstInstall(context: Context): Boolean {
        val firstInstallTime =
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val lastUpdateTime =
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
        return firstInstallTime == lastUpdateTime
    }

    override fun bind() {
    }

    /**
     * Finishing after the start removes the splash from the back stack, and the lock, onboarding
     * and sign-in navigations do the same.
     */
    override fun navigateToBooking() {
        val intent = Intent(this, BookingActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Exit only closes this screen and starts nothing.
     */
    override fun navigateToExit() {
        finish()
    }

    override fun navigateToLockScreen() {
        val intent = Intent(this, LockoutActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun navigateToOnboarding() {
        val intent = Intent(this, OnboardingActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Unlike the other navigations this one does not finish, so leaving the store returns to the
     * splash.
     */
    override fun navigateToPlayStore() {
        val intent = CommonUtil.buildAppPlayStoreIntent(packageName)
        startActivity(intent)
    }

    override fun navigateToSignIn() {
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
        finish()
    }

    @Throws(MalformedURLException::class)
    override fun receiveNetworkStatus(isConnected: Boolean) {
        // Nothing happens while offline. Once connected, the decrypted constant is passed to the
        // version-update request, or an empty string is passed when decryption returns null.
        if (isConnected) {
            val value = "4EfxDBQdbD3B9FBf8GxhAg==".decrypt("7XMr8gzh9cJQzH7a")
            presenter.requestVersionUpdate(value ?: "")
        }
    }

    override fun requestDataCollectionPermission() {
        Log.d("Dynatrace", "Dynatrace permission bypassed ---")
        val options = UserPrivacyOptions.builder()
            .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
            .withCrashReportingOptedIn(true)
            .withCrashReplayOptedIn(true)
            .build()
        Dynatrace.applyUserPrivacyOptions(options)
    }

    /**
     * Non-null while the deactivated-account dialog is showing, and used as the guard against
     * opening a second one.
     */
    private var accountDeactivatedDialog: AccountDeactivatedDialog? = null

    override fun requestLocationSettingsResolution() {
        // Returns early while a location dialog is already up, so repeated requests never stack
        // dialogs.
        if (locationSettingsDialog != null) return
        locationSettingsDialog = LocationSettingsDialog.newInstance(getString(R.string.app_name))
        locationSettingsDialog?.setListener(object : LocationSettingsDialog.Listener {
            override fun onDismiss(enableLocation: Boolean) {
                // The field is cleared before acting, so a later request can show the dialog
                // again. Enabling location re-requests the location status, and declining closes
                // the splash.
                locationSettingsDialog = null
                if (enableLocation)
                    presenter.requestLocationStatus(true)
                else finish()
            }
        })
        locationSettingsDialog?.show(
            supportFragmentManager,
            "DialogFragment.LocationSettingsDialog"
        )
    }

    override fun showAccountDeactivatedDialog(banStatus: BanStatus) {
        if (accountDeactivatedDialog != null) return
        accountDeactivatedDialog = AccountDeactivatedDialog.newInstance(banStatus)
        accountDeactivatedDialog?.setListener(object : BaseDialogFragment.Listener {
            override fun onDismiss() {
                // Clearing comes first, then sign-in is opened and the splash is finished by
                // navigateToSignIn.
                accountDeactivatedDialog = null
                navigateToSignIn()
            }
        })
        accountDeactivatedDialog?.show(
            supportFragmentManager,
            "DialogFragment.AccountDeactivated"
        )
    }

    override fun notifyMoEngageUserLogout() {
        // Logs the current user out of MoEngage for this context.
        MoECoreHelper.logoutUser(this)
    }
}
