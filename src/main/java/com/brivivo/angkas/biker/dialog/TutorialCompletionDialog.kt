/*
 * Shows a non-cancelable end-of-tutorial dialog that asks whether to repeat. onCreate sets the
 * TutorialCompletionDialog style, onCreateDialog turns off cancelling, and onCreateView wires two
 * buttons that both report to the Listener and then close. Repeat sets shouldRepeat to true before
 * reporting, while OK reports the current value, which is false unless Repeat was tapped first.
 */
package com.brivivo.angkas.biker.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogTutorialCompletionBinding

class TutorialCompletionDialog : DialogFragment() {

    private var listener: Listener? = null
    /**
     * Starts false; only the Repeat button changes it, and nothing sets it back.
     */
    private var shouldRepeat = false

    companion object {
        const val TAG = "DialogFragment.TutorialCompletion"

        fun newInstance(): TutorialCompletionDialog =
            TutorialCompletionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_TITLE,
            R.style.TutorialCompletionDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches do not close it, so the two buttons end the dialog and
        // each reports a choice.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDialogTutorialCompletionBinding.inflate(
            inflater,
            container,
            false
        )

        binding.textviewButtonTutorialCompletionRepeat.setOnClickListener {
            shouldRepeat = true
            listener?.onDismiss(shouldRepeat = shouldRepeat)
            // The listener is called before dismissing, so it runs while the fragment is still
            // attached.
            this.dismissAllowingStateLoss()
        }

        binding.textviewButtonTutorialCompletionOk.setOnClickListener {
            listener?.onDismiss(shouldRepeat = shouldRepeat)
            this.dismissAllowingStateLoss()
        }

        return binding.root
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss(shouldRepeat: Boolean)
    }
}
