/*
 * Dialog that tells a rider the account is suspended, using a BanStatus passed in through the
 * fragment arguments. newInstance stores it, and onCreateDialog reads it back. bind shows the
 * optional title and a scrollable description. The confirm button dismisses the dialog, and the
 * call button opens a support web page in an outside app. The description is always set, because
 * getDescription falls back to a generic text.
 */
package com.brivivo.angkas.biker.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogAccountSuspendedBinding
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.extensions.securedUrl
import com.brivivo.angkas.common.models.BanStatus

class AccountSuspendedDialog : BaseDialogFragment<FragmentDialogAccountSuspendedBinding>() {

    /**
     * Stays null when the arguments are missing; the description then uses the generic text.
     */
    private var banStatus: BanStatus? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        arguments?.let {
            banStatus = it.getParcelable(KEY_BAN_STATUS)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setViewBinding(FragmentDialogAccountSuspendedBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        binding?.apply {
            banStatus?.accountStatus?.title?.let {
                textviewAccountSuspendedTitle.text = it
                textviewAccountSuspendedTitle.visible()
            }

            textviewAccountSuspendedDescription.movementMethod = ScrollingMovementMethod()
            // Unlike the deactivation dialog, this always overwrites the text.
            textviewAccountSuspendedDescription.text = getDescription()

            buttonAccountSuspendedConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }

            buttonAccountSuspendedCall.setOnClickListener {
                navigateToDeviceBrowserCallSupport()
            }
        }
    }

    private fun getDescription(): String {
        // A null or blank reason shows the generic suspended text; otherwise the server reason is
        // shown as given.
        return if (banStatus?.reason.isNullOrBlank()) {
            getString(R.string.text_label_suspended_description)
        } else {
            // Non-null here, because isNullOrBlank returned false.
            banStatus?.reason!!
        }
    }

    /**
     * Builds an ACTION_VIEW intent, so the system picks an app that handles the URL. The URL
     * passes through securedUrl before it is parsed.
     */
    private fun navigateToDeviceBrowserCallSupport() {
        val url = "https://support-call.example:8443/c2c/click-to-talk".securedUrl()
        val intent = Intent()
        intent.apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    companion object {

        const val TAG = "DialogFragment.AccountSuspended"
        private const val KEY_BAN_STATUS = "banStatus"

        /**
         * The BanStatus travels in the arguments, so it is read again when the fragment is
         * recreated.
         */
        fun newInstance(banStatus: BanStatus): AccountSuspendedDialog {
            val dialog = AccountSuspendedDialog()
            dialog.arguments = Bundle().run {
                putParcelable(KEY_BAN_STATUS, banStatus)
                this
            }
            return dialog
        }
    }
}
