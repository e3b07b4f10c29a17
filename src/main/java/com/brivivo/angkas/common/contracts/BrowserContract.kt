/*
 * The activity view can either go back or load a page, and the presenter, typed to that View,
 * takes a URL that may be null.
 */
package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

/**
 * Pairs the in-app browser's view with its presenter.
 */
class BrowserContract {

    interface View : BaseViewActivity {

        fun navigateBack()

        fun navigateToUrl(url: String)

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun requestUrl(url: String?)

    }

}
