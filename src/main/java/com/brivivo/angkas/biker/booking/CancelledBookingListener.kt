/*
 * Dismisses the cancelled-booking dialog on its back button, allowing state loss so it works after
 * state is saved.
 */
package com.brivivo.angkas.biker.booking

import com.brivivo.angkas.biker.dialog.CancelledBookingDialog

internal class CancelledBookingListener(private val dialog: CancelledBookingDialog) : CancelledBookingDialog.Listener {
  override fun onBackToDashboardButtonClick() = dialog.dismissAllowingStateLoss()
}
