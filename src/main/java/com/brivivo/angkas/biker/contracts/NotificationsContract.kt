/*
 * Pairs a notification list activity with a presenter that loads the first items and then more.
 * The view receives items, toggles an empty state and navigates to a details URL or to booking.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.Announcement
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

import java.util.ArrayList

class NotificationsContract {
    interface View: BaseViewActivity {
        fun receiveNotificationItems(notificationItems: ArrayList<Announcement>)
        fun setEmptyStateVisibility(isVisible: Boolean)
        fun navigateToNotificationDetails(url: String)
        fun navigateToBooking()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestNotifications()
        /**
         * requestedOffset defaults to null, so requestMoreNotifications() passes no offset and the
         * implementation decides where to continue.
         */
        abstract fun requestMoreNotifications(requestedOffset: Int? = null)
    }
}
