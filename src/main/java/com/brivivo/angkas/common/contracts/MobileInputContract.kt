/*
 * Pairs the mobile-number fragment view with its presenter. The presenter takes the number through
 * submitMobileNumber, and the view offers success, inline error and dialog callbacks for the
 * outcome.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.UserInfo

class MobileInputContract {

    interface View : BaseViewFragment {

        fun showSuccess()

        fun setMoEngageUserInfo(userInfo: UserInfo?)

        fun showMobileNumberError(isEmpty: Boolean)

        fun hideMobileNumberError()

        fun showDialog(error: Error)

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun submitMobileNumber(number: String)

    }

}
