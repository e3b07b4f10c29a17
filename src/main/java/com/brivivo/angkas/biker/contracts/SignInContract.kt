/*
 * Sign-in contract: three presenter request methods start device-id and mobile sign-in work, and
 * the view answers with one of two navigation calls.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class SignInContract {

    interface View : BaseViewActivity {
        fun navigateToRequirements()
        fun navigateToDeviceIdLink()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestDeviceId()
        abstract fun requestMobileSignIn()
        abstract fun requestDeviceIdLink()
    }
}
