/*
 * Fragment base that shows errors in an ErrorDialog and sends its contact action to the support
 * screen. When the dialog is dismissed, the text it hands back is sent as a report through the
 * host activity's errorPresenter, but only if the host is a BaseActivity; otherwise nothing is
 * reported.
 */
package com.brivivo.angkas.biker.base

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.biker.supportinformation.SupportInformationActivity
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.models.Error

abstract class BaseFragment<VB : ViewBinding> : com.brivivo.angkas.common.base.BaseFragment<VB>(),
    BaseViewFragment {

    override fun navigateToSupport() {
        startActivity(Intent(requireActivity(), SupportInformationActivity::class.java))
    }

    /**
     * Handles a plain code and message: the message becomes the label, and errorMessage and the
     * cloud function fields are sent as empty strings.
     */
    override fun showError(code: Int, message: String) {
        val dialog = ErrorDialog.newInstance(code, message)
        dialog.apply {
            setOnDismissListener {
                (activity as? BaseActivity<*>)?.apply {
                    errorPresenter.submitReport(
                        reportDetails = it,
                        code = code,
                        label = message,
                        errorMessage = "",
                        cfName = "",
                        cfParameters = ""
                    )
                }
            }
            setOnContactClickListener {
                navigateToSupport()
            }
            // Shown on parentFragmentManager under the same tag that MapActivity uses; each call
            // here creates and shows a new dialog.
            show(this@BaseFragment.parentFragmentManager, "DialogFragment.ErrorDialog")
        }
    }

    /**
     * Copies every field of the Error into the report, unlike the code-and-message overload.
     */
    override fun showError(error: Error) {
        val dialog = ErrorDialog.newInstance(error)
        dialog.apply {
            setOnDismissListener {
                (activity as? BaseActivity<*>)?.apply {
                    errorPresenter.submitReport(
                        reportDetails = it,
                        code = error.code,
                        label = error.label,
                        errorMessage = error.errorMessage,
                        cfName = error.cfName,
                        cfParameters = error.cfParameters
                    )
                }
            }
            setOnContactClickListener {
                navigateToSupport()
            }
            show(this@BaseFragment.parentFragmentManager, "DialogFragment.ErrorDialog")
        }
    }
}
