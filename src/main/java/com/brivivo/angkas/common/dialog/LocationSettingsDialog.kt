/*
 * Shows a title and a message that includes the app name, then hands the listener one boolean when
 * the dialog goes away. Only the Turn on button sets enableLocation, which onDismiss reads. Cancel
 * has no click handler, so it just dismisses the dialog and the flag stays false.
 */
package com.brivivo.angkas.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.common.R

/**
 * Asks the user to turn location on for the app. onDismiss tells whether they agreed; any other
 * close counts as a refusal.
 */
class LocationSettingsDialog : DialogFragment() {

    private var listener: Listener? = null
    /**
     * Stays false unless the positive button is pressed. It is not saved, so a recreated dialog
     * starts from false again.
     */
    private var enableLocation = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val appName = requireArguments().getString(ARGUMENTS_APP_NAME)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.location_settings_title)
            .setMessage(getString(R.string.location_settings_message, appName))
            .setPositiveButton(R.string.button_label_turn_on) { _, _ -> enableLocation = true }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(enableLocation)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss(enableLocation: Boolean)
    }

    companion object {
        private const val ARGUMENTS_APP_NAME = "app_name"

        /**
         * The app name goes into the arguments so it still fills the message placeholder after
         * recreation.
         */
        fun newInstance(appName: String) = LocationSettingsDialog().apply {
            arguments = Bundle().apply { putString(ARGUMENTS_APP_NAME, appName) }
        }
    }
}
