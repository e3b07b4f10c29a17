package com.brivivo.angkas.common.browser

import com.brivivo.angkas.common.contracts.BrowserContract

/**
 * Opens the given URL; without one there is nothing to show, so the view goes back.
 */
class BrowserPresenter : BrowserContract.Presenter() {

    override fun requestUrl(url: String?) {
        if (url.isNullOrBlank()) view?.navigateBack()
        else view?.navigateToUrl(url)
    }
}
