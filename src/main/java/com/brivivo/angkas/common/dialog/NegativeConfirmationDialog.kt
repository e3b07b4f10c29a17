/*
 * Builds the dialog entirely from the arguments that newInstance sets: the icon, title, message
 * and both labels, with no default labels. Negative and positive clicks, and then onDismiss, go to
 * the listener. The listener is held only in a field, so it is lost when the fragment is recreated
 * unless it is set again.
 */
package com.brivivo.angkas.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Confirms a negative action (such as a cancellation) with an icon. Every close reports onDismiss
 * after the button's callback.
 */
class NegativeConfirmationDialog : DialogFragment() {

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // The negative button is added before the positive one, but AlertDialog places buttons by
        // their role, not by the order of the calls.
        return AlertDialog.Builder(requireContext())
            .setIcon(arguments.getInt(ARGUMENTS_ICON))
            .setTitle(arguments.getString(ARGUMENTS_TITLE))
            .setMessage(arguments.getString(ARGUMENTS_MESSAGE))
            .setNegativeButton(arguments.getString(ARGUMENTS_NEGATIVE)) { _, _ ->
                listener?.onNegativeButtonClick()
            }
            .setPositiveButton(arguments.getString(ARGUMENTS_POSITIVE)) { _, _ ->
                listener?.onPositiveButtonClick()
            }
            .create()
    }

    /**
     * Runs on every close, including a back press or an outside touch, and those closes call no
     * button callback first.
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
        private const val ARGUMENTS_NEGATIVE = "negative"
        private const val ARGUMENTS_POSITIVE = "positive"
        private const val ARGUMENTS_ICON = "icon"

        fun newInstance(
            title: String,
            message: String,
            negativeButtonText: String,
            positiveButtonText: String,
            @DrawableRes iconResourceId: Int
        ) = NegativeConfirmationDialog().apply {
            arguments = Bundle().apply {
                putString(ARGUMENTS_TITLE, title)
                putString(ARGUMENTS_MESSAGE, message)
                putString(ARGUMENTS_NEGATIVE, negativeButtonText)
                putString(ARGUMENTS_POSITIVE, positiveButtonText)
                // The icon is stored as a drawable resource id. getInt would return 0 if the key
                // were absent, but newInstance always stores it.
                putInt(ARGUMENTS_ICON, iconResourceId)
            }
        }
    }
}
