/*
 * Declares the start screen's view/presenter contract: the view handles navigation and initial
 * permission requests, and the presenter exposes the matching request actions.
 */
package com.brivivo.angkas.common.start

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class StartContract {

  interface View : BaseViewActivity {
    fun navigateToBikerSignUp()
    fun navigateToDeviceIdLink()
    fun navigateToRequirements()
    fun requestInitialPermissions()
  }

  abstract class Presenter : BasePresenter<View>() {
    abstract fun requestBikerSignUp()
    abstract fun requestDeviceId()
    abstract fun requestDeviceIdLink()
    abstract fun requestRequirements()
  }
}
