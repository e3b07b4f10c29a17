/*
 * Pairs a gift announcement activity with a presenter that can close it immediately or with a
 * delay. The view's only callback, startClosing, carries a shouldDelay flag.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class GiftingContract {
    interface View: BaseViewActivity {
        fun startClosing(shouldDelay: Boolean)
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun closeGiftAnnouncement()
        abstract fun closeGiftAnnouncementWithDelay()
    }
}
