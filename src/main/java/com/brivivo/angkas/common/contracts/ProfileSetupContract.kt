/*
 * Declares the profile-setup activity view and a presenter generic over View subtypes, so a
 * subclass can bind a richer view. navigateToExit defaults signedOut to false.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class ProfileSetupContract {

    interface View : BaseViewActivity {

        fun navigateToBooking()

        fun navigateToExit(signedOut: Boolean = false)

        fun notifyMoEngageUserLogout()

    }

    abstract class Presenter<T: View> : BasePresenter<T>(){

        abstract fun requestBooking()

        abstract fun requestExit()

        abstract fun requestSignOut()

    }

}
