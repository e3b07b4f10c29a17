/*
 * Shows a notice that a booking was cancelled, with a single button. Its click is passed to the
 * Listener set through setListener.
 */
package com.brivivo.angkas.biker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.databinding.FragmentDialogCancelledBookingBinding
import com.brivivo.angkas.common.base.BaseDialogFragment

class CancelledBookingDialog : BaseDialogFragment<FragmentDialogCancelledBookingBinding>() {

    companion object {
        const val TAG = "DialogFragment.CancelledBooking"

        fun newInstance(): CancelledBookingDialog {
            return CancelledBookingDialog()
        }
    }

    interface Listener {
        fun onBackToDashboardButtonClick()
    }

    /**
     * If no listener was set, the button click does nothing.
     */
    private var onCancelListener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setViewBinding(
            FragmentDialogCancelledBookingBinding.inflate(
                inflater, container, false
            )
        )
    }

    override fun bind() {
        binding?.run {
            // The click only notifies the listener and does not dismiss the dialog here.
            buttonCancelledBooking?.setOnClickListener {
                onCancelListener?.onBackToDashboardButtonClick()
            }
        }
    }

    fun setListener(listener: Listener) {
        this.onCancelListener = listener
    }
}
