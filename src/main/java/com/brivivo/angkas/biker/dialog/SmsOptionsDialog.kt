/*
 * Lets the user pick one SMS text from a radio list, with a trailing Custom choice for writing
 * their own. newInstance stores the option strings in arguments; onCreate copies them into a new
 * list and appends Custom, and onCreateView builds one radio button per entry. Confirm reads the
 * checked button's text and passes it to the Listener, or an empty string for Custom, then
 * dismisses; onDismiss notifies the listener separately.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.databinding.FragmentDialogSmsOptionsBinding
import com.brivivo.angkas.biker.utils.DialogUtil

class SmsOptionsDialog : DialogFragment(), DialogInterface.OnDismissListener {

    private var options: ArrayList<String>? = null
    private var listener: Listener? = null

    companion object {
        const val TAG = "DialogFragment.SmsOptionsDialog"

        private const val KEY_OPTIONS = "options"
        private const val OPTION_CUSTOM = "Custom"

        fun newInstance(options: ArrayList<String>): SmsOptionsDialog =
            SmsOptionsDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_OPTIONS, options)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            // Copying into a new ArrayList before adding Custom keeps the append from modifying
            // the list stored in the arguments bundle.
            this.options = it.getStringArrayList(KEY_OPTIONS)?.let { list -> ArrayList(list) }
            this.options?.add(OPTION_CUSTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDialogSmsOptionsBinding.inflate(
            inflater,
            container,
            false
        )

        // Buttons are added in list order, so Custom appears as the last choice.
        this.options?.forEach { item ->
            binding.radiogroupSmsOptions.addView(
                DialogUtil.getDialogRadioButton(
                    context = requireContext(),
                ).apply {
                    text = item
                }
            )
        }

        binding.buttonSmsConfirm.setOnClickListener {
            // checkedRadioButtonId is -1 when nothing is selected, so findViewById returns null,
            // no onConfirm is sent, and the dialog still closes.
            val radioButton = binding.radiogroupSmsOptions.findViewById<RadioButton>(
                binding.radiogroupSmsOptions.checkedRadioButtonId
            )

            radioButton?.let { button ->
                val option = button.text.toString()
                // The custom option hands back an empty message for the user to write
                if (option == OPTION_CUSTOM) {
                    listener?.onConfirm("")
                } else {
                    listener?.onConfirm(option)
                }
            }

            // Allowing state loss lets the close go through even if the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // On confirm, onConfirm has already run, so the listener sees the choice before this close
        // notice.
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onConfirm(option: String)
        fun onDismiss()
    }
}
