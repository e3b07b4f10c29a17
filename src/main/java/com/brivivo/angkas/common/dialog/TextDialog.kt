/*
 * Shows a single text message, given either as plain text or as styled text that may contain
 * tappable links. Each newInstance overload stores one kind of text in the arguments, onCreate
 * reads both keys back, and bind puts whichever was supplied on the same text view.
 */
package com.brivivo.angkas.common.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.databinding.FragmentDialogTextBinding

class TextDialog: BaseDialogFragment<FragmentDialogTextBinding>() {
    private var spannable: SpannableStringBuilder? = null
    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            message = it.getString(ARGUMENTS_MESSAGE)
            // Any CharSequence is copied into a SpannableStringBuilder here, since a restored
            // argument may come back as a different CharSequence type.
            spannable = it.getCharSequence(ARGUMENTS_SPANNABLE)?.let { text -> SpannableStringBuilder(text) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setViewBinding(FragmentDialogTextBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        // If both were present, the styled text would win because it is applied after the plain
        // message, but each factory stores only one.
        binding?.let { binding ->
            message?.run {
                binding.textviewMessage.text = this
            }
            spannable?.run {
                binding.textviewMessage.apply {
                    setText(spannable, TextView.BufferType.SPANNABLE)
                    // Lets ClickableSpans in the text respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    companion object {
        private const val ARGUMENTS_SPANNABLE = "spannable"
        private const val ARGUMENTS_MESSAGE = "message"
        val TAG = "TextDialog"

        /**
         * Stores the styled text under the spannable key, and bind then shows it with link
         * handling turned on.
         */
        fun newInstance(spannable: SpannableStringBuilder): TextDialog {
            return TextDialog().apply {
                arguments = Bundle().apply {
                    putCharSequence(ARGUMENTS_SPANNABLE, spannable)
                }
            }
        }

        /**
         * Stores plain text under the message key, and bind shows it without link handling.
         */
        fun newInstance(message: String): TextDialog {
            return TextDialog().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENTS_MESSAGE, message)
                }
            }
        }
    }
}
