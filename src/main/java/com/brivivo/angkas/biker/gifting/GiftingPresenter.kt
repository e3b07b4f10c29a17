/*
 * Turns the view's two close requests into startClosing, immediate or delayed; both do nothing
 * while no view is bound.
 */
package com.brivivo.angkas.biker.gifting

import com.brivivo.angkas.biker.contracts.GiftingContract

class GiftingPresenter : GiftingContract.Presenter() {

    override fun closeGiftAnnouncement() {
        getView()?.startClosing(false)
    }

    override fun closeGiftAnnouncementWithDelay() {
        getView()?.startClosing(true)
    }
}
