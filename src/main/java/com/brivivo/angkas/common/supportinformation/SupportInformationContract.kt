/*
 * Declares the support information screen's view callbacks and the presenter request that fills
 * it.
 */
package com.brivivo.angkas.common.supportinformation

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity
import com.brivivo.angkas.common.models.SupportInformation

/**
 * Pairs the support information screen's view with its presenter.
 */
class SupportInformationContract {

  interface View : BaseViewActivity {
    fun navigateToDeviceBrowser(url: String)
    fun navigateToEmailSupport(email: String)
    fun navigateToInAppBrowser(url: String)
    fun navigateToPhoneSupport(phoneNumber: String)
    fun receiveSupportInformation(supportInformation: SupportInformation)
  }

  abstract class Presenter : BasePresenter<View>() {
    /**
     * The result comes back through View.receiveSupportInformation. SupportInformationPresenter
     * delivers it in the same call.
     */
    abstract fun requestSupportInformation()
  }
}
