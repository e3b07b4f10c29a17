/*
 * Shows an error dialog with a styled message, the error code and an optional free-text report,
 * then hands the report text to a listener when it is dismissed. Factories store the code and
 * either a plain message or a ready spannable in the arguments, and onCreate reads them back.
 * Unless a spannable arrived, bind builds one with setGenericErrorMessage before putting it on
 * screen. The message carries links that open web pages and close the dialog. For codes -1 and 30,
 * a help-form link appears only when at least an hour has passed since it was last clicked, using
 * timestamps kept in AppPreference.
 */
package com.brivivo.angkas.common.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.databinding.FragmentDialogErrorBinding
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.utils.AppPreference
import com.brivivo.angkas.common.utils.CommonTextUtil
import com.brivivo.angkas.common.utils.Constants

class ErrorDialog : BaseDialogFragment<FragmentDialogErrorBinding>() {
    companion object {
        const val TAG = "DialogFragment.ErrorDialog"
        private const val URL_FACEBOOK =
            "https://www.facebook.com/ExamplePage/posts/example-post"
        private const val URL_GOOGLE_FORM =
            "https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform"

        private const val COLOR_CTA_BLUE = "#10AEE5"
        private const val ARGUMENTS_CODE = "code"
        private const val ARGUMENTS_MESSAGE = "message"
        private const val ARGUMENTS_SPANNABLE = "spannable"

        fun newInstance(code: Int, message: String?) = ErrorDialog().apply {
            arguments = Bundle().apply {
                putInt(ARGUMENTS_CODE, code)
                putString(ARGUMENTS_MESSAGE, message)
            }
        }

        fun newInstance(error: Error) = newInstance(error.code, error.label)

        fun newInstance(code: Int, spannable: SpannableStringBuilder) = ErrorDialog().apply {
            arguments = Bundle().apply {
                putInt(ARGUMENTS_CODE, code)
                putCharSequence(ARGUMENTS_SPANNABLE, spannable)
            }
        }
    }

    /**
     * Receives the report field's text on each dismissal.
     */
    private var onDismissListener: ((String) -> Unit)? = null
    private var onContactClickListener: (() -> Unit)? = null
    private var code: Int? = null
    private var message: String? = null
    private var spannable: SpannableStringBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt yields 0 when the key is absent, so code stays null only when there are no
            // arguments at all.
            code = it.getInt(ARGUMENTS_CODE)
            message = it.getString(ARGUMENTS_MESSAGE)
            spannable = it.getCharSequence(ARGUMENTS_SPANNABLE)?.let { text -> SpannableStringBuilder(text) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDialogErrorBinding.inflate(
            inflater,
            container,
            false
        ).let(::setViewBinding)
    }

    override fun bind() {
        // Must run first: it builds the spannable that setText below displays, unless a spannable
        // was read from arguments. It leads with the message, or the generic one when none is set.
        if (spannable == null) setGenericErrorMessage()
        // Nothing is shown or wired while the binding is not set.
        binding?.run {
            textviewErrorMessage.run {
                setText(spannable, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
            }
            textviewErrorCode.text =
                getString(R.string.template_error_code, code?.toString())
            // Switches into report mode: the details field appears, this button hides and the
            // confirm button is relabelled to submit. The field's visibility is the only record of
            // that mode, and the confirm handler below reads it.
            buttonErrorReport.setOnClickListener {
                edittextReportDetails.visibility = View.VISIBLE
                buttonErrorReport.visibility = View.GONE
                buttonErrorConfirm.text = getString(R.string.button_label_submit)
            }
            buttonErrorConfirm.setOnClickListener {
                // In report mode a blank entry keeps the dialog open and sets an error on the
                // field; a report of only spaces, for example, counts as blank. Any non-blank
                // text, or confirming outside report mode, dismisses the dialog.
                if (binding?.edittextReportDetails?.visibility == View.VISIBLE
                ) {
                    if (binding?.edittextReportDetails?.text.toString().isBlank()) {
                        val textInputEditText = binding?.edittextReportDetails
                        textInputEditText?.error =
                            getString(R.string.error_label_empty_report)
                    } else {
                        dismissAllowingStateLoss()
                    }
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super and passes the details field's current text on every dismissal,
        // including those a link triggers, so callers get a value even when the field was never
        // revealed.
        onDismissListener?.invoke(binding?.edittextReportDetails?.text.toString())
        super.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: (String) -> Unit) {
        onDismissListener = listener
    }

    fun setOnContactClickListener(listener: () -> Unit) {
        onContactClickListener = listener
    }

    /**
     * Puts CommonTextUtil's unexpected-error text straight onto the message view and routes its
     * callback to onContactClickListener; LinkMovementMethod lets that callback fire on tap.
     */
    private fun setDefaultErrorMessage() {
        binding?.textviewErrorMessage?.run {
            text =
                CommonTextUtil.getUnexpectedError(requireContext()) { onContactClickListener?.invoke() }
            movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    /**
     * Assembles the message as the error label, the URL_FACEBOOK link and a blank line, then, for
     * codes -1 and 30 only, a smaller persist note followed by the help-form link. The result is
     * stored in spannable, which bind then displays.
     */
    private fun setGenericErrorMessage() {
        val messageString = SpannableStringBuilder()

        val clickFacebook = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebLink(URL_FACEBOOK)
            }
        }

        val clickDaxHelpForm = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Records the click time for codes -1 and 30, so the help-form link stays hidden
                // for that code until an hour has passed; any other code just opens the form.
                when (code) {
                    -1 -> AppPreference.setInstantServiceTimeStampForError1(Constants.INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_1,System.currentTimeMillis())
                    30 -> AppPreference.setInstantServiceTimeStampForError30(Constants.INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_30,System.currentTimeMillis())
                }
                openWebLink(URL_GOOGLE_FORM)
            }
        }

        // The passed message wins; without it the generic string resource is used.
        val defaultErrorLabel = SpannableString(message ?: context?.getString(R.string.generic_error_message))

        val fbLabel = SpannableString(getString(R.string.cta_angkas_fb))
        // Both spans cover the whole label, so the entire label is tappable and coloured.
        fbLabel.setSpan(clickFacebook, 0, fbLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fbLabel.setSpan(
            ForegroundColorSpan(Color.parseColor(COLOR_CTA_BLUE)),
            0,
            fbLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // RelativeSizeSpan(0.8f) draws this note at 80% of the view's text size.
        val errorPersistLabelTag = SpannableString(getString(R.string.text_error_persist))
        errorPersistLabelTag.setSpan(
            RelativeSizeSpan(0.8f),
            0,
            errorPersistLabelTag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val ctaDaxHelpForm = SpannableString(getString(R.string.cta_dax_help_form))
        ctaDaxHelpForm.setSpan(clickDaxHelpForm, 0, ctaDaxHelpForm.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ctaDaxHelpForm.setSpan(RelativeSizeSpan(0.8f), 0, ctaDaxHelpForm.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ctaDaxHelpForm.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_CTA_BLUE)), 0, ctaDaxHelpForm.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Whole hours since the help form was last opened for each error code
        val timeStampForError1 = (System.currentTimeMillis() - AppPreference.getInstantServiceTimeStampForError1(Constants.INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_1)) / Constants.CONVERT_TIME_STAMP_TO_HOUR
        val timeStampForError30 = (System.currentTimeMillis() - AppPreference.getInstantServiceTimeStampForError30(Constants.INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_30)) / Constants.CONVERT_TIME_STAMP_TO_HOUR

        messageString.append(defaultErrorLabel).append("\n")
        messageString.append(fbLabel).append("\n\n")
        // Example: if code -1's link was last clicked 30 minutes ago, the elapsed value is 0 whole
        // hours, so the note and link are left out; after 90 minutes it is 1 and both are
        // appended. Any other code gets only the label and the social link.
        when (code) {
            -1 -> if (timeStampForError1 >= 1L){
                messageString.append(errorPersistLabelTag).append("\n")
                messageString.append(ctaDaxHelpForm)
            }
            30 -> if (timeStampForError30 >= 1L){
                messageString.append(errorPersistLabelTag).append("\n")
                messageString.append(ctaDaxHelpForm)
            }
        }

        spannable = messageString
    }

    private fun openWebLink(link: String) {
        try {
            val uri: Uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            // The dialog is dismissed only after startActivity returns. When no app can handle the
            // link, startActivity throws, the toast is shown and the dialog stays open.
            dismissAllowingStateLoss()

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Unable to open the link.", Toast.LENGTH_SHORT).show()
        }
    }

}
