/*
 * Binds a profile screen's view to an abstract presenter through BasePresenter<View>. Presenter
 * methods return nothing, so profile data, user info, confirmations and navigation all come back
 * as calls on the View.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.BikerProfile
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.UserInfo

class ProfileContract {

    interface View : BaseViewActivity {
        fun receiveBikerProfile(profile: BikerProfile)
        fun receiveUserInfo(userInfo: UserInfo)
        fun showSignOutConfirmation()
        fun navigateToSignIn()
        fun showRefreshProfileConfirmation(isTimeout: Boolean)
        fun showRefreshProfileSuccess()
        /**
         * Takes the whole BikerStatus, so the view derives the refresh button's state from the
         * status itself.
         */
        fun setRefreshProfileButtonState(bikerStatus: BikerStatus)
        fun notifyMoEngageUserLogout()
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestUserInfo()
        abstract fun requestBikerProfile()
        abstract fun requestRefreshProfile()
        abstract fun checkBikerStatus()
        abstract fun continueRefreshProfile()
        abstract fun submitSignOutConfirmation()
        abstract fun requestSignOut()
        abstract fun forceLogout()
    }
}
