/*
 * Tells the rider they lack credits and offers a single confirm button. onCreateView inflates the
 * layout and wires the button to call onConfirm and then dismiss, and onDismiss forwards to the
 * listener on every dismissal, so a confirm is followed by onDismiss.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.databinding.FragmentDialogInsufficientCreditsBinding

class InsufficientCreditsDialog : DialogFragment(), DialogInterface.OnDismissListener {

    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogInsufficientCreditsBinding.inflate(inflater, container, false)
        binding.buttonInsufficientCreditsConfirm.setOnClickListener {
            listener?.onConfirm()
            // Dismissing with state loss allowed keeps a late tap from throwing after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss()
        fun onConfirm()
    }

    companion object {
        const val TAG = "DialogFragment.InsufficientCreditsDialog"

        fun newInstance(): InsufficientCreditsDialog = InsufficientCreditsDialog()
    }
}
