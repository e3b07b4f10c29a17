/*
 * Shows a top-up success message whose history button forwards a click to the Listener set through
 * setListener. It takes no arguments; onCreateView inflates the layout and hands the binding to
 * initViews, which wires the button.
 */
package com.brivivo.angkas.biker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.databinding.FragmentDialogSuccessTopUpBinding

class TopUpSuccessDialog : DialogFragment() {

    private var listener: Listener? = null

    companion object {
        const val TAG = "DialogFragment.TopUpSuccess"

        fun newInstance(): TopUpSuccessDialog = TopUpSuccessDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDialogSuccessTopUpBinding.inflate(
            inflater,
            container,
            false
        )

        initViews(binding)

        return binding.root
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun initViews(binding: FragmentDialogSuccessTopUpBinding) {
        binding.buttonTopUpSuccessViewHistory.setOnClickListener {
            // This handler only notifies the listener; it does not dismiss the dialog.
            listener?.onViewCreditHistoryClick()
        }
    }

    interface Listener {
        fun onViewCreditHistoryClick()
    }
}
