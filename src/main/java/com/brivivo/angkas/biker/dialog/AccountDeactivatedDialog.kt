/*
 * Dialog that shows a rider's ban, deactivation or suspension notice, built from a BanStatus
 * passed in through the fragment arguments. newInstance stores the BanStatus in a Bundle, and
 * onCreateDialog reads it back into banStatus. bind then fills the title and a scrollable
 * description and wires the confirm button to dismiss the dialog. The description is chosen by
 * getDescription, which uses getReason only for the three blocking statuses.
 */
package com.brivivo.angkas.biker.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogAccountDeactivatedBinding
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.BanStatus

class AccountDeactivatedDialog : BaseDialogFragment<FragmentDialogAccountDeactivatedBinding>() {

    /**
     * Stays null when the arguments are missing; in that case the title and description are left
     * as the layout defines them.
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
        return setViewBinding(FragmentDialogAccountDeactivatedBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        binding?.apply {
            // The title view is made visible only when the status carries a title.
            banStatus?.accountStatus?.title?.let {
                textviewAccountDeactivatedTitle.text = it
                textviewAccountDeactivatedTitle.visible()
            }

            textviewAccountDeactivatedDescription.movementMethod = ScrollingMovementMethod()
            // A null description, which covers any status outside the three handled ones, leaves
            // the text view unchanged.
            getDescription()?.let {
                textviewAccountDeactivatedDescription.text = it
            }

            buttonAccountDisabledConfirm.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun getDescription(): String? {
        // let is called without a safe call, so a null status also reaches the check and falls to
        // the null branch.
        return banStatus?.accountStatus.let {
            if (it == AccountStatus.BANNED || it == AccountStatus.DEACTIVATED || it == AccountStatus.SUSPENDED) {
                getReason()
            } else {
                null
            }
        }
    }

    private fun getReason(): String {
        // A null or blank reason, for example "  ", falls back to the default text for the status.
        // getDescription calls this only for the three statuses below, so the empty-string branch
        // is not reached from there.
        return if (banStatus?.reason.isNullOrBlank()) {
            when (banStatus?.accountStatus) {
                AccountStatus.BANNED -> {
                    getString(R.string.text_label_default_banned)
                }
                AccountStatus.DEACTIVATED -> {
                    getString(R.string.text_label_default_deactivated)
                }
                AccountStatus.SUSPENDED -> {
                    getString(R.string.text_label_default_suspended)
                }
                else -> ""
            }
        } else {
            // Non-null here, because isNullOrBlank returned false.
            banStatus?.reason!!
        }
    }

    companion object {

        const val TAG = "DialogFragment.AccountDeactivated"
        private const val KEY_BAN_STATUS = "banStatus"

        /**
         * Passing the BanStatus through the arguments lets the fragment read it again when it is
         * recreated.
         */
        fun newInstance(banStatus: BanStatus): AccountDeactivatedDialog {
            val dialog = AccountDeactivatedDialog()
            dialog.arguments = Bundle().run {
                putParcelable(KEY_BAN_STATUS, banStatus)
                this
            }
            return dialog
        }
    }
}
