/*
 * Runs a face ID profile setup flow for a biker account in a ViewPager, then sends the user on to
 * booking or out through sign-out. initActivity builds the presenter from Firebase helpers and
 * app-wide data sources and binds this activity as its view. bind() then attaches a lazily built
 * adapter over the step fragments. Each step's completion moves the adapter forward, and the
 * adapter reports page changes back to handleCurrentStep, which switches the window between photo
 * mode and the dark default look. Back presses go through the presenter, which answers through
 * navigateToExit; onDestroy unbinds and disposes the presenter.
 */
package com.brivivo.angkas.biker.profilesetup

import android.content.Intent
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.MoECoreHelper
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.databinding.ActivityProfileSetupBinding
import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.SettingsDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.extensions.invisible
import com.brivivo.angkas.biker.faceid.FaceIdFragment
import com.brivivo.angkas.biker.faceidintro.FaceIdIntroFragment
import com.brivivo.angkas.biker.faceidsuccess.FaceIdSuccessFragment
import com.brivivo.angkas.biker.faceidtest.FaceIdTestFragment
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.contracts.ProfileSetupContract
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.extensions.asNewTask
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemFragment
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemType
import com.brivivo.angkas.biker.R

class ProfileSetupActivity : BaseActivity<ActivityProfileSetupBinding>(), ProfileSetupContract.View {

    private lateinit var presenter: ProfileSetupContract.Presenter<ProfileSetupContract.View>

    /**
     * Completion listener shared by the intermediate steps: finishing a step advances the pager by
     * one page through the adapter, and a skip does nothing.
     */
    private val defaultListener = object : ProfileSetupItemFragment.Listener {
        override fun onComplete() {
            itemsAdapter.nextItem()
        }

        override fun onSkip() {
            // Not implemented
        }
    }

    /**
     * Adapter used for managing [ProfileSetupItemFragment] at this View
     */
    private val itemsAdapter by lazy {
        // The pager's getter and setter are passed as function references, so the adapter reads
        // and changes the current page through them. The adapter is lazy because it reads binding,
        // so it is only built on first use, in bind() or onResume().
        ProfileSetupItemsAdapter(supportFragmentManager, profileSetupSteps,
                binding.viewpagerProfileSetupContainer::getCurrentItem,
                binding.viewpagerProfileSetupContainer::setCurrentItem).apply {
            setListener(object : com.brivivo.angkas.common.profilesetup.ProfileSetupItemsAdapter.Listener {
                // Every page change restyles the window for the new step type.
                override fun onItemChangeListener(itemType: ProfileSetupItemType) {
                    handleCurrentStep(itemType)
                }

                override fun onComplete() {
                    // Completion reported by the adapter itself goes straight to the presenter's
                    // booking request.
                    presenter.requestBooking()
                }
            })
        }
    }

    /**
     * Delegation of [FaceIdIntroFragment] used for face id intro
     */
    private val faceIdIntroFragment by lazy {
        FaceIdIntroFragment.newInstance().also {
            it.setListener(defaultListener)
        }
    }

    /**
     * Delegation of [FaceIdFragment] used for taking picture
     */
    private val faceIdFragment by lazy {
        FaceIdFragment.newInstance().also {
            it.setListener(defaultListener)
        }
    }

    /**
     * Delegation of [FaceIdTestFragment] used for testing of face id
     */
    private val faceIdTestFragment by lazy {
        FaceIdTestFragment.newInstance().also {
            it.setListener(defaultListener)
        }
    }

    /**
     * Delegation of [FaceIdSuccessFragment] used for showing success fragment
     */
    private val faceIdSuccessFragment by lazy {
        FaceIdSuccessFragment.newInstance().also {
            // The success fragment gets its own listener instead of defaultListener. Completing it
            // requests booking rather than advancing the pager.
            it.setListener(object : ProfileSetupItemFragment.Listener {
                override fun onComplete() {
                    presenter.requestBooking()
                }

                override fun onSkip() {
                    // Not implemented
                }
            })
        }
    }

    /**
     * The binding must be set before anything touches itemsAdapter. The presenter must be assigned
     * before bindView, because reading the lateinit field earlier throws.
     */
    override fun initActivity() {
        setViewBinding(ActivityProfileSetupBinding.inflate(layoutInflater))

        initProfileSetupPresenter(
            FirebaseAuthHelper(FirebaseAuth.getInstance()),
            FirebaseDatabaseHelper(BikerApp.firebaseDatabaseSecondary),
            FirebaseNotificationsHelper(FirebaseMessaging.getInstance()),
            BikerApp.authStatusDataSource,
            BikerApp.businessRulesDataSource,
            UserProfileUtil(BikerApp.sharedPreferences),
            BikerApp.settingsDataSource
        )

        presenter.bindView(this)
    }

    override fun bind() {
        with(binding) {
            imageviewButtonProfileSetupBack.setOnClickListener { onBackPressed() }

            // The limit equals the step count (three here), so every step page stays attached to
            // the pager instead of being destroyed and recreated on page changes.
            viewpagerProfileSetupContainer.offscreenPageLimit = itemsAdapter.count
            viewpagerProfileSetupContainer.adapter = itemsAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Styling is reapplied on resume so the window background matches the visible page. A null
        // item type falls to the default dark style.
        handleCurrentStep(itemsAdapter.currentItemType)
    }

    override fun onDestroy() {
        // The view is detached before the presenter is disposed, so disposal happens with no view
        // attached.
        super.onDestroy()

        presenter.unbindView()
        presenter.dispose()
    }

    override fun onBackPressed() {
        // super is not called, so the activity never closes directly here. The presenter decides,
        // then calls navigateToExit.
        presenter.requestExit()
    }

    override fun navigateToBooking() {
        startActivity(Intent(this, BookingActivity::class.java).asNewTask())
    }

    override fun navigateToExit(signedOut: Boolean) {
        // If the user is already signed out, the activity just finishes. Otherwise a confirmation
        // dialog is shown first.
        if (signedOut) {
            finish()
        } else {
            val labelProfileSetup = getString(R.string.text_label_profile_setup)
            val labelProfileSetupConfirmation =
                getString(R.string.text_label_profile_setup_confirmation)

            ConfirmationDialog.newInstance(labelProfileSetup, labelProfileSetupConfirmation)
                .apply {
                    setListener(object : ConfirmationDialog.Listener {
                        // Only the positive button acts: it asks the presenter to sign out.
                        // Dismissing the dialog or pressing the negative button leaves the user on
                        // this screen.
                        override fun onPositiveButtonClick() {
                            presenter.requestSignOut()
                        }

                        override fun onDismiss() {
                            // Not yet handled
                        }

                        override fun onNegativeButtonClick() {
                            // Not yet handled
                        }
                    })
                }.show(
                    supportFragmentManager,
                    "DialogFragment.ConfirmationDialog"
                )
        }
    }

    /**
     * Notifies MoEngage that the user logged out.
     */
    override fun notifyMoEngageUserLogout() {
        MoECoreHelper.logoutUser(this)
    }

    /**
     * Handles item of view once FaceId has been completed
     */
    private fun handleFaceIdSuccess() {
        // The success page uses the dark style and hides the back icon. The system back button
        // still routes to onBackPressed.
        enablePhotoMode(false)
        binding.imageviewButtonProfileSetupBack.invisible()
    }

    /**
     * Handles visual rendering of view if currently taking a picture
     * @param isEnabled true if taking picture, false otherwise
     */
    private fun enablePhotoMode(isEnabled: Boolean) {
        // For example, isEnabled = true gives a white background with a colorPrimary back icon.
        // false gives darkBlueDefault with a white icon, so the icon stays visible on either
        // background.
        val backgroundColor = if (isEnabled) R.color.white else R.color.darkBlueDefault
        val colorInt = getColor(backgroundColor)
        val iconTintColor =
            if (isEnabled) R.color.colorPrimary else R.color.white

        // The decor view's background colours the whole window behind the pager, not just the
        // toolbar area.
        window.decorView.setBackgroundColor(colorInt)
        ImageViewCompat.setImageTintList(
            binding.imageviewButtonProfileSetupBack, ColorStateList.valueOf(
            ContextCompat.getColor(
                this@ProfileSetupActivity, iconTintColor
            )
        ))
    }

    /**
     * Retrieves the list of the steps at this activity
     */
    private val profileSetupSteps: List<Fragment>
        get() = listOf(
            faceIdIntroFragment,
            faceIdFragment,
            faceIdSuccessFragment
        )

    /**
     * Handle view changes at the page of this view
     * @param step the current step of view
     */
    private fun handleCurrentStep(step: ProfileSetupItemType?) {
        // FACE_ID and FACE_ID_TEST both use photo mode, and FACE_ID_SUCCESS uses the success
        // style. null and any other type, such as the intro page, get the dark default.
        when (step) {
            ProfileSetupItemType.FACE_ID -> enablePhotoMode(true)
            ProfileSetupItemType.FACE_ID_TEST -> enablePhotoMode(true)
            ProfileSetupItemType.FACE_ID_SUCCESS -> handleFaceIdSuccess()
            else -> enablePhotoMode(false)
        }
    }

    /**
     * Dependency injection of params at presenter
     * @param authHelper [FirebaseAuthHelper] used for firebase auth retrieval
     * @param secondaryDatabaseHelper [FirebaseDatabaseHelper]
     * @param notificationsHelper [FirebaseNotificationsHelper] for notifications handling
     * @param authStatusDataSource [AuthStatusDataSource] for access of user state
     * @param businessRulesDataSource [BusinessRulesDataSource] for access of business rules
     * @param userProfileDataSource [UserProfileDataSource]
     * @param settingsDataSource [SettingsDataSource] for setting data handling
     */
    private fun initProfileSetupPresenter(
        authHelper: FirebaseAuthHelper,
        secondaryDatabaseHelper: FirebaseDatabaseHelper,
        notificationsHelper: FirebaseNotificationsHelper,
        authStatusDataSource: AuthStatusDataSource,
        businessRulesDataSource: BusinessRulesDataSource,
        userProfileDataSource: UserProfileDataSource,
        settingsDataSource: SettingsDataSource
    ) {
        // The API layer takes the remote Firebase helpers and the cache layer takes the local data
        // sources. The repository combines both with the app's analytics data source and is the
        // presenter's only dependency.
        presenter = ProfileSetupPresenter(
            ProfileSetupRepository(
                ProfileSetupApiImpl(
                    authHelper,
                    secondaryDatabaseHelper,
                    notificationsHelper
                ),
                ProfileSetupCacheImpl(
                    authStatusDataSource,
                    businessRulesDataSource,
                    userProfileDataSource,
                    settingsDataSource
                ),
                BikerApp.analyticsDataSource
            )
        )
    }
}
