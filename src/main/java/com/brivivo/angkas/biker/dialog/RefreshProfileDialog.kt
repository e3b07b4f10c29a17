/*
 * Shows a profile-refresh confirmation dialog, with a timeout variant chosen by a boolean
 * argument. newInstance stores the flag in the arguments bundle, onCreate reads it back into
 * dialogIsTimeout, and bind then swaps the description, image and button label when the flag is
 * set. The positive button notifies the Listener registered through setListener, then dismisses.
 * The listener is held only in a field, so it must be set on this instance before the tap for the
 * caller to hear of it.
 */
package com.brivivo.angkas.biker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogProfileRefreshBinding
import com.brivivo.angkas.common.base.BaseDialogFragment

class RefreshProfileDialog : BaseDialogFragment<FragmentDialogProfileRefreshBinding>() {

    private var confirmationListener: Listener? = null
    /**
     * Defaults to false, so the layout's own text and image stay when there are no arguments or
     * the key is absent.
     */
    private var dialogIsTimeout: Boolean = false

    companion object {
        const val TAG = "DialogFragment.RefreshProfileDialog"

        private const val KEY_DIALOG_IS_TIMEOUT = "dialog_image_is_timeout"

        fun newInstance(isTimeout: Boolean): RefreshProfileDialog =
            RefreshProfileDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_DIALOG_IS_TIMEOUT, isTimeout)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the flag from arguments rather than a constructor parameter lets it come back
        // when the system recreates the fragment.
        this.arguments?.let {
            this.dialogIsTimeout = it.getBoolean(KEY_DIALOG_IS_TIMEOUT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingInflater =
            FragmentDialogProfileRefreshBinding.inflate(inflater, container, false)
        return setViewBinding(bindingInflater)
    }

    override fun bind() {
        this.binding?.let { viewBinding ->
            if (this.dialogIsTimeout) {
                viewBinding.textviewConfirmationDesc.text =
                    this.getString(R.string.profile_refresh_timeout_dialog_desc)
                viewBinding.imageviewConfirmationImage.setImageResource(R.drawable.ic_device_timeout)
                viewBinding.buttonConfirmationPositive.text =
                    this.getString(R.string.button_label_okay)
            }

            viewBinding.buttonConfirmationPositive.setOnClickListener {
                // The listener runs before dismiss; with no listener set, the tap just closes the
                // dialog.
                this.confirmationListener?.onConfirmButtonClicked()
                this.dismiss()
            }
        }
    }

    fun setListener(confirmationListener: Listener) {
        this.confirmationListener = confirmationListener
    }

    interface Listener {
        fun onConfirmButtonClicked()
    }
}
