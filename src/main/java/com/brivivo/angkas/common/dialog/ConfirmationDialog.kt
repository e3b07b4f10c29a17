/*
 * Builds an AlertDialog from the arguments that newInstance sets, so the title, message and labels
 * survive the fragment being recreated. The listener is held only in a field and is not saved with
 * the arguments, so after recreation it must be set again or the button and dismiss callbacks are
 * lost.
 */
package com.brivivo.angkas.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks the user to confirm. A null button text keeps the default label. Every close, by a button
 * or not, reports onDismiss after the button's callback.
 */
class ConfirmationDialog : DialogFragment() {

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when the dialog was created without
        // newInstance.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(ARGUMENTS_TITLE))
            .setMessage(arguments.getString(ARGUMENTS_MESSAGE))
            .setPositiveButton(
                arguments.getString(ARGUMENTS_POSITIVE) ?: getString(android.R.string.ok)
            ) { _, _ -> listener?.onPositiveButtonClick() }
            .setNegativeButton(
                arguments.getString(ARGUMENTS_NEGATIVE) ?: getString(android.R.string.cancel)
            ) { _, _ -> listener?.onNegativeButtonClick() }
            .create()
    }

    /**
     * super runs first, so the fragment finishes its own dismissal before the listener reacts.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
        fun onDismiss()
    }

    companion object {
        private const val ARGUMENTS_TITLE = "title"
        private const val ARGUMENTS_MESSAGE = "message"
        private const val ARGUMENTS_POSITIVE = "positive"
        private const val ARGUMENTS_NEGATIVE = "negative"

        /**
         * Only the title and message are required. Null labels are stored as nulls, and
         * onCreateDialog replaces them with the platform's OK and Cancel.
         */
        fun newInstance(
            title: String,
            message: String,
            positiveButtonText: String? = null,
            negativeButtonText: String? = null
        ) = ConfirmationDialog().apply {
            arguments = Bundle().apply {
                putString(ARGUMENTS_TITLE, title)
                putString(ARGUMENTS_MESSAGE, message)
                putString(ARGUMENTS_POSITIVE, positiveButtonText)
                putString(ARGUMENTS_NEGATIVE, negativeButtonText)
            }
        }
    }
}
