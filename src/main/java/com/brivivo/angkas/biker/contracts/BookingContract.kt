/*
 * Declares the view/presenter pair for the main booking screen. The presenter has methods that ask
 * for data or submit actions, and the view gets results back through receive, show and navigate
 * callbacks. BasePresenter<View> ties the presenter to this View type, so an implementation can
 * call back only into the methods listed here. Some members have default arguments. Kotlin fixes a
 * default at the declaration, so an override inherits it and cannot change it. The contract itself
 * holds no state and imposes no call order.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.biker.models.BookingLocation
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.models.SnackbarType
import com.brivivo.angkas.biker.models.Status
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.Location
import com.brivivo.angkas.common.models.MobileProvider
import com.brivivo.angkas.common.models.ReminderType
import com.brivivo.angkas.common.models.ServiceType

import java.util.ArrayList

class BookingContract {
    interface View : BaseViewActivity {
        fun navigateToEmergencyCall(phoneNumber: String)
        fun navigateToFareBreakdown()
        fun navigateToNotifications()
        fun navigateToPassengerCall(phoneNumber: String)
        fun navigateToDailyTempCheck(id: String)
        fun navigateToLockout()
        fun navigateToSignIn()
        fun navigateToOrderConfirmation()
        fun navigateToProfile()
        fun navigateToTopUp()
        fun navigateToWallet()
        fun navigateToIncentives()
        fun navigateToHistory()
        fun navigateToSupportInformation()
        fun navigateToHotline()
        fun navigateToInsurance()
        fun navigateToTrainings()
        fun receiveWalletBalance(walletBalance: Double)
        fun receiveActiveIncentivesCount(incentivesCount: Int)
        fun receiveBikerStats(stats: BikerStats)
        fun receiveBookingDetails(bookingDetails: BookingDetails)
        fun receiveCurrentLocationUpdates(location: Location)
        /**
         * java.util.ArrayList is the same type that Kotlin's ArrayList aliases, so callers can
         * pass either one.
         */
        fun receiveDrawerItems(drawerItems: ArrayList<BookingDrawerItem>)
        /**
         * latestJobDetailsStatus defaults to null but comes before the required isECash. A caller
         * that omits it must therefore name the last argument, as in receiveJobDetails(details,
         * isECash = true).
         */
        fun receiveJobDetails(jobDetails: JobDetails,
                              latestJobDetailsStatus: JobDetails.Status? = null,
                              isECash: Boolean)
        fun receiveProfile(firstName: String?, profilePicture: String?)
        fun receiveServiceZoneCode(serviceZoneCode: String)
        fun receiveStatus(status: Status)
        fun resetBookingCancelFreeze()
        fun setBookingCancelFreeze(maxCanceledBookings: Int)
        fun enableStatusUpdates(isEnabled: Boolean)
        fun showAnnouncementDialog(details: String)
        fun showCancelledBookingDialog()
        /**
         * orderValue is the only nullable argument, so the view must handle a missing order value,
         * while baseFare is always given.
         */
        fun showCardPaymentFailedDialog(serviceType: ServiceType, isECashEnabled: Boolean, baseFare: Double, orderValue: Double?)
        fun requestOverdrawSettingsResolution()
        fun showOverdrawSettingsWarning()
        fun showNearbyLocationError()
        fun showConnectionError()
        fun showCancelReasons(reasons: List<CancelReason>)
        fun showCurrentServiceTypes(serviceTypeIds: ArrayList<Int>)
        fun showDropOffOption(dropOffLocation: BookingLocation, hasPendingRequest: Boolean)
        fun showInsufficientCredits()
        fun showPendingCustomerConfirmation()
        fun showCancelJobConfirmationDialog()
        /**
         * serviceType defaults to ServiceType.PASSENGER, so a bare showPickUpOption() call through
         * this interface shows the passenger variant.
         */
        fun showPickUpOption(serviceType: ServiceType = ServiceType.PASSENGER)
        fun showReminders(reminderType: ReminderType)
        fun showSnackbar(snackbarType: SnackbarType)
        fun showOrderConfirmationOption()
        fun showWaitLimitDialog(duration: Long)
        fun hideJobDetails()
        fun clearJobDetails()
        fun popUpLogWindow()
        fun requestLocationSettingsResolution()
        fun notifyMoEngageUserLogout()
    }

    /**
     * Every member is abstract, so a concrete presenter must implement all of them. Only the
     * cancel request and the card-payment confirmation declare defaults.
     */
    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestActiveIncentivesCount()
        abstract fun requestWallet()
        abstract fun requestLockoutStatus()
        abstract fun requestBookingDetails()
        abstract fun requestDiagnostic()
        abstract fun requestIncentives()
        abstract fun requestInsurance()
        abstract fun requestTrainings()
        abstract fun requestTopUp()
        abstract fun requestBikerStats()
        abstract fun requestHistory()
        abstract fun requestHotline()
        abstract fun requestEmergencyCall(mobileProvider: MobileProvider)
        abstract fun requestNotifications()
        abstract fun requestPassengerCall(phoneNumber: String)
        abstract fun requestDailyTempCheck()
        abstract fun requestServiceZoneCode()
        abstract fun requestDrawerItems(showDiagnostics: Boolean)
        abstract fun requestJobDetails()
        abstract fun requestLocationResolution()
        abstract fun requestSignatureValidation()
        abstract fun requestBookingCompletionUpdates()
        abstract fun requestBookingCancellationUpdates()
        abstract fun requestCurrentLocationUpdates()
        abstract fun requestChargeStateUpdates()
        abstract fun requestCurrentServiceTypes()
        abstract fun requestCancelReasons()
        abstract fun requestBookingDefaultedAcceptanceStatus()
        abstract fun requestAnnouncement()
        abstract fun requestSupportInformation()
        abstract fun requestWalletBalance()
        abstract fun requestLocationAvailabilityUpdates()
        abstract fun requestOrderAmountConfirmation()
        abstract fun requestOverdrawSettingsRecheck()
        abstract fun submitAtPickUpConfirmation()
        abstract fun disableReminderRepetition(reminderTypeId: Int)
        abstract fun submitStatusChangeRequest(currentStatus: Status)
        abstract fun submitOnlineStatus(status: Status)
        abstract fun submitPassengerPickUpConfirmation()
        abstract fun forceRefreshBikerProfile()
        abstract fun refreshSession()

        /**
         * note defaults to null, so submitCancelBookingRequest(reason) sends no note. Because note
         * is nullable, an implementation must also handle an explicit null.
         */
        abstract fun submitCancelBookingRequest(cancelReason: CancelReason, note: String? = null)

        abstract fun submitOrderItemsConfirmation()
        abstract fun submitAnnouncementConfirmation()
        abstract fun submitPassengerDropOffConfirmation()

        /**
         * isCancel defaults to false, so a call with no argument behaves exactly like passing
         * false.
         */
        abstract fun submitCardPaymentStatusSeenConfirmation(isCancel: Boolean = false)
    }
}
