/*
 * Shows an error dialog for a failed OTP step, choosing its title, body text and buttons from the
 * numeric error code in the fragment arguments. newInstance stores the code and label, onCreate
 * reads them back, and onCreateView builds the body before showing it. The user can then open
 * OtpTroubleshootDialog with the same code, open the instant service form in a browser, or
 * confirm, which notifies the registered Listener and closes the dialog.
 */
package com.brivivo.angkas.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.databinding.FragmentDialogOtpErrorBinding
import com.brivivo.angkas.common.models.Error

class OtpErrorDialog : DialogFragment() {
    private var spannable: SpannableStringBuilder? = null
    private var message: String? = null
    /**
     * Null only when the fragment has no arguments; Bundle.getInt gives 0 for a missing key.
     */
    private var code: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            code = it.getInt(ARGUMENTS_CODE)
            message = it.getString(ARGUMENTS_MESSAGE)
            spannable = it.getCharSequence(ARGUMENTS_SPANNABLE)?.let { text -> SpannableStringBuilder(text) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentDialogOtpErrorBinding.inflate(inflater, container, false).run {
            // Must run before setText below, because it builds the spannable that is shown and
            // sets which buttons are visible.
            setOtpErrorMessage(this)

            textviewErrorMessage.apply {
                setText(spannable, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
            }

            buttonErrorTroubleshoot.setOnClickListener {
                // Passes the same code on so that dialog can pick its tips page for codes 10 and
                // 30.
                OtpTroubleshootDialog.newInstance(code).show(
                    parentFragmentManager,
                    TextDialog.TAG
                )
            }
            buttonInstantService.setOnClickListener {
                openWebLink(URL_INSTANT_SERVICE)
            }
            buttonErrorConfirm.setOnClickListener {
                // The listener is kept only in this field and not in the arguments, so after the
                // fragment is recreated it is null and the callback is skipped unless setListener
                // is called again.
                listener?.onDismiss()
                dismissAllowingStateLoss()
            }

            return root
        }
    }

    private var listener: Listener? = null
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss()
    }

    /**
     * Codes 1 and -1 show only the confirm button, while 10 and 30 hide it and show the
     * troubleshoot and instant service buttons. For any other code, such as 0, no branch runs, the
     * layout's own visibility stays as it is, and the body becomes just a newline.
     */
    private fun setOtpErrorMessage(binding: FragmentDialogOtpErrorBinding) {
        val builder = SpannableStringBuilder()
        var str: String? = null

        // Codes 1 and -1 are reported as an invalid OTP
        if (code == 1 || code == -1) {
            binding.buttonErrorConfirm?.visibility = View.VISIBLE
            binding.buttonErrorTroubleshoot?.visibility = View.GONE
            binding.buttonInstantService?.visibility = View.GONE
            binding.textviewErrorCode?.apply { text = context?.getString(R.string.invalid_exp) }
            str = context?.getString(R.string.invalid_otp_message)
        }

        if (code != null && code == 10) {
            binding.buttonErrorConfirm?.visibility = View.GONE
            binding.buttonErrorTroubleshoot?.visibility = View.VISIBLE
            binding.buttonInstantService?.visibility = View.VISIBLE
            binding.textviewErrorCode?.apply { text = context?.getString(R.string.unrecognized_mobile_number) }
            str = context?.getString(R.string.unrecognized_mobile_number_message)
        }

        if (code != null && code == 30) {
            binding.buttonErrorConfirm?.visibility = View.GONE
            binding.buttonErrorTroubleshoot?.visibility = View.VISIBLE
            binding.buttonInstantService?.visibility = View.VISIBLE
            binding.textviewErrorCode?.apply { text = context?.getString(R.string.unrecognize_device) }
            str = context?.getString(R.string.unrecognize_device_message)
        }

        builder.append(SpannableString(str.orEmpty()))
        builder.append("\n")
        spannable = builder
    }

    private fun openWebLink(url: String) {
        try {
            // If no app can handle the URL, startActivity throws, so the dialog stays open and a
            // toast is shown; it is dismissed only after a successful launch.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            dismissAllowingStateLoss()
        }catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context,"Unable to open the link.",Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val ARGUMENTS_SPANNABLE = "spannable"
        private const val ARGUMENTS_MESSAGE = "message"
        private const val ARGUMENTS_CODE = "code"
        const val TAG = "DialogFragment.OtpErrorDialog"

        private const val URL_INSTANT_SERVICE = "https://docs.google.com/forms/d/e/INSTANT_SERVICE_FORM_ID/viewform"

        /**
         * The body is rebuilt from the code in onCreateView, so no spannable is stored here.
         */
        fun newInstance(error: Error): OtpErrorDialog {
            return OtpErrorDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENTS_CODE, error.code)
                    putString(ARGUMENTS_MESSAGE, error.label)
                }
            }
        }
    }
}
