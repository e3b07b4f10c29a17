/*
 * Shows a message in a borderless dialog that closes itself a few seconds after it is resumed, and
 * tells an optional listener about each dismissal. A factory puts either a plain string or a
 * span-bearing builder into the arguments. onCreate reads them back into fields, and onCreateView
 * copies whichever one is present into the single text view. The listener is kept only in a field,
 * so it has to be set on the instance the caller holds.
 */
package com.brivivo.angkas.common.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.brivivo.angkas.common.databinding.FragmentDialogTextColoredBinding
import kotlinx.coroutines.delay

class ColoredTextDialog : DialogFragment(), DialogInterface.OnDismissListener {

    interface Listener {
        fun onDismiss()
    }

    private var listener: Listener? = null
    private var message: String? = null
    private var spannable: SpannableStringBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString(ARGUMENTS_MESSAGE)
            // Wrapped in a new SpannableStringBuilder because the bundle hands back a plain
            // CharSequence.
            spannable = it.getCharSequence(ARGUMENTS_SPANNABLE)?.let { text -> SpannableStringBuilder(text) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return FragmentDialogTextColoredBinding.inflate(inflater, container, false).apply {
            message?.let { textviewTextColored.text = it }
            // Applied after the plain message, so a spannable wins if both were set;
            // LinkMovementMethod is what lets its ClickableSpans react to taps.
            spannable?.let {
                textviewTextColored.run {
                    setText(it, TextView.BufferType.SPANNABLE)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            // Dismiss automatically three seconds after the dialog is resumed
            lifecycleScope.launchWhenResumed {
                delay(3000L)
                // Allowing state loss keeps the call from throwing when the fragment's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {

        val TAG: String = "ColoredTextDialog"
        private const val ARGUMENTS_MESSAGE = "message"
        private const val ARGUMENTS_SPANNABLE = "spannable"

        fun newInstance(message: String): ColoredTextDialog =
            ColoredTextDialog().apply { arguments = Bundle().apply { putString(ARGUMENTS_MESSAGE, message) } }

        fun newInstance(spannable: SpannableStringBuilder): ColoredTextDialog =
            ColoredTextDialog().apply { arguments = Bundle().apply { putCharSequence(ARGUMENTS_SPANNABLE, spannable) } }
    }
}
