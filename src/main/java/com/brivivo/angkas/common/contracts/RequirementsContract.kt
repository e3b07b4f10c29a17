/*
 * Declares the requirements activity view and a presenter generic over View subtypes. The view
 * receives RequirementItemType items, navigates to booking or profile setup, and has separate
 * deactivated and suspended dialogs, each given the BanStatus to show.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.RequirementItemType

class RequirementsContract {

    interface View : BaseViewActivity {

        fun navigateToBooking()

        fun navigateToProfileSetup()

        fun notifyMoEngageUserLogout()

        fun receiveItems(items: List<RequirementItemType>)

        fun showAccountDeactivatedDialog(banStatus: BanStatus)

        fun showAccountSuspendedDialog(banStatus: BanStatus)

    }

    abstract class Presenter<T: View> : BasePresenter<T>() {

        abstract fun requestBusinessRules()

        abstract fun requestItems()

        abstract fun requestProfileSetup()

        abstract fun submitPushToken()

    }

}
