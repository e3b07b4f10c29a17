/*
 * Pairs a lockout activity with a presenter that requests the timer and lock state and submits an
 * unlock. The view receives the duration as a String, not as a number.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class LockoutContract {
    interface View: BaseViewActivity {
        fun receiveTimerDuration(duration: String)
        fun receiveLockStatus(isLocked: Boolean)
        fun showTimer()
        fun hideTimer()
        fun navigateToBooking()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestTimerDuration()
        abstract fun requestLockStatus()
        abstract fun submitUnlockRequest()
    }
}
