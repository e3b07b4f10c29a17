/*
 * Asks the rider to confirm ignoring a job, with a swipe control for taking it instead. bind wires
 * the cancel button to onIgnoreJob and a completed swipe to onAcceptJob, each followed by a
 * dismiss that tolerates saved state, and onDismiss then reports to the listener as well.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.databinding.FragmentDialogIgnoreJobBinding
import com.brivivo.angkas.biker.widgets.SwipeButtonListener
import com.brivivo.angkas.common.base.BaseDialogFragment

class IgnoreJobDialog : BaseDialogFragment<FragmentDialogIgnoreJobBinding>() {

    private var ignoreListener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogIgnoreJobBinding.inflate(inflater, container, false)
        return setViewBinding(binding)
    }

    override fun bind() {
        binding?.let {
            it.buttonIgnoreJobCancel.setOnClickListener {
                ignoreListener?.onIgnoreJob()
                // dismissAllowingStateLoss avoids the exception that dismiss would throw once the
                // host has saved its state.
                dismissAllowingStateLoss()
            }

            it.swipebuttonIgnoreJobOk.setListener(object : SwipeButtonListener() {
                override fun onSwipePassed() {
                    ignoreListener?.onAcceptJob()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ignoreListener?.onDismiss()
    }

    /**
     * Works only once the view binding exists; before that the safe call makes it a no-op, so
     * hosts should call it after the dialog's view is created.
     */
    fun setCancelTimerDuration(duration: Long) {
        binding?.swipebuttonIgnoreJobOk?.setTimer(duration)
    }

    fun setListener(listener: Listener) {
        ignoreListener = listener
    }

    interface Listener {
        fun onDismiss()
        fun onIgnoreJob()
        fun onAcceptJob()
    }

    companion object {
        const val TAG = "DialogFragment.IgnoreJobDialog"

        fun newInstance(): IgnoreJobDialog = IgnoreJobDialog()
    }
}
