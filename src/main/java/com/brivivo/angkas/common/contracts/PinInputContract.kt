/*
 * Pairs the PIN fragment view with its presenter. The view's receive callbacks carry the mobile
 * number and the resend countdown value as a Long, and its show and hide callbacks cover PIN
 * errors, success and error dialogs. The presenter exposes the matching requests and submitPin.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.UserInfo

class PinInputContract {

    interface View : BaseViewFragment {

        fun receiveMobileNumber(number: String)

        fun receivePinResendCountdownTimer(countDownTimerValue: Long)

        fun setMoEngageUserInfo(userInfo: UserInfo?)

        fun showSuccess()

        fun showPinError(isEmpty: Boolean)

        fun hidePinError()

        fun showDialog(error: Error)

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun requestMobileNumber()

        abstract fun requestPinResend()

        abstract fun requestPinResendTimer()

        abstract fun submitPin(pin: String)

    }

}
