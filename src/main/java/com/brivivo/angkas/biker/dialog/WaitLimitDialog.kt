/*
 * Shows a confirmation dialog that tells the biker the wait limit in minutes, built by newInstance
 * with a millisecond duration in its arguments. The host registers a Listener with setListener. A
 * completed swipe reports onConfirm and closes the dialog, and the cancel button only closes it.
 * Every close reports onDismiss through this fragment's own dismiss callback.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogWaitLimitBinding
import com.brivivo.angkas.biker.widgets.SwipeButtonListener

import java.util.concurrent.TimeUnit

class WaitLimitDialog : DialogFragment(), DialogInterface.OnDismissListener {

    /**
     * Held only in this field, not in the arguments, so it stays null until setListener is called
     * on this instance; while it is null, the ?. calls do nothing.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onConfirm()
        fun onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDialogWaitLimitBinding.inflate(inflater, container, false)
        // Confirming also dismisses the dialog, so the listener sees onConfirm followed by
        // onDismiss.
        binding.swipebuttonWaitLimitOk.setListener(object: SwipeButtonListener() {
            override fun onSwipePassed() {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        binding.buttonWaitLimitCancel.setOnClickListener {
            dismiss()
        }

        // Minutes are truncated, so 90000 ms shows as 1; with no arguments the layout's own text
        // stays.
        arguments?.let { bundle ->
            val waitLimitDuration = bundle.getLong(ARGUMENT_WAIT_LIMIT_DURATION)
            binding.textviewWaitLimitDescription.text = getString(
                R.string.template_wait_limit_description,
                TimeUnit.MILLISECONDS.toMinutes(waitLimitDuration).toString()
            )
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

    companion object {
        private const val ARGUMENT_WAIT_LIMIT_DURATION = "waitLimitDuration"
        const val TAG = "DialogFragment.WaitLimitDialog"

        fun newInstance(duration: Long): WaitLimitDialog {
            val fragment = WaitLimitDialog()

            val bundle = Bundle(1)
            // This literal must equal ARGUMENT_WAIT_LIMIT_DURATION, the key that onCreateView
            // reads back.
            bundle.putLong("waitLimitDuration", duration)
            fragment.arguments = bundle

            return fragment
        }
    }
}
