/*
 * Shows a non-cancelable screen that starts the tutorial, titled with the biker's name.
 * newInstance stores the name in arguments; onCreate applies the TutorialStartDialog style and
 * reads the name, onCreateDialog disables cancelling and sets the window background, and
 * onCreateView formats the title with the name. The start button dismisses, and onDismiss reports
 * the close to the Listener.
 */
package com.brivivo.angkas.biker.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogTutorialStartOverlayBinding

class StartTutorialDialog : DialogFragment() {

    private var bikerName: String? = null
    private var listener: Listener? = null

    companion object {
        const val TAG = "DialogFragment.StartTutorial"

        private const val KEY_BIKER_NAME = "bikerName"

        fun newInstance(bikerName: String): StartTutorialDialog =
            StartTutorialDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_BIKER_NAME, bikerName)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, which is why it sits in onCreate ahead
        // of onCreateDialog.
        setStyle(
            STYLE_NO_TITLE,
            R.style.TutorialStartDialog
        )

        this.arguments?.run {
            // run makes the Bundle the receiver, so the fragment's field needs the labeled this.
            this@StartTutorialDialog.bikerName = getString(KEY_BIKER_NAME)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches do not close it, leaving the start button to end the
        // dialog.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(R.color.colorPrimary)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDialogTutorialStartOverlayBinding.inflate(
            inflater,
            container,
            false
        )

        // bikerName fills the format argument of the title string.
        binding.textviewTutorialStartTitle.text =
            this.getString(
                R.string.text_label_tutorial_start_title,
                this.bikerName
            )

        binding.buttonTutorialStart.setOnClickListener {
            // Allowing state loss avoids failing if state was already saved; the listener is told
            // through onDismiss.
            this.dismissAllowingStateLoss()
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
    }
}
