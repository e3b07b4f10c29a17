/*
 * Builds a new list on each call holding three localized SMS templates, in the order received
 * booking, bad traffic, pick-up point inquiry.
 */
package com.brivivo.angkas.biker.utils

import android.content.Context
import com.brivivo.angkas.biker.R

object SmsOptionsUtil {

    fun getTemplates(context: Context): ArrayList<String> =
        arrayListOf(
            context.getString(R.string.sms_option_received_booking),
            context.getString(R.string.sms_option_bad_traffic),
            context.getString(R.string.sms_option_pick_up_point_inquiry)
        )
}
