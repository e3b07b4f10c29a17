/*
 * Shows a list of job cancellation reasons as radio buttons and reports the chosen reason, with an
 * optional note, to a Listener. The reasons come in through the arguments bundle. Three reasons
 * get their own fixed buttons outside the radio group: violation, passenger no-show and others.
 * Every other reason becomes a generated button inside the group. The checked-change listeners
 * keep one choice at a time across the group and the fixed buttons. submitReason then sends the
 * choice to one of four handlers, and each handler either reports and dismisses, or shows an error
 * and keeps the dialog open.
 */
package com.brivivo.angkas.biker.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.content.DialogInterface
import com.brivivo.angkas.biker.databinding.FragmentDialogCancelJobBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.CancelReason
import com.brivivo.angkas.biker.utils.CancelReasonsUtil
import com.brivivo.angkas.biker.utils.DialogUtil
import com.brivivo.angkas.common.base.BaseDialogFragment
import com.brivivo.angkas.common.extensions.isVisibleElseGone

class CancelJobDialog : BaseDialogFragment<FragmentDialogCancelJobBinding>() {

    companion object {
        const val TAG = "DialogFragment.CancelJob"

        /**
         * Shortest note allowed for the violation and "others" reasons. A 9-character note is
         * rejected and a 10-character note passes.
         */
        private const val FEEDBACK_MINIMUM_COUNT = 10

        private const val KEY_REASONS = "reasons"

        /**
         * The reasons go into the arguments bundle so onCreate can read them back. They are copied
         * into an ArrayList because putParcelableArrayList only takes an ArrayList.
         */
        fun newInstance(
            reasons: List<CancelReason>
        ): CancelJobDialog {
            return CancelJobDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(KEY_REASONS, ArrayList(reasons))
                }
            }
        }
    }

    /**
     * onConfirm carries a note only for the violation and "others" reasons. onDismiss fires on
     * every dismissal, so a confirmation reaches the listener as onConfirm followed by onDismiss.
     */
    interface Listener {
        fun onConfirm(reason: CancelReason, note: String? = null)

        fun onDismiss()
    }

    /**
     * The fixed buttons sit outside radiogroupCancelReasons, so picking a generated reason must
     * uncheck them and disable their text fields by hand. Both error messages are cleared even
     * when checkedId is NO_ID.
     */
    private val defaultReasonsGroupListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        binding?.run {
            if (checkedId != RadioGroup.NO_ID) {
                radiobuttonCancelReasonViolation.isChecked = false
                edittextCancelJobViolationReason.isEnabled = false
                radiobuttonCancelReasonPassengerNoShow.isChecked = false
                radiobuttonCancelReasonOthers.isChecked = false
                edittextCancelJobSpecifiedReason.isEnabled = false
            }

            textinputlayoutCancelJobSpecifiedReason.error = null
            textinputlayoutCancelJobViolationReason.error = null
        }
    }

    /**
     * Stays null when there are no arguments; bind then adds no generated buttons and leaves the
     * fixed buttons' visibility unchanged.
     */
    private var reasons: List<CancelReason>? = null

    private var confirmationListener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            reasons = it.getParcelableArrayList(KEY_REASONS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        setViewBinding(FragmentDialogCancelJobBinding.inflate(inflater, container, false))

    override fun bind() {
        binding?.run {
            reasons?.apply {
                val antiAngkasPassengerPresent = this.map { type -> type.id }
                    .contains(CancelReasonsUtil.Reason.PASSENGER_VIOLATES_ANGKAS_PR.id)

                // The violation button is shown only if its reason id is in the list. The "others"
                // button is never hidden here.
                radiobuttonCancelReasonViolation.isVisibleElseGone(antiAngkasPassengerPresent)

                val passengerNoShowReasonPresent = this.map { type -> type.id }
                    .contains(CancelReasonsUtil.Reason.PASSENGER_NO_SHOW.id)

                radiobuttonCancelReasonPassengerNoShow.isVisibleElseGone(
                    passengerNoShowReasonPresent
                )

                // Each generated button is tagged with its reason's code, and handleReason later
                // matches that tag back to the reason.
                this.filter().forEach { reason ->
                    val reasonRadioButton =
                        DialogUtil.getDialogRadioButton(requireContext()).apply {
                            tag = reason.code
                            text = reason.label
                        }
                    radiogroupCancelReasons.addView(reasonRadioButton)
                }
            }

            // This listener is attached after the generated buttons are added, so adding them does
            // not trigger it.
            radiogroupCancelReasons.setOnCheckedChangeListener(defaultReasonsGroupListener)

            // Each fixed button unchecks the other two and clears the group, which gives one
            // choice across all the buttons.
            radiobuttonCancelReasonViolation.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    textinputlayoutCancelJobViolationReason.visible()
                    edittextCancelJobViolationReason.isEnabled = true
                    radiobuttonCancelReasonPassengerNoShow.isChecked = false
                    radiobuttonCancelReasonOthers.isChecked = false
                    resetCancelReasons()
                } else {
                    textinputlayoutCancelJobViolationReason.gone()
                }
            }

            radiobuttonCancelReasonPassengerNoShow.setOnCheckedChangeListener { _, isChecked ->
                layoutCancelJobReasonPassengerNoShowWarning.isVisibleElseGone(isChecked)

                if (isChecked) {
                    radiobuttonCancelReasonViolation.isChecked = false
                    radiobuttonCancelReasonOthers.isChecked = false
                    resetCancelReasons()
                }
            }

            radiobuttonCancelReasonOthers.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    textinputlayoutCancelJobSpecifiedReason.visible()
                    edittextCancelJobSpecifiedReason.isEnabled = true
                    radiobuttonCancelReasonPassengerNoShow.isChecked = false
                    radiobuttonCancelReasonViolation.isChecked = false
                    resetCancelReasons()
                } else {
                    textinputlayoutCancelJobSpecifiedReason.gone()
                }
            }

            // Returning sends no onConfirm; only onDismiss reaches the listener.
            buttonCancelJobReturn.setOnClickListener {
                dismissAllowingStateLoss()
            }

            buttonCancelJobConfirm.setOnClickListener {
                submitReason()
            }

            // The keyboard's send action on the "others" field submits just as the confirm button
            // does.
            edittextCancelJobSpecifiedReason.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitReason()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        confirmationListener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        confirmationListener = listener
    }

    // Reasons that have their own dedicated radio buttons are left out of the generated list
    private fun List<CancelReason>.filter(): List<CancelReason> {
        // This overload takes no arguments, so the call inside resolves to the standard-library
        // filter with a predicate rather than recursing.
        return this.filter { reason -> reason.id != CancelReasonsUtil.Reason.PASSENGER_VIOLATES_ANGKAS_PR.id && reason.id != CancelReasonsUtil.Reason.PASSENGER_NO_SHOW.id && reason.id != CancelReasonsUtil.Reason.OTHERS.id }
    }

    /**
     * If no generated button is checked, checkedRadioButtonId is NO_ID and findViewById returns
     * null, so no onConfirm is sent, but the dialog is still dismissed.
     */
    private fun handleReason() {
        binding?.radiogroupCancelReasons?.apply {
            findViewById<RadioButton>(checkedRadioButtonId)?.run {
                reasons?.filter { it.code == tag }?.get(0)?.let { reason ->
                    confirmationListener?.onConfirm(reason)
                }
            }
        }

        dismissAllowingStateLoss()
    }

    /**
     * The note is checked before anything is sent. For example, "Too far" has 7 characters, so it
     * sets the error and returns without dismissing.
     */
    private fun handleOtherReason() {
        binding?.run {
            edittextCancelJobSpecifiedReason.text?.let { response ->
                if (TextUtils.isEmpty(response) || response.length < FEEDBACK_MINIMUM_COUNT) {
                    textinputlayoutCancelJobSpecifiedReason.error = "Please add appropriate reason"
                    return
                }
                confirmationListener?.onConfirm(
                    CancelReasonsUtil.getOtherReason(),
                    response.toString()
                )

                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * No note is needed for a no-show, so this reports and dismisses at once.
     */
    private fun handlePassengerNoShowReason() {
        confirmationListener?.onConfirm(CancelReasonsUtil.getPassengerNoShowReason())

        dismissAllowingStateLoss()
    }

    /**
     * Uses the same 10-character rule as handleOtherReason, but shows its error on the violation
     * field.
     */
    private fun handleViolationReason() {
        binding?.run {
            edittextCancelJobViolationReason.text?.let { response ->
                if (TextUtils.isEmpty(response) || response.length < FEEDBACK_MINIMUM_COUNT) {
                    textinputlayoutCancelJobViolationReason.error = "Please add violation details"
                    return
                }

                confirmationListener?.onConfirm(
                    CancelReasonsUtil.getViolationReason(),
                    response.toString()
                )

                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The group listener is detached while clearing so that it does not run for the clear, then it
     * is reattached for the next user choice.
     */
    private fun resetCancelReasons() {
        binding?.radiogroupCancelReasons?.run {
            setOnCheckedChangeListener(null)
            clearCheck()
            setOnCheckedChangeListener(defaultReasonsGroupListener)
        }
    }

    /**
     * The fixed buttons are checked first, in the order violation, no-show, others; only if none
     * is checked does the choice fall to the radio group. Only the "others" error is cleared here.
     */
    private fun submitReason() {
        binding?.run {
            textinputlayoutCancelJobSpecifiedReason.error = null

            when {
                radiobuttonCancelReasonViolation.isChecked -> {
                    handleViolationReason()
                }
                radiobuttonCancelReasonPassengerNoShow.isChecked -> {
                    handlePassengerNoShowReason()
                }
                radiobuttonCancelReasonOthers.isChecked -> {
                    handleOtherReason()
                }
                else -> {
                    handleReason()
                }
            }
        }
    }
}
