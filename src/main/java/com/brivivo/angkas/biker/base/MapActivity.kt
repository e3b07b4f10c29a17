/*
 * Map-based activity base that opens the support screen and shows at most one ErrorDialog at a
 * time, keeping it in errorDialog until it is dismissed.
 */
package com.brivivo.angkas.biker.base

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.biker.supportinformation.SupportInformationActivity
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.models.Error

abstract class MapActivity<VB : ViewBinding> : com.brivivo.angkas.biker.widgets.MapActivity<VB>(),
    BaseViewActivity {

    override fun navigateToSupport() {
        startActivity(Intent(this, SupportInformationActivity::class.java))
    }

    override fun showError(error: Error) {
        // Returns early while a dialog is held, so errors that arrive during that time are dropped
        // and never reported.
        if (errorDialog != null) {
            return
        }
        ErrorDialog.newInstance(error).also {
            // Clearing errorDialog first lets the next error show a dialog; the report is then
            // sent with the details from the dismissal.
            it.setOnDismissListener { reportDetails ->
                errorDialog = null
                errorPresenter.submitReport(
                    reportDetails = reportDetails,
                    code = error.code,
                    label = error.label,
                    errorMessage = error.errorMessage,
                    cfName = error.cfName,
                    cfParameters = error.cfParameters
                )
            }
            it.setOnContactClickListener {
                navigateToSupport()
            }
        }.also {
            errorDialog = it
        }
        errorDialog?.show(supportFragmentManager, "DialogFragment.ErrorDialog")
    }
}
