/*
 * Reports a nearby-location error and offers a hotline. The cancel button only dismisses, while
 * the hotline text calls onHotlineClick before dismissing; both paths end in onDismiss, which the
 * listener receives whichever way the dialog closed.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.databinding.FragmentDialogNearbyLocationErrorBinding

class NearbyLocationErrorDialog : DialogFragment(), DialogInterface.OnDismissListener {

    /**
     * Held only in memory, so the host must call setListener again on a recreated instance or the
     * callbacks go nowhere.
     */
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogNearbyLocationErrorBinding.inflate(inflater, container, false)
        binding.buttonCancel.setOnClickListener {
            // Cancel sends no listener callback of its own; the host learns of it only through
            // onDismiss.
            dismiss()
        }
        binding.textviewButtonHotline.setOnClickListener {
            listener?.onHotlineClick()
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
        fun onHotlineClick()
    }

    companion object {
        const val TAG = "DialogFragment.NearbyLocationError"

        fun newInstance(): NearbyLocationErrorDialog = NearbyLocationErrorDialog()
    }
}
