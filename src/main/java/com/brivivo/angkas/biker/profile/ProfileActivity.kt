/*
 * Shows the biker's profile screen and acts as the view for a ProfilePresenter. initActivity
 * builds that presenter from Firebase helpers, an Apollo API on a Retrofit client carrying biker
 * headers, and caches backed by the shared preferences, then binds this activity to it. bind
 * attaches the buttons to presenter requests, and onStart asks the presenter for the status, user
 * info and profile, which come back through the receive and set callbacks. Refresh and sign-out go
 * through dialogs that call the presenter again, and the refresh-success dialog and
 * navigateToSignIn move the biker to sign-in and stop StatusService.
 */
package com.brivivo.angkas.biker.profile

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.MoECoreHelper
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.contracts.ProfileContract
import com.brivivo.angkas.biker.databinding.ActivityProfileBinding
import com.brivivo.angkas.biker.dialog.RefreshProfileDialog
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.extensions.join
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.signin.SignInActivity
import com.brivivo.angkas.biker.status.StatusService
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.BikerImageUtil
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.BusinessRulesUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.dialog.ColoredTextDialog
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.dialog.TextDialog
import com.brivivo.angkas.common.extensions.asNewTask
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.models.GenderType
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.common.retrofit.ApiClient

class ProfileActivity : BaseActivity<ActivityProfileBinding>(), ProfileContract.View
{
    // Assigned only in initActivity, so a listener or lifecycle call that reads it before then
    // throws UninitializedPropertyAccessException.
    lateinit var presenter: ProfilePresenter

    // The same authStatusDataSource goes both to the request headers and to the cache, so API
    // calls and cached state read one shared auth source; the three cache utilities all wrap
    // BikerApp.sharedPreferences.
    override fun initActivity()
    {
        val profileBinding = ActivityProfileBinding.inflate(layoutInflater)
        setViewBinding(profileBinding)

        val authStatusDataSource = BikerApp.authStatusDataSource
        val retrofit = ApiClient.getCustomClient(BikerHeadersUtil(authStatusDataSource))

        val profileApi = ProfileApiImpl(
                FirebaseAuthHelper(FirebaseAuth.getInstance()),
                FirebaseDatabaseHelper(FirebaseDatabase.getInstance()),
                FirebaseFunctionsHelper(BikerApp.firebaseFunctions),
                FirebaseNotificationsHelper(FirebaseMessaging.getInstance()),
                ApiService.getApolloApi(retrofit)
        )

        val cache = ProfileCacheImpl(
            authStatusDataSource,
            BikerStatusUtil(BikerApp.sharedPreferences),
            BusinessRulesUtil(BikerApp.sharedPreferences),
            UserProfileUtil(BikerApp.sharedPreferences)
        )

        // The repository joins the remote API with the local cache, and bindView(this) is what
        // lets the presenter call the receive and show methods below.
        presenter = ProfilePresenter(ProfileRepository(profileApi, cache))
        presenter.bindView(this)
    }

    override fun bind()
    {
        val binding = this.binding
        setSupportActionBar(binding.toolbarProfile)
        // Clears the default action bar title.
        supportActionBar?.title = null

        binding.imageviewButtonProfileNavigateBack.setOnClickListener { onBackPressed() }

        val partialProfileBinding = binding.partialProfileContent
        // The calling code gets its own view, which is why receiveUserInfo strips the first three
        // characters from the phone number.
        partialProfileBinding.textviewProfileCountryCallingCode.text = getString(R.string.COUNTRY_CALLING_CODE)
        partialProfileBinding.buttonProfileRefresh.setOnClickListener { presenter.requestRefreshProfile() }
        partialProfileBinding.buttonProfileSignOut.setOnClickListener { presenter.requestSignOut() }
    }

    // Runs each time the screen becomes visible, so status, user info and profile are fetched
    // again on every return, not only on creation; the status answer drives
    // setRefreshProfileButtonState.
    override fun onStart()
    {
        super.onStart()
        presenter.checkBikerStatus()
        presenter.requestUserInfo()
        presenter.requestBikerProfile()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Unbinding before dispose stops late results from reaching a destroyed activity's views.
        presenter.unbindView()
        presenter.dispose()
    }

    override fun navigateToSignIn()
    {
        // Sign-in starts as a new task, and StatusService is stopped after it starts.
        startActivity(Intent(this, SignInActivity::class.java).asNewTask())
        stopService(Intent(applicationContext, StatusService::class.java))
    }

    // Fields that are null leave their views as they were; the gender view is also written by
    // receiveUserInfo, so whichever result arrives last sets it.
    override fun receiveBikerProfile(profile: BikerProfile)
    {
        val partialProfileBinding = binding.partialProfileContent

        partialProfileBinding.textviewProfileBikerId.text = profile.bikerId
        partialProfileBinding.textviewProfileBikerLicensePlate.text = profile.licensePlate
        partialProfileBinding.textviewProfileBikerVehicleModel.text = profile.vehicleModel
        profile.gender?.run {
            partialProfileBinding.textviewProfileBikerGender.text = GenderType.getGenderTypeFromId(this).displayLabel
        }

        // Each service row is shown only if its hasura id is in the list, e.g. ids holding only
        // PADALA's id show Padala and hide Passenger and Pabili; a null list keeps the current
        // visibility.
        profile.serviceTypeIds?.apply {
            setPassengerServiceTypeVisibility(contains(ServiceType.PASSENGER.hasuraId))
            setPadalaServiceTypeVisibility(contains(ServiceType.PADALA.hasuraId))
            setPabiliServiceTypeVisibility(contains(ServiceType.PABILI.hasuraId))
        }

        // Add-on labels appear one per line; a null list sets null text, which a TextView shows as
        // empty.
        partialProfileBinding.textviewProfileBikerAddOns.text = profile.addOnLabels?.join("\n")

        partialProfileBinding.textviewProfileBikerEmail.text = profile.email ?: ""
    }

    override fun setRefreshProfileButtonState(bikerStatus: BikerStatus)
    {
        // Refresh is allowed only while open or offline; any other status disables the button.
        binding.partialProfileContent.buttonProfileRefresh.isEnabled =
                bikerStatus == BikerStatus.STATE_OPEN || bikerStatus == BikerStatus.STATE_OFFLINE
    }

    // For example, a 13-character phone number keeps characters 3 to 12, which shows the last ten
    // after the calling code.
    override fun receiveUserInfo(userInfo: UserInfo)
    {
        BikerImageUtil.loadUserImage(this, binding.imageviewProfileBikerPhoto, userInfo.photoUrl)

        val partialProfileBinding = binding.partialProfileContent

        partialProfileBinding.textviewProfileBikerDisplayName.text = userInfo.displayName
        // The calling code is shown in its own view, so the first three characters are dropped
        partialProfileBinding.textviewProfileBikerMobileNumber.text =
                userInfo.phoneNumber.substring(3, userInfo.phoneNumber.length)

        userInfo.gender?.run {
            partialProfileBinding.textviewProfileBikerGender.text = GenderType.getGenderTypeFromId(this).displayLabel
        }
    }

    // On a timeout the dialog is informational: confirming does nothing further, and only the
    // non-timeout case continues the refresh.
    override fun showRefreshProfileConfirmation(isTimeout: Boolean)
    {
        val dialog = RefreshProfileDialog.newInstance(isTimeout)
        dialog.setListener(object: RefreshProfileDialog.Listener {
            override fun onConfirmButtonClicked() {
                if (!isTimeout)
                    presenter.continueRefreshProfile()
            }
        })
        dialog.show(supportFragmentManager, "DialogFragment.RefreshProfileDialog")
    }

    // Dismissing the success dialog sends the biker to sign-in, so a successful refresh ends with
    // signing in again.
    override fun showRefreshProfileSuccess()
    {
        val dialog = ColoredTextDialog.newInstance(getString(R.string.profile_label_success))
        dialog.setListener(object: ColoredTextDialog.Listener {
            override fun onDismiss() {
                navigateToSignIn()
            }
        })
        dialog.show(supportFragmentManager, TextDialog.TAG)
    }

    // Only the positive button submits the sign-out; the negative button and dismissing the dialog
    // leave the biker signed in.
    override fun showSignOutConfirmation()
    {
        val dialog = ConfirmationDialog.newInstance(
            getString(R.string.text_label_sign_out),
            getString(R.string.text_label_sign_out_confirmation))
        dialog.setListener(object: ConfirmationDialog.Listener {
            override fun onPositiveButtonClick() {
                presenter.submitSignOutConfirmation()
            }

            override fun onNegativeButtonClick() = Unit
            override fun onDismiss() = Unit
        })
        dialog.show(supportFragmentManager, "DialogFragment.ConfirmationDialog")
    }

    override fun notifyMoEngageUserLogout()
    {
        // Ends the MoEngage user session for this device.
        MoECoreHelper.logoutUser(this)
    }

    // Label and icon are toggled together so that a service row is never half shown.
    private fun setPassengerServiceTypeVisibility(isVisible: Boolean)
    {
        val partialProfileBinding = binding.partialProfileContent
        partialProfileBinding.textviewProfileServiceTypePassengerLabel.isVisibleElseGone(isVisible)
        partialProfileBinding.viewProfileServiceTypePassengerIcon.isVisibleElseGone(isVisible)
    }

    private fun setPadalaServiceTypeVisibility(isVisible: Boolean)
    {
        val partialProfileBinding = binding.partialProfileContent
        partialProfileBinding.textviewProfileServiceTypePadalaLabel.isVisibleElseGone(isVisible)
        partialProfileBinding.viewProfileServiceTypePadalaIcon.isVisibleElseGone(isVisible)
    }

    private fun setPabiliServiceTypeVisibility(isVisible: Boolean)
    {
        val partialProfileBinding = binding.partialProfileContent
        partialProfileBinding.textviewProfileServiceTypePabiliLabel.isVisibleElseGone(isVisible)
        partialProfileBinding.viewProfileServiceTypePabiliIcon.isVisibleElseGone(isVisible)
    }
}
