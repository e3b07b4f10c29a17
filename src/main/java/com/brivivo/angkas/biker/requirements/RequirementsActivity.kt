/*
 * Runs the biker sign-up requirements flow as a series of pages (terms acceptance, mobile number
 * entry, PIN entry) shown in a view pager. initActivity builds every dependency and all four
 * presenters, and onCreate then binds the requirements presenter and asks it for the list of
 * steps. The presenter answers through receiveItems, which turns each step type into a fragment
 * with its own presenter and wraps them in an adapter. Back and Next buttons move through that
 * adapter, and reaching the last page hands control back to the presenter. The presenter can then
 * open profile setup or booking, or show a deactivated or suspended dialog that closes the
 * activity.
 */
package com.brivivo.angkas.biker.requirements

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.MoECoreHelper
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.AnnouncementApi
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.api.ApolloApi
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.databinding.ActivityRequirementsBinding
import com.brivivo.angkas.biker.datasource.AuthStatusDataSource
import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.datasource.SettingsDataSource
import com.brivivo.angkas.biker.datasource.UserProfileDataSource
import com.brivivo.angkas.biker.dialog.AccountDeactivatedDialog
import com.brivivo.angkas.biker.dialog.AccountSuspendedDialog
import com.brivivo.angkas.biker.firebase.FirebaseDatabaseHelper
import com.brivivo.angkas.biker.firebase.FirebaseFunctionsHelper
import com.brivivo.angkas.biker.mobileinput.MobileInputApiImpl
import com.brivivo.angkas.biker.mobileinput.MobileInputCacheImpl
import com.brivivo.angkas.biker.mobileinput.MobileInputFragment
import com.brivivo.angkas.biker.pininput.PinInputApiImpl
import com.brivivo.angkas.biker.pininput.PinInputCacheImpl
import com.brivivo.angkas.biker.pininput.PinInputFragment
import com.brivivo.angkas.biker.pininput.PinInputRepository
import com.brivivo.angkas.biker.profilesetup.ProfileSetupActivity
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.acceptance.AcceptancePresenter
import com.brivivo.angkas.common.api.SmsProviderApi
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.contracts.AcceptanceContract
import com.brivivo.angkas.common.contracts.MobileInputContract
import com.brivivo.angkas.common.contracts.PinInputContract
import com.brivivo.angkas.common.contracts.RequirementsContract
import com.brivivo.angkas.common.datasource.DeviceDetailsDataSource
import com.brivivo.angkas.common.dialog.ConfirmationDialog
import com.brivivo.angkas.common.extensions.asNewTask
import com.brivivo.angkas.common.extensions.decrypt
import com.brivivo.angkas.common.extensions.hideSoftKeyboard
import com.brivivo.angkas.common.firebase.FirebaseAuthHelper
import com.brivivo.angkas.common.firebase.FirebaseNotificationsHelper
import com.brivivo.angkas.common.mobileinput.MobileInputPresenter
import com.brivivo.angkas.common.mobileinput.MobileInputRepository
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.RequirementItemType
import com.brivivo.angkas.common.pininput.PinInputPresenter
import com.brivivo.angkas.common.retrofit.ApiClient
import com.brivivo.angkas.common.widgets.ThrottledOnClickListener

class RequirementsActivity : BaseActivity<ActivityRequirementsBinding>(),
        RequirementsContract.View {

    /**
     * Assigned in initRequirementsPresenter. It is read in onCreate, in onDestroy and from the
     * adapter's last-item callback, so initActivity must have run before onCreate's body or the
     * lateinit read throws.
     */
    private lateinit var presenter: RequirementsContract.Presenter<RequirementsContract.View>
    /**
     * This and the two presenters below are handed to their page fragments in the get*Fragment
     * methods, which run each time receiveItems rebuilds the pages.
     */
    private lateinit var acceptancePresenter: AcceptanceContract.Presenter
    private lateinit var mobileInputPresenter: MobileInputContract.Presenter
    private lateinit var pinInputPresenter: PinInputContract.Presenter

    /**
     * Cached fragment instances, so repeated receiveItems calls reuse one instance per step type
     * instead of creating new ones.
     */
    private var acceptanceFragment: AcceptanceFragment? = null
    private var mobileInputFragment: MobileInputFragment? = null
    private var pinInputFragment: PinInputFragment? = null

    /**
     * Stays null until the presenter calls receiveItems, so the Next button and back handling use
     * null-safe calls.
     */
    private var itemsAdapter: RequirementItemsAdapter? = null

    /**
     * Each dialog field doubles as a guard: once set, later show calls for the same dialog return
     * early. The shown code never sets it back to null.
     */
    private var accountDeactivatedDialog: AccountDeactivatedDialog? = null
    private var accountSuspendedDialog: AccountSuspendedDialog? = null

    /**
     * Builds the object graph by hand in a fixed order: the requirements presenter, then
     * acceptance, then mobile input, then PIN input. Mobile and PIN input share the auth helper,
     * default database helper, SMS API and data sources, but each gets its own
     * FirebaseFunctionsHelper and ApolloApi instance built from the same apiClient.
     */
    override fun initActivity() {
        val binding = ActivityRequirementsBinding.inflate(layoutInflater)
        setViewBinding(binding)

        val firebaseAuth = FirebaseAuth.getInstance()
        val firebaseAuthHelper = FirebaseAuthHelper(firebaseAuth)

        val authStatusDataSource = BikerApp.authStatusDataSource
        val bikerHeadersUtil = BikerHeadersUtil(authStatusDataSource)
        // This header-adding client is used only to build the ApolloApi passed to the mobile and
        // PIN presenters.
        val apiClient = ApiClient.getCustomClient(bikerHeadersUtil)

        val firebaseDatabaseDefault = BikerApp.firebaseDatabaseDefault
        val firebaseDatabaseHelper = FirebaseDatabaseHelper(firebaseDatabaseDefault)

        val sharedPreferences = BikerApp.sharedPreferences
        val userProfileUtil = UserProfileUtil(sharedPreferences)

        // The decrypted value configures the SMS provider client. The elvis operator swaps a null
        // result for an empty string, so getSmsProviderClient always receives a non-null String.
        val decryptedValue = "uupt2U721+gPTxcXV6t3CalpwikOmqrozkSrMoH9sJEVh89g2MUas3K4LwUtsaJX"
                .decrypt("7XMr8gzh9cJQzH7a") ?: ""
        val smsProviderClient = ApiClient.getSmsProviderClient(decryptedValue)
        val smsProviderApi = ApiService.getSmsProviderApi(smsProviderClient)

        val networkStateDataSource = BikerApp.networkStateDataSource

        // The announcement API rides on the secure client, which is built from auth status and
        // network state. Only the requirements presenter receives it.
        val announcementApi = ApiService.getAnnouncementApi(ApiClient.getSecureClient(
                authStatusDataSource, networkStateDataSource))

        // The secondary database helper goes only to RequirementsApiImpl, alongside the
        // default-database helper.
        val firebaseDatabaseSecondary = BikerApp.firebaseDatabaseSecondary
        val secondaryFirebaseDatabaseHelper = FirebaseDatabaseHelper(firebaseDatabaseSecondary)

        val fcmInstance = FirebaseMessaging.getInstance()
        val firebaseNotificationsHelper = FirebaseNotificationsHelper(fcmInstance)

        val businessRulesDataSource = BikerApp.businessRulesDataSource
        val settingsDataSource = BikerApp.settingsDataSource

        initRequirementsPresenter(firebaseAuthHelper, firebaseDatabaseHelper,
                secondaryFirebaseDatabaseHelper, firebaseNotificationsHelper,
                businessRulesDataSource, settingsDataSource, userProfileUtil, announcementApi)

        initAcceptancePresenter()

        val deviceDetailsDataSource = BikerApp.deviceDetailsDataSource

        initMobileInputPresenter(firebaseAuthHelper, firebaseDatabaseHelper,
                FirebaseFunctionsHelper(BikerApp.firebaseFunctions), ApiService.getApolloApi(apiClient),
                smsProviderApi, authStatusDataSource, deviceDetailsDataSource, userProfileUtil)

        initPinInputPresenter(firebaseAuthHelper, firebaseDatabaseHelper,
                FirebaseFunctionsHelper(BikerApp.firebaseFunctions), ApiService.getApolloApi(apiClient),
                smsProviderApi, authStatusDataSource, deviceDetailsDataSource, userProfileUtil)
    }

    /**
     * The presenter is bound only after super.onCreate, because its items arrive later through
     * receiveItems.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)
        presenter.requestItems()
    }

    /**
     * The back image routes through onBackPressed, so it follows the same keyboard, previous-page
     * and confirmation order as the system back key. Next only asks the adapter to advance, so
     * before receiveItems it does nothing.
     */
    override fun bind() {
        val binding = getBinding()
        binding.imageviewButtonRequirementsBack.setOnClickListener { onBackPressed() }
        binding.floatingactionbuttonRequirementsNext.setOnClickListener(object : ThrottledOnClickListener(1000L) {
            override fun onThrottledClick(v: View) {
                itemsAdapter?.requestNextItem()
            }
        })
    }

    /**
     * The view is unbound before dispose, so work the presenter tears down cannot call back into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
        presenter.dispose()
    }

    /**
     * Back is handled in three stages, and each one consumes the press. First, an open soft
     * keyboard is closed. Next, the adapter steps to the previous page. Only when the adapter
     * reports false does exit() ask for confirmation. Example: on the first page with the keyboard
     * hidden, navigateToPreviousItem returns false and the confirmation dialog appears.
     */
    override fun onBackPressed() {
        val hasHidSoftKeyboard = hideSoftKeyboard()
        if (hasHidSoftKeyboard)
            return

        // No adapter yet: nothing to go back to and no exit confirmation
        val hasNavigatedToPreviousItem = itemsAdapter?.navigateToPreviousItem()
        if (hasNavigatedToPreviousItem == null || hasNavigatedToPreviousItem)
            return

        exit()
    }

    /**
     * Booking opens as a new task through asNewTask. This method does not call finish itself,
     * unlike navigateToProfileSetup.
     */
    override fun navigateToBooking() {
        val intent = Intent(this, BookingActivity::class.java)
        startActivity(intent.asNewTask())
    }

    /**
     * Finishing here means that pressing back in profile setup does not return to the requirements
     * pages.
     */
    override fun navigateToProfileSetup() {
        val intent = Intent(this, ProfileSetupActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Any earlier adapter is replaced by a fresh one over the same view pager. Example:
     * [ACCEPTANCE, PIN_INPUT] produces two pages in that order, and the mobile input fragment is
     * never created.
     */
    override fun receiveItems(items: List<RequirementItemType>) {
        val binding = getBinding()
        val pages = getRequirementItems(items)
        itemsAdapter = RequirementItemsAdapter.new(supportFragmentManager, pages,
                binding.viewpagerRequirementsContainer)
        // The Listener type is written in full because the RequirementItemsAdapter used above
        // resolves to this package's class, while the listener interface belongs to the common
        // package's adapter.
        itemsAdapter?.setListener(object : com.brivivo.angkas.common.requirements.RequirementItemsAdapter.Listener {
            override fun onItemChangeListener(itemType: RequirementItemType) {

            }

            // Reaching the end of the pages returns control to the presenter, which decides
            // whether to navigate to profile setup.
            override fun onLastItemReached() {
                presenter.requestProfileSetup()
            }
        })
    }

    /**
     * Dismissing the dialog by any means finishes the activity, so a deactivated account cannot
     * carry on with the flow.
     */
    override fun showAccountDeactivatedDialog(banStatus: BanStatus) {
        if (accountDeactivatedDialog != null) return
        accountDeactivatedDialog = AccountDeactivatedDialog.newInstance(banStatus)
        accountDeactivatedDialog?.setListener(object : BaseDialogFragment.Listener {
            override fun onDismiss() {
                finish()
            }
        })
        accountDeactivatedDialog?.show(supportFragmentManager,
                "DialogFragment.AccountDeactivated")
    }

    /**
     * Same guard-then-show pattern as the deactivated dialog, with its own field and tag, so both
     * dialogs can be tracked separately.
     */
    override fun showAccountSuspendedDialog(banStatus: BanStatus) {
        if (accountSuspendedDialog != null) return
        accountSuspendedDialog = AccountSuspendedDialog.newInstance(banStatus)
        accountSuspendedDialog?.setListener(object : BaseDialogFragment.Listener {
            override fun onDismiss() {
                finish()
            }
        })
        accountSuspendedDialog?.show(supportFragmentManager,
                "DialogFragment.AccountSuspended")
    }

    /**
     * Clears the signed-in user in the MoEngage SDK through MoECoreHelper.logoutUser with this
     * activity as context.
     */
    override fun notifyMoEngageUserLogout() {
        MoECoreHelper.logoutUser(this)
    }

    /**
     * Reached only when back cannot move to an earlier page. Only the positive button finishes the
     * activity; the negative button and dismissal leave the user on the current page.
     */
    private fun exit() {
        val title = getString(R.string.text_label_verification)
        val message = getString(R.string.text_label_verification_confirmation)
        val dialog = ConfirmationDialog.newInstance(title, message)
        dialog.setListener(object : ConfirmationDialog.Listener {
            override fun onPositiveButtonClick() {
                finish()
            }

            override fun onNegativeButtonClick() {

            }

            override fun onDismiss() {
            }
        })
        dialog.show(supportFragmentManager, "DialogFragment.ConfirmationDialog")
    }

    /**
     * Keeps the order of the presenter's list. Any type other than the three handled ones throws
     * IllegalArgumentException. A type listed twice would add the same cached fragment instance
     * twice, because each getter returns its stored field.
     */
    private fun getRequirementItems(items: List<RequirementItemType>): List<Fragment> {
        val requirementItems = mutableListOf<Fragment>()
        items.forEach {
            when (it) {
                RequirementItemType.ACCEPTANCE -> requirementItems += getAcceptanceFragment()
                RequirementItemType.MOBILE_NUMBER_INPUT -> requirementItems += getMobileInputFragment()
                RequirementItemType.PIN_INPUT -> requirementItems += getPinInputFragment()
                else -> throw IllegalArgumentException("Requirement item not recognized")
            }
        }
        return requirementItems
    }

    /**
     * Lookup order is the cached field, then a fragment the manager already holds under the
     * "AcceptanceFragment" tag (for example after recreation), then a new instance. The presenter
     * is set on every call because the presenter is rebuilt for each activity instance while a
     * restored fragment is not.
     */
    private fun getAcceptanceFragment(): AcceptanceFragment {
        if (acceptanceFragment == null) {
            acceptanceFragment = supportFragmentManager.findFragmentByTag("AcceptanceFragment")
                    as AcceptanceFragment? ?: AcceptanceFragment.newInstance()
        }
        acceptanceFragment?.setPresenter(acceptancePresenter)
        // The !! cannot fail here, because the branch above always assigns a non-null fragment
        // when the field was null.
        return acceptanceFragment!!
    }

    /**
     * Same lookup and presenter re-attachment as getAcceptanceFragment, using the
     * "MobileInputFragment" tag.
     */
    private fun getMobileInputFragment(): MobileInputFragment {
        if (mobileInputFragment == null) {
            mobileInputFragment = supportFragmentManager.findFragmentByTag("MobileInputFragment")
                    as MobileInputFragment? ?: MobileInputFragment.newInstance()
        }
        mobileInputFragment?.setPresenter(mobileInputPresenter)
        return mobileInputFragment!!
    }

    /**
     * Same lookup and presenter re-attachment as getAcceptanceFragment, using the
     * "PinInputFragment" tag.
     */
    private fun getPinInputFragment(): PinInputFragment {
        if (pinInputFragment == null) {
            pinInputFragment = supportFragmentManager.findFragmentByTag("PinInputFragment")
                    as PinInputFragment? ?: PinInputFragment.newInstance()
        }
        pinInputFragment?.setPresenter(pinInputPresenter)
        return pinInputFragment!!
    }

    /**
     * AcceptancePresenter takes no dependencies, unlike the other three presenters.
     */
    private fun initAcceptancePresenter() {
        acceptancePresenter = AcceptancePresenter()
    }

    /**
     * Builds the presenter through a chain: a remote API built from the Firebase helpers, Apollo
     * and the SMS provider, plus a local cache built from auth, device and profile data, combined
     * in a repository that the presenter wraps.
     */
    private fun initMobileInputPresenter(firebaseAuthHelper: FirebaseAuthHelper,
                                         firebaseDatabaseHelper: FirebaseDatabaseHelper,
                                         firebaseFunctionsHelper: FirebaseFunctionsHelper,
                                         apolloApi: ApolloApi, smsProviderApi: SmsProviderApi,
                                         authStatusDataSource: AuthStatusDataSource,
                                         deviceDetailsDataSource: DeviceDetailsDataSource,
                                         userProfileDataSource: UserProfileDataSource) {
        val mobileInputApi = MobileInputApiImpl(firebaseAuthHelper, firebaseFunctionsHelper,
                firebaseDatabaseHelper, apolloApi, smsProviderApi)
        val mobileInputCache = MobileInputCacheImpl(authStatusDataSource, deviceDetailsDataSource,
                userProfileDataSource)
        val mobileInputRepository = MobileInputRepository(mobileInputApi, mobileInputCache)

        mobileInputPresenter = MobileInputPresenter(mobileInputRepository)
    }

    /**
     * Mirrors initMobileInputPresenter with the PIN input API, cache and repository types, taking
     * the same kinds of arguments.
     */
    private fun initPinInputPresenter(firebaseAuthHelper: FirebaseAuthHelper,
                                      firebaseDatabaseHelper: FirebaseDatabaseHelper,
                                      firebaseFunctionsHelper: FirebaseFunctionsHelper,
                                      apolloApi: ApolloApi, smsProviderApi: SmsProviderApi,
                                      authStatusDataSource: AuthStatusDataSource,
                                      deviceDetailsDataSource: DeviceDetailsDataSource,
                                      userProfileDataSource: UserProfileDataSource) {
        val pinInputApi = PinInputApiImpl(firebaseAuthHelper, firebaseFunctionsHelper,
                firebaseDatabaseHelper, apolloApi, smsProviderApi)
        val pinInputCache = PinInputCacheImpl(authStatusDataSource, deviceDetailsDataSource,
                userProfileDataSource)
        val pinInputRepository = PinInputRepository(pinInputApi, pinInputCache)

        pinInputPresenter = PinInputPresenter(pinInputRepository)
    }

    /**
     * Combines remote sources (auth, both databases, notifications, announcements) and local
     * sources (business rules, settings, user profile) in a repository that also carries the
     * app-wide analytics data source.
     */
    private fun initRequirementsPresenter(firebaseAuthHelper: FirebaseAuthHelper,
                                          firebaseDatabaseHelper: FirebaseDatabaseHelper,
                                          secondaryFirebaseDatabaseHelper: FirebaseDatabaseHelper,
                                          firebaseNotificationsHelper: FirebaseNotificationsHelper,
                                          businessRulesDataSource: BusinessRulesDataSource,
                                          settingsDataSource: SettingsDataSource,
                                          userProfileDataSource: UserProfileDataSource,
                                          announcementApi: AnnouncementApi) {
        val requirementsApi = RequirementsApiImpl(firebaseAuthHelper, firebaseDatabaseHelper,
                secondaryFirebaseDatabaseHelper, firebaseNotificationsHelper, announcementApi)
        val requirementsCache = RequirementsCacheImpl(businessRulesDataSource, settingsDataSource,
                userProfileDataSource)
        val analyticsDataSource = BikerApp.analyticsDataSource
        val requirementsRepository = RequirementsRepository(requirementsApi, requirementsCache,
                analyticsDataSource)

        presenter = RequirementsPresenter(requirementsRepository)
    }
}
