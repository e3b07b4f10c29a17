/*
 * One flag from the arguments picks the message, the negative label and whether the dialog can be
 * cancelled. Button clicks and every dismissal go to the listener, which decides what updating and
 * exiting do.
 */
package com.brivivo.angkas.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.common.R

/**
 * Offers the Play Store update. A forced update cannot be cancelled; its negative button exits.
 */
class VersionUpdateDialog : DialogFragment() {

    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isForcedUpdate = requireArguments().getBoolean(ARGUMENTS_FORCED_UPDATE)
        // Set in onCreateDialog, before the dialog shows, so a forced update ignores back presses
        // and outside touches. Otherwise the user may cancel, which reaches onDismiss without any
        // button callback.
        isCancelable = !isForcedUpdate
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.version_update_title)
            .setMessage(
                if (isForcedUpdate) R.string.version_update_forced_message
                else R.string.version_update_message
            )
            .setPositiveButton(R.string.button_label_update) { _, _ ->
                listener?.onPositiveButtonClick()
            }
            .setNegativeButton(
                if (isForcedUpdate) R.string.button_label_exit else R.string.button_label_later
            ) { _, _ -> listener?.onNegativeButtonClick() }
            .create()
    }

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
        private const val ARGUMENTS_FORCED_UPDATE = "forced_update"

        /**
         * true gives the forced message and an Exit button; false gives the normal message and a
         * Later button.
         */
        fun newInstance(isForcedUpdate: Boolean) = VersionUpdateDialog().apply {
            arguments = Bundle().apply { putBoolean(ARGUMENTS_FORCED_UPDATE, isForcedUpdate) }
        }
    }
}
