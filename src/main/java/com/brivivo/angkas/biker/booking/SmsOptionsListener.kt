/*
 * Handles SmsOptionsDialog events: confirming starts the intent that CommonUtil.buildSmsIntent
 * builds from the number and chosen option, and dismissing clears the activity's dialog reference.
 */
package com.brivivo.angkas.biker.booking

import com.brivivo.angkas.biker.dialog.SmsOptionsDialog
import com.brivivo.angkas.common.utils.CommonUtil

internal class SmsOptionsListener(
  private val dialog: SmsOptionsDialog,
  private val phoneNumber: String,
  private val activity: BookingActivity) : SmsOptionsDialog.Listener {

  override fun onConfirm(option: String) {
    dialog.startActivity(CommonUtil.buildSmsIntent(phoneNumber, option))
  }

  override fun onDismiss() {
    activity.smsOptionsDialog = null
  }
}
