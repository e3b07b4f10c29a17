/*
 * Builds the booking screen's navigation drawer entries. Each entry pairs a type tag with an icon
 * drawable and a label string read from the Resources passed in.
 */
package com.brivivo.angkas.biker.booking

import android.content.res.Resources
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.models.BookingDrawerItem

/**
 * Resources is held so labels are looked up each time the list is built, not stored as text.
 */
class BookingDrawerItemsUtil(private val resources: Resources) {

    /**
     * Each call returns a new ArrayList in a fixed order: history, wallet, incentives,
     * notifications, support, trainings, insurance, diagnostic. A caller may reorder or remove
     * entries without affecting later calls. The diagnostic entry is added unconditionally.
     */
    fun getDrawerItems(): ArrayList<BookingDrawerItem> {
        return arrayListOf(
            BookingDrawerItem(
                BookingDrawerItem.Type.HISTORY,
                R.drawable.ic_drawer_history,
                resources.getString(R.string.text_label_drawer_history)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.WALLET,
                R.drawable.ic_drawer_wallet,
                resources.getString(R.string.text_label_drawer_wallet)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.INCENTIVES,
                R.drawable.ic_drawer_incentives,
                resources.getString(R.string.text_label_drawer_incentives)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.NOTIFICATIONS,
                R.drawable.ic_drawer_notifications,
                resources.getString(R.string.text_label_drawer_notifications)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.SUPPORT,
                R.drawable.ic_drawer_support,
                resources.getString(R.string.text_label_drawer_support)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.TRAININGS,
                R.drawable.ic_drawer_helmet,
                resources.getString(R.string.text_label_drawer_trainings)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.INSURANCE,
                R.drawable.ic_drawer_insurance,
                resources.getString(R.string.text_label_drawer_insurance)
            ),
            BookingDrawerItem(
                BookingDrawerItem.Type.DIAGNOSTIC,
                R.drawable.baseline_bug_report_24,
                resources.getString(R.string.text_label_diagnostic_mode)
            )
        )
    }
}
