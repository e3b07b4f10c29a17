/*
 * Shows troubleshooting options for an OTP error code, and each option opens a web form or page in
 * a browser. newInstance stores the code only when it is non-null, onCreate reads it back, and
 * bind wires up the clicks, choosing the tips page by code.
 */
package com.brivivo.angkas.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.databinding.FragmentDialogErrorTroubleshootBinding

class OtpTroubleshootDialog: BaseDialogFragment<FragmentDialogErrorTroubleshootBinding>() {
    /**
     * Becomes 0, not null, when newInstance got a null code, since getInt falls back to 0 for a
     * missing key.
     */
    private var code: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            code = it.getInt(ARGUMENTS_CODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setViewBinding(FragmentDialogErrorTroubleshootBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        // No listeners are attached while the binding is null.
        binding?.let { binding ->

            binding.textviewBecomeBiker.setOnClickListener {
                openWebLink(URL_BECOME_BIKER)
            }
            binding.textviewTroubleshootingTips.setOnClickListener {
                // Only codes 10 and 30 have a tips page, so for any other code, including 0, the
                // click does nothing.
                if (code!=null && code == 10) {
                    openWebLink(URL_ERROR_10_TROUBLESHOOTING)
                }
                if (code!=null && code == 30) {
                    openWebLink(URL_ERROR_30_TROUBLESHOOTING)
                }
            }
            binding.buttonErrorConfirm.setOnClickListener {
                openWebLink(URL_INSTANT_SERVICE)
            }
        }
    }

    /**
     * Dismisses the dialog after a successful launch. If startActivity throws, for example because
     * no app handles the URL, the dialog stays open and a toast is shown.
     */
    private fun openWebLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            dismissAllowingStateLoss()
        }catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context,"Unable to open the link.",Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val ARGUMENTS_CODE = "code"
        const val TAG = "DialogFragment.OtpTroubleshootDialog"

        private const val URL_INSTANT_SERVICE = "https://docs.google.com/forms/d/e/INSTANT_SERVICE_FORM_ID/viewform"
        private const val URL_ERROR_10_TROUBLESHOOTING = "http://www.rideapp.example/error-10-troubleshooting"
        private const val URL_ERROR_30_TROUBLESHOOTING = "http://www.rideapp.example/error-30-troubleshooting"
        private const val URL_BECOME_BIKER = "https://docs.google.com/forms/d/e/BECOME_BIKER_FORM_ID/viewform"

        fun newInstance(errorcode: Int?): OtpTroubleshootDialog {
            return OtpTroubleshootDialog().apply {
                arguments = Bundle().apply {
                    errorcode?.run {
                        putInt(ARGUMENTS_CODE,errorcode)
                    }
                }
            }
        }
    }
}
