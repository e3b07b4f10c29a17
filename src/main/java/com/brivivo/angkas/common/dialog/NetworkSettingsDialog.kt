/*
 * Offers the wireless settings screen when there is no connection and tells the listener, on
 * dismiss, whether a retry was asked for. The Settings button sets retry before it opens the
 * system settings. Exit has no handler and only dismisses the dialog.
 */
package com.brivivo.angkas.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.common.R

/**
 * Shown without a connection. The positive button opens the network settings and asks for a
 * retry; any other close reports no retry.
 */
class NetworkSettingsDialog : DialogFragment() {

    private var listener: Listener? = null
    /**
     * Not saved across recreation, so a rebuilt dialog reports false.
     */
    private var retry = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.network_settings_title)
            .setMessage(R.string.network_settings_message)
            .setPositiveButton(R.string.button_label_settings) { _, _ ->
                retry = true
                // Opens the system wireless settings, and the dialog then closes, as AlertDialog
                // buttons do after a click.
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
            .setNegativeButton(R.string.button_label_exit, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(retry)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss(retry: Boolean)
    }

    companion object {
        fun newInstance() = NetworkSettingsDialog()
    }
}
